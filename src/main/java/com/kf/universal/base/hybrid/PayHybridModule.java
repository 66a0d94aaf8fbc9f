/*
 * Exposes methods that a hybrid web page calls by their ExportMethod names, and each one ends the
 * hosting Activity with RESULT_OK and an Intent carrying the page's result. Coupon selection and
 * cancellation share mTicketId and selectBestCombination and both finish through finishWithResult.
 * The deduction and refresh methods build their own Intent with a single extra. None of the
 * methods invoke the JsCallback, so the outcome reaches the launcher only through the Activity
 * result.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import jz.JsCallback;
import ub.ExportMethod;

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * Coupon id returned under para_coupons_select; cancelSelectedCoupon sets it to an empty
     * string.
     */
    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer model) {
        super(model);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        // setResult is called before finish so the launching Activity receives this Intent.
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @ExportMethod("selectedCoupon")
    public void selectedCoupon(JSONObject params, JsCallback callback) {
        // optString gives an empty string when coupon_id is absent, and optInt gives 0 when
        // select_best_combination is absent, so a missing id returns the same id as a cancel.
        mTicketId = params.optString("coupon_id");
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }

    @ExportMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject params, JsCallback callback) {
        // Only the coupon id is cleared; selectBestCombination keeps the value from an earlier
        // selectedCoupon call, or 0 if there was none.
        mTicketId = "";
        finishWithResult();
    }

    @ExportMethod("selectDeduction")
    public void selectDeduction(JSONObject params, JsCallback callback) {
        Intent intent = new Intent();
        // The whole params object is passed back as its JSON text and is not parsed here.
        intent.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @ExportMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject params, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

}
