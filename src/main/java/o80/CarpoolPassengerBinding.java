/*
 * Binds an inflated LinearLayout-rooted card layout to typed final fields, one per required child
 * view plus the root. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated view straight to bind. bind looks up each child by resource ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing ID stops
 * the lookups and throws a NullPointerException that names it. Every field is final and is set
 * once by the constructor.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.foundation.im.ImUnReadMsgCountView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.carpool.view.OtherOrderProgressView;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout;
import com.peltelin.driver.ui.tag.CustomTagFlowLayout;

public final class CarpoolPassengerBinding implements ViewBinding {
  /**
   * Root of the card. getRoot returns this same instance, and bind obtains it by casting the view
   * it was given, so it is the view that was inflated or passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCallPhone;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final KfTextView lateMsg;

  @NonNull
  public final RelativeLayout layoutCallIm;

  @NonNull
  public final TextView moreOperateTv;

  @NonNull
  public final NetImageView nivTopCategory;

  @NonNull
  public final OtherOrderProgressView passengerCardOtherProgressView;

  @NonNull
  public final PassengerCardTopViewLayout passengerCardTopLayout;

  @NonNull
  public final TextView passengerInfoTv;

  @NonNull
  public final LinearLayout passengerInfoView;

  @NonNull
  public final ConstraintLayout statusInfoView;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final CustomTagFlowLayout tflTagInfoList;

  @NonNull
  public final TextView toAddress;

  @NonNull
  public final TextView tripStatus;

  @NonNull
  public final ImUnReadMsgCountView viewNumIm;

  /**
   * Stores the references exactly as given, with no lookups or checks. bind is the path that makes
   * sure each argument came from beneath the same root and is non-null.
   */
  public CarpoolPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCallPhone, @NonNull LinearLayout controlLayout,
      @NonNull View divider1, @NonNull KfTextView lateMsg, @NonNull RelativeLayout layoutCallIm,
      @NonNull TextView moreOperateTv, @NonNull NetImageView nivTopCategory,
      @NonNull OtherOrderProgressView passengerCardOtherProgressView,
      @NonNull PassengerCardTopViewLayout passengerCardTopLayout, @NonNull TextView passengerInfoTv,
      @NonNull LinearLayout passengerInfoView, @NonNull ConstraintLayout statusInfoView,
      @NonNull TextView statusMsg, @NonNull CustomTagFlowLayout tflTagInfoList,
      @NonNull TextView toAddress, @NonNull TextView tripStatus,
      @NonNull ImUnReadMsgCountView viewNumIm) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.controlLayout = controlLayout;
    this.divider1 = divider1;
    this.lateMsg = lateMsg;
    this.layoutCallIm = layoutCallIm;
    this.moreOperateTv = moreOperateTv;
    this.nivTopCategory = nivTopCategory;
    this.passengerCardOtherProgressView = passengerCardOtherProgressView;
    this.passengerCardTopLayout = passengerCardTopLayout;
    this.passengerInfoTv = passengerInfoTv;
    this.passengerInfoView = passengerInfoView;
    this.statusInfoView = statusInfoView;
    this.statusMsg = statusMsg;
    this.tflTagInfoList = tflTagInfoList;
    this.toAddress = toAddress;
    this.tripStatus = tripStatus;
    this.viewNumIm = viewNumIm;
  }

  /**
   * Satisfies ViewBinding, so generic code can reach the card's top-level view without knowing
   * this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container's LayoutParams and the view stays detached.
   */
  @NonNull
  public static CarpoolPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the inflated root rather than the parent. bind needs that root,
    // because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.hh_order_serving_layout_carpool_passenger_view, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child beneath rootView and wraps them. rootView must be a
   * LinearLayout; otherwise the cast in the final constructor call throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static CarpoolPassengerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below sets id first and breaks out of this labelled block on null, so control
    // reaches the code after the block only on failure, carrying the ID of the first view that was
    // not found. For example, if late_msg and trip_status are both absent, the first three lookups
    // succeed, the fourth breaks with id equal to R.id.late_msg, and trip_status is never checked.
    missingId: {
      id = R.id.btn_call_phone;
      // findChildViewById searches the descendants of rootView, not rootView itself. The match is
      // cast to the declared variable type, so a view of another class under this ID throws
      // ClassCastException.
      AppCompatImageView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.late_msg;
      KfTextView lateMsg = ViewBindings.findChildViewById(rootView, id);
      if (lateMsg == null) {
        break missingId;
      }

      id = R.id.layout_call_im;
      RelativeLayout layoutCallIm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallIm == null) {
        break missingId;
      }

      id = R.id.more_operate_tv;
      TextView moreOperateTv = ViewBindings.findChildViewById(rootView, id);
      if (moreOperateTv == null) {
        break missingId;
      }

      id = R.id.niv_top_category;
      NetImageView nivTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (nivTopCategory == null) {
        break missingId;
      }

      id = R.id.passenger_card_other_progress_view;
      OtherOrderProgressView passengerCardOtherProgressView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardOtherProgressView == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_layout;
      PassengerCardTopViewLayout passengerCardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopLayout == null) {
        break missingId;
      }

      id = R.id.passenger_info_tv;
      TextView passengerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoTv == null) {
        break missingId;
      }

      id = R.id.passenger_info_view;
      LinearLayout passengerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoView == null) {
        break missingId;
      }

      id = R.id.status_info_view;
      ConstraintLayout statusInfoView = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoView == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.tfl_tag_info_list;
      CustomTagFlowLayout tflTagInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tflTagInfoList == null) {
        break missingId;
      }

      id = R.id.to_address;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.trip_status;
      TextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.view_num_im;
      ImUnReadMsgCountView viewNumIm = ViewBindings.findChildViewById(rootView, id);
      if (viewNumIm == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no constructor argument is null.
      return new CarpoolPassengerBinding((LinearLayout) rootView, btnCallPhone, controlLayout,
          divider1, lateMsg, layoutCallIm, moreOperateTv, nivTopCategory,
          passengerCardOtherProgressView, passengerCardTopLayout, passengerInfoTv, passengerInfoView,
          statusInfoView, statusMsg, tflTagInfoList, toAddress, tripStatus, viewNumIm);
    }
    // Converts the numeric ID to its package:type/entry name, so the error ends in something like
    // :id/late_msg rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
