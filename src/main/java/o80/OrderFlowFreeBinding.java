/*
 * Binds the hh_main_order_flow_free_layout layout: a LinearLayout root with an ImageView and a
 * TextView found by id. inflate creates the layout and hands its root to bind. bind returns a
 * binding only when both views exist; otherwise it throws with the missing id's resource name.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class OrderFlowFreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView orderFlowFreeIv;

  @NonNull
  public final TextView orderFlowFreeTv;

  public OrderFlowFreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderFlowFreeIv, @NonNull TextView orderFlowFreeTv) {
    this.rootView = rootView;
    this.orderFlowFreeIv = orderFlowFreeIv;
    this.orderFlowFreeTv = orderFlowFreeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlowFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlowFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent after inflation, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_main_order_flow_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlowFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_flow_free_iv;
      // If the ImageView is missing, the TextView is never looked up and the error names
      // order_flow_free_iv.
      ImageView orderFlowFreeIv = ViewBindings.findChildViewById(rootView, id);
      if (orderFlowFreeIv == null) {
        break missingId;
      }

      id = R.id.order_flow_free_tv;
      TextView orderFlowFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderFlowFreeTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderFlowFreeBinding((LinearLayout) rootView, orderFlowFreeIv, orderFlowFreeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
