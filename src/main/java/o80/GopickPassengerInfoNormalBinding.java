/*
 * Gives typed access to the views of the hh_main_layout_gopick_passenger_info_normal layout: a
 * LinearLayout root and fifteen views below it, each found by id. Callers either inflate the
 * layout with one of the two inflate methods, which both end in bind, or pass an already inflated
 * root straight to bind. bind looks up each id in a fixed order and builds the object only when
 * all fifteen are present; otherwise it throws, naming the first id it could not find. Once built,
 * every field is final and non-null, so callers can use the views without further checks.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout;
import com.peltelin.driver.ui.tag.CustomTagFlowLayout;

public final class GopickPassengerInfoNormalBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it.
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
  public final ImageView gradientShadowImg;

  @NonNull
  public final KfTextView lateMsg;

  @NonNull
  public final RelativeLayout layoutCallIm;

  @NonNull
  public final TextView moreOperateTv;

  @NonNull
  public final NetImageView nivTopCategory;

  @NonNull
  public final PassengerCardTopViewLayout passengerCardTopLayout;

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
   * Only stores the references and does no lookups or checks of its own. bind is the path that
   * ensures each argument was found under the given root.
   */
  public GopickPassengerInfoNormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCallPhone, @NonNull LinearLayout controlLayout,
      @NonNull View divider1, @NonNull ImageView gradientShadowImg, @NonNull KfTextView lateMsg,
      @NonNull RelativeLayout layoutCallIm, @NonNull TextView moreOperateTv,
      @NonNull NetImageView nivTopCategory,
      @NonNull PassengerCardTopViewLayout passengerCardTopLayout,
      @NonNull ConstraintLayout statusInfoView, @NonNull TextView statusMsg,
      @NonNull CustomTagFlowLayout tflTagInfoList, @NonNull TextView toAddress,
      @NonNull TextView tripStatus, @NonNull ImUnReadMsgCountView viewNumIm) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.controlLayout = controlLayout;
    this.divider1 = divider1;
    this.gradientShadowImg = gradientShadowImg;
    this.lateMsg = lateMsg;
    this.layoutCallIm = layoutCallIm;
    this.moreOperateTv = moreOperateTv;
    this.nivTopCategory = nivTopCategory;
    this.passengerCardTopLayout = passengerCardTopLayout;
    this.statusInfoView = statusInfoView;
    this.statusMsg = statusMsg;
    this.tflTagInfoList = tflTagInfoList;
    this.toAddress = toAddress;
    this.tripStatus = tripStatus;
    this.viewNumIm = viewNumIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent to resolve its layout params against.
   */
  @NonNull
  public static GopickPassengerInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GopickPassengerInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so inflate returns the layout's own root rather
    // than the parent. That root is what bind needs. parent, when given, is still used to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.hh_main_layout_gopick_passenger_info_normal, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView, so rootView itself is not matched by these ids.
   * Example: if status_msg is absent, the first ten lookups succeed and id is left as
   * R.id.status_msg. The break then skips the constructor, and the exception message names that
   * id.
   */
  @NonNull
  public static GopickPassengerInfoNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the id that is reported when several views
      // are missing at once.
      id = R.id.btn_call_phone;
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

      id = R.id.gradient_shadow_img;
      ImageView gradientShadowImg = ViewBindings.findChildViewById(rootView, id);
      if (gradientShadowImg == null) {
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

      id = R.id.passenger_card_top_layout;
      PassengerCardTopViewLayout passengerCardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopLayout == null) {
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

      // Assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException, even after every id was found.
      return new GopickPassengerInfoNormalBinding((LinearLayout) rootView, btnCallPhone,
          controlLayout, divider1, gradientShadowImg, lateMsg, layoutCallIm, moreOperateTv,
          nivTopCategory, passengerCardTopLayout, statusInfoView, statusMsg, tflTagInfoList, toAddress, tripStatus, viewNumIm);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time as a NullPointerException, not as a later null dereference
    // in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
