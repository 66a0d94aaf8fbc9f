/*
 * Wraps the order bill screen layout in typed fields. The layout has a ResizeRelativeLayout root
 * holding fee sections, a tag flow layout, a finish slider, a status bar view and an included
 * title layout. inflate creates the tree and passes its root to bind. bind looks up thirteen
 * children in a fixed order and wraps the title child in its own OrderFragmentTitleBinding. It
 * returns only when every lookup succeeds; otherwise it throws for the first missing id, so
 * callers never see a partly filled binding.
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

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.orderbill.view.ResizeRelativeLayout;
import com.peltelin.driver.order_serving.serving.view.SliderBottom;
import com.peltelin.driver.ui.tag.CustomTagFlowLayout;

public final class OrderBillBinding implements ViewBinding {
  @NonNull
  public final ResizeRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final View gradientShadowImg;

  @NonNull
  public final LinearLayout extraFee;

  @NonNull
  public final TextView extraFeeTitle;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final KfTextView feeAmount;

  @NonNull
  public final LinearLayout feeList;

  @NonNull
  public final TextView feeSubTitle;

  @NonNull
  public final TextView feeTitle;

  /**
   * This field holds a nested binding for the included title layout, not a view, so its children
   * are reached through it.
   */
  @NonNull
  public final OrderFragmentTitleBinding orderFragmentBillTitle;

  @NonNull
  public final SliderBottom finishSlider;

  @NonNull
  public final CustomTagFlowLayout tagFlowLayout;

  @NonNull
  public final View statusbar;

  /**
   * Parameter names follow the layout ids, while several fields are shorter. extraFee comes from
   * order_fragment_bill_extra_fee and feeLayout from order_fragment_bill_fee. finishSlider comes
   * from sl_bottom_finish, tagFlowLayout from tfl_tag_flow_layout and statusbar from v_statusbar.
   * Keep this mapping in step when renaming.
   */
  public OrderBillBinding(@NonNull ResizeRelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull View gradientShadowImg,
      @NonNull LinearLayout orderFragmentBillExtraFee,
      @NonNull TextView orderFragmentBillExtraFeeTitle,
      @NonNull LinearLayout orderFragmentBillFee,
      @NonNull KfTextView orderFragmentBillFeeAmount,
      @NonNull LinearLayout orderFragmentBillFeeList,
      @NonNull TextView orderFragmentBillFeeSubTitle,
      @NonNull TextView orderFragmentBillFeeTitle,
      @NonNull OrderFragmentTitleBinding orderFragmentBillTitle,
      @NonNull SliderBottom slBottomFinish, @NonNull CustomTagFlowLayout tflTagFlowLayout,
      @NonNull View vStatusbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.gradientShadowImg = gradientShadowImg;
    this.extraFee = orderFragmentBillExtraFee;
    this.extraFeeTitle = orderFragmentBillExtraFeeTitle;
    this.feeLayout = orderFragmentBillFee;
    this.feeAmount = orderFragmentBillFeeAmount;
    this.feeList = orderFragmentBillFeeList;
    this.feeSubTitle = orderFragmentBillFeeSubTitle;
    this.feeTitle = orderFragmentBillFeeTitle;
    this.orderFragmentBillTitle = orderFragmentBillTitle;
    this.finishSlider = slBottomFinish;
    this.tagFlowLayout = tflTagFlowLayout;
    this.statusbar = vStatusbar;
  }

  @Override
  @NonNull
  public ResizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards only when asked. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hh_main_order_fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBillBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null one ends the search. The order therefore
      // decides which id is reported when several are missing.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.gradient_shadow_img;
      View gradientShadowImg = ViewBindings.findChildViewById(rootView, id);
      if (gradientShadowImg == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_extra_fee;
      LinearLayout orderFragmentBillExtraFee = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillExtraFee == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_extra_fee_title;
      TextView orderFragmentBillExtraFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillExtraFeeTitle == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_fee;
      LinearLayout orderFragmentBillFee = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillFee == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_fee_amount;
      KfTextView orderFragmentBillFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillFeeAmount == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_fee_list;
      LinearLayout orderFragmentBillFeeList = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillFeeList == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_fee_sub_title;
      TextView orderFragmentBillFeeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillFeeSubTitle == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_fee_title;
      TextView orderFragmentBillFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillFeeTitle == null) {
        break missingId;
      }

      id = R.id.order_fragment_bill_title;
      // The title is fetched as a plain View because it is the root of an included layout that
      // gets its own binding below.
      View orderFragmentBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBillTitle == null) {
        break missingId;
      }
      // The nested bind runs before sl_bottom_finish, tfl_tag_flow_layout and v_statusbar are
      // checked. Anything it throws leaves this method directly, without passing through the
      // missing-id message below.
      OrderFragmentTitleBinding binding_orderFragmentBillTitle = OrderFragmentTitleBinding.bind(orderFragmentBillTitle);

      id = R.id.sl_bottom_finish;
      SliderBottom slBottomFinish = ViewBindings.findChildViewById(rootView, id);
      if (slBottomFinish == null) {
        break missingId;
      }

      id = R.id.tfl_tag_flow_layout;
      CustomTagFlowLayout tflTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tflTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.v_statusbar;
      View vStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusbar == null) {
        break missingId;
      }

      // The root must be a ResizeRelativeLayout; any other type throws ClassCastException here,
      // after all lookups have passed.
      return new OrderBillBinding((ResizeRelativeLayout) rootView, bottomView, gradientShadowImg,
          orderFragmentBillExtraFee, orderFragmentBillExtraFeeTitle, orderFragmentBillFee,
          orderFragmentBillFeeAmount, orderFragmentBillFeeList, orderFragmentBillFeeSubTitle,
          orderFragmentBillFeeTitle, binding_orderFragmentBillTitle, slBottomFinish,
          tflTagFlowLayout, vStatusbar);
    }
    // Example: if both order_fragment_bill_fee_amount and v_statusbar are absent, the sixth lookup
    // breaks out first. The message then names only order_fragment_bill_fee_amount, and the status
    // bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
