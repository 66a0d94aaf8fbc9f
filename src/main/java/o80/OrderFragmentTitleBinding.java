/*
 * Binds the hh_main_order_fragment_title_layout layout, a LinearLayout root with four views
 * reached by id. inflate and bind work as a pair. inflate builds the view tree detached, adds it
 * to a parent if asked, and passes the tree's root to bind. bind resolves the four ids in order
 * and throws on the first one it cannot find, so a returned binding always holds four non-null
 * views.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class OrderFragmentTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods; bind accepts whatever view the layout
   * declares under this id.
   */
  @NonNull
  public final View gradientShadowImg;

  @NonNull
  public final LinearLayout orderFragmentBillTitleBack;

  @NonNull
  public final TextView orderFragmentBillTitleCustomer;

  @NonNull
  public final TextView orderFragmentBillTitleTxt;

  public OrderFragmentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View gradientShadowImg, @NonNull LinearLayout orderFragmentBillTitleBack,
      @NonNull TextView orderFragmentBillTitleCustomer,
      @NonNull TextView orderFragmentBillTitleTxt) {
    this.rootView = rootView;
    this.gradientShadowImg = gradientShadowImg;
    this.orderFragmentBillTitleBack = orderFragmentBillTitleBack;
    this.orderFragmentBillTitleCustomer = orderFragmentBillTitleCustomer;
    this.orderFragmentBillTitleTxt = orderFragmentBillTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToParent is passed as false. bind
    // relies on getting the layout's own root.
    View root = inflater.inflate(R.layout.hh_main_order_fragment_title_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so the order of these four steps decides which id the
      // exception reports.
      id = R.id.gradient_shadow_img;
      View gradientShadowImg = ViewBindings.findChildViewById(rootView, id);
      if (gradientShadowImg == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_title_back;
      LinearLayout orderFragmentBillTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillTitleBack == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_title_customer;
      TextView orderFragmentBillTitleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillTitleCustomer == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_title_txt;
      TextView orderFragmentBillTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillTitleTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new OrderFragmentTitleBinding((LinearLayout) rootView, gradientShadowImg,
          orderFragmentBillTitleBack, orderFragmentBillTitleCustomer, orderFragmentBillTitleTxt);
    }
    // Only reached after a break, with id holding the id that was not found. Its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
