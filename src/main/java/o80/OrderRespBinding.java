/*
 * Binds a LinearLayout-rooted layout to typed references for its help icon, action button,
 * description and title views. The root itself also fills the llOrderResp field. The inflate
 * overloads create the view and hand it to bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first one missing.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class OrderRespBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderRespHelpIcon;

  @NonNull
  public final LinearLayout llOrderResp;

  @NonNull
  public final KfTextView tvOrderRespActionBtn;

  @NonNull
  public final KfTextView tvOrderRespDesc;

  @NonNull
  public final KfTextView tvOrderRespTitle;

  /**
   * bind passes the same object as both rootView and llOrderResp, so both fields name one view.
   */
  public OrderRespBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderRespHelpIcon, @NonNull LinearLayout llOrderResp,
      @NonNull KfTextView tvOrderRespActionBtn, @NonNull KfTextView tvOrderRespDesc,
      @NonNull KfTextView tvOrderRespTitle) {
    this.rootView = rootView;
    this.ivOrderRespHelpIcon = ivOrderRespHelpIcon;
    this.llOrderResp = llOrderResp;
    this.tvOrderRespActionBtn = tvOrderRespActionBtn;
    this.tvOrderRespDesc = tvOrderRespDesc;
    this.tvOrderRespTitle = tvOrderRespTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRespBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRespBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to resolve LayoutParams. With attachToRoot false the inflater returns
    // the new root, which bind casts directly.
    View root = inflater.inflate(R.layout.hh_main_view_trip_end_cancel_order_responsibility, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRespBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // llOrderResp is never looked up. findChildViewById searches only descendants, so the cast
      // below takes the root itself. A root that is not a LinearLayout fails with
      // ClassCastException right after this first lookup.
      id = R.id.iv_order_resp_help_icon;
      ImageView ivOrderRespHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRespHelpIcon == null) {
        break missingId;
      }

      // The root view itself is the order responsibility layout.
      LinearLayout llOrderResp = (LinearLayout) rootView;

      id = R.id.tv_order_resp_action_btn;
      KfTextView tvOrderRespActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRespActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_order_resp_desc;
      KfTextView tvOrderRespDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRespDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_resp_title;
      KfTextView tvOrderRespTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRespTitle == null) {
        break missingId;
      }

      return new OrderRespBinding(llOrderResp, ivOrderRespHelpIcon, llOrderResp,
          tvOrderRespActionBtn, tvOrderRespDesc, tvOrderRespTitle);
    }
    // Reached only after a break, when id holds the first missing view's ID. For example, it is
    // tv_order_resp_desc when the icon and the action button were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
