/*
 * Binds a bill row whose LinearLayout root is itself the item field, holding a label, a unit, an
 * editable value and the layout around that value. bind takes item straight from the root, then
 * looks up the other four children by id and reports the first absent one by name. inflate builds
 * the row detached and hands it to bind.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class OrderFragmentBillItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView unit;

  @NonNull
  public final EditText value;

  @NonNull
  public final RelativeLayout valueLayout;

  public OrderFragmentBillItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull TextView label, @NonNull TextView unit,
      @NonNull EditText value, @NonNull RelativeLayout valueLayout) {
    this.rootView = rootView;
    this.item = item;
    this.label = label;
    this.unit = unit;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is done separately, the returned view is the row and not parent; parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.hh_main_order_fragment_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBillItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // item is the root itself, since the lookups below search only its descendants; a root that
      // is not a LinearLayout throws ClassCastException here before any lookup runs.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      // value is an EditText, the only input view in the row; a plain TextView with this id would
      // fail with ClassCastException rather than the missing-view message.
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_layout;
      RelativeLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      return new OrderFragmentBillItemBinding((LinearLayout) rootView, item, label, unit, value,
          valueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
