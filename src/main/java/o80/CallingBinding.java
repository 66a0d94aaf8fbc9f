/*
 * Binds one inflated layout to typed, final view references: a ConstraintLayout root with a
 * content area, a hang-off image, a dot image, a finish area and three text labels. Both inflate
 * overloads inflate the layout and hand the result to bind, the single place where views are
 * looked up. bind checks the seven children in a fixed order and throws on the first absent one,
 * so a constructed binding never holds a null view.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class CallingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCallContent;

  @NonNull
  public final NetImageView ivCallingHangOff;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ConstraintLayout llCallFinish;

  /**
   * Filled from the view with id tv_call_state; the constructor parameter tvCallState is stored
   * here under a shorter name.
   */
  @NonNull
  public final TextView callState;

  /**
   * Filled from the view with id tv_call_times through the constructor parameter tvCallTimes.
   */
  @NonNull
  public final TextView callTimes;

  @NonNull
  public final TextView tvFinishCallTime;

  public CallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCallContent, @NonNull NetImageView ivCallingHangOff,
      @NonNull ImageView ivGreenDot, @NonNull ConstraintLayout llCallFinish,
      @NonNull TextView tvCallState, @NonNull TextView tvCallTimes,
      @NonNull TextView tvFinishCallTime) {
    this.rootView = rootView;
    this.clCallContent = clCallContent;
    this.ivCallingHangOff = ivCallingHangOff;
    this.ivGreenDot = ivGreenDot;
    this.llCallFinish = llCallFinish;
    this.callState = tvCallState;
    this.callTimes = tvCallTimes;
    this.tvFinishCallTime = tvFinishCallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root instead of the parent,
    // which bind needs; attachment happens separately below.
    View root = inflater.inflate(R.layout.hh_main_layout_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // view; if iv_green_dot and tv_call_times are both absent, the error names iv_green_dot.
    int id;
    missingId: {
      id = R.id.cl_call_content;
      ConstraintLayout clCallContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCallContent == null) {
        break missingId;
      }

      id = R.id.iv_calling_hang_off;
      NetImageView ivCallingHangOff = (NetImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallingHangOff == null) {
        break missingId;
      }

      id = R.id.iv_green_dot;
      ImageView ivGreenDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.ll_call_finish;
      ConstraintLayout llCallFinish = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallFinish == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_call_times;
      TextView tvCallTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimes == null) {
        break missingId;
      }

      id = R.id.tv_finish_call_time;
      TextView tvFinishCallTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCallTime == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so bind requires the passed view to be a
      // ConstraintLayout.
      return new CallingBinding((ConstraintLayout) rootView, clCallContent, ivCallingHangOff,
          ivGreenDot, llCallFinish, tvCallState, tvCallTimes, tvFinishCallTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
