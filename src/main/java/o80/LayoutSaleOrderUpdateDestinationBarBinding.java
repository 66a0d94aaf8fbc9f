/*
 * Binds a bar with a top background view, a text area and a container holding two text buttons.
 * bind looks up six children in declaration order and stops at the first one absent, reporting its
 * resource name. Otherwise it casts the root to LinearLayout and returns one object carrying all
 * seven views. inflate adds the root to parent only when asked, after inflating it detached.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class LayoutSaleOrderUpdateDestinationBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final View cardTopBgView;

  @NonNull
  public final KfTextView firstButton;

  @NonNull
  public final LinearLayout modifyCardAddressParentView;

  @NonNull
  public final KfTextView secondButton;

  @NonNull
  public final KfTextView showContent;

  public LayoutSaleOrderUpdateDestinationBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons, @NonNull View cardTopBgView,
      @NonNull KfTextView firstButton, @NonNull LinearLayout modifyCardAddressParentView,
      @NonNull KfTextView secondButton, @NonNull KfTextView showContent) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cardTopBgView = cardTopBgView;
    this.firstButton = firstButton;
    this.modifyCardAddressParentView = modifyCardAddressParentView;
    this.secondButton = secondButton;
    this.showContent = showContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleOrderUpdateDestinationBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleOrderUpdateDestinationBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, which is
    // what bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.hh_main_layout_sale_order_update_destination_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleOrderUpdateDestinationBarBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttons;
      // Each lookup searches all descendants of rootView, so how deeply a child is nested in the
      // layout does not matter, though the root itself is never matched.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.card_top_bg_view;
      // Typed as plain View, so any view class carrying this id passes without a cast failure.
      View cardTopBgView = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBgView == null) {
        break missingId;
      }

      id = R.id.first_button;
      KfTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.modify_card_address_parent_view;
      LinearLayout modifyCardAddressParentView = ViewBindings.findChildViewById(rootView, id);
      if (modifyCardAddressParentView == null) {
        break missingId;
      }

      id = R.id.second_button;
      KfTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.show_content;
      KfTextView showContent = ViewBindings.findChildViewById(rootView, id);
      // If only show_content were absent, the first five lookups succeed and the exception names
      // show_content, the last id assigned.
      if (showContent == null) {
        break missingId;
      }

      // Arguments follow constructor order; swapping the two KfTextView buttons would still
      // compile but bind each to the other's field.
      return new LayoutSaleOrderUpdateDestinationBarBinding((LinearLayout) rootView, buttons,
          cardTopBgView, firstButton, modifyCardAddressParentView, secondButton, showContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
