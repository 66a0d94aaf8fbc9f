/*
 * Turns bank card detection results into a position state, then maps that state to whether capture
 * is allowed, a result code, a tip and sounds. handleResult passes each frame's result to
 * updateState, which rewrites the shared state field. canCapture, getResultCode and getTipText
 * only read that field, so they reflect the last frame that carried a flag of 0 or 1. cropResult
 * and isBetterResult work on result beans directly: one cuts the bitmap to the first detected box,
 * the other ranks results by quality.
 */
package bankcard;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.R;
import com.didichuxing.security.ocr.DetectStrategy;
import com.didichuxing.security.ocr.OcrApiHandler;

import util.ResUtils;

import image.BitmapCropper;

public class BankcardPositionChecker extends DetectStrategy {
    public final int stateOk = 0;
    public final int stateChecking = 1;
    public final int stateNoCard = 2;
    public final int stateNotComplete = 3;
    public final int stateTooFar = 4;
    public final int stateTooClose = 5;
    /**
     * Written only by updateState. An int field starts at 0, which equals stateOk, so canCapture
     * returns true before any result has been handled.
     */
    public int state;

    public BankcardPositionChecker(OcrApiHandler apiHandler) {
        super(apiHandler);
    }

    @Override
    public boolean canCapture(DetectResultBean preDetResult, int width, int height) {
        // Ignores its arguments; capture depends only on the state left by the last updateState
        // call.
        return state == stateOk;
    }

    @Override
    public boolean handleResult(DetectResultBean detResultBean, int width, int height, boolean hasPreError) {
        // Returns false only when the flag is 1 or 0, after updating state. A null bean, a null
        // bank card part or any other flag returns true and leaves state unchanged.
        if (detResultBean == null) {
            return true;
        }

        BankcardResultBean bankcardResultBean = detResultBean.bankcardResultBean;
        if (bankcardResultBean == null) {
            return true;
        }

        int result_flag = bankcardResultBean.result_flag;
        if (1 == result_flag) {
            //检测到银行卡
            updateState(detResultBean, width, height);
            return false;

        } else if (0 == result_flag) {
            //没有检测到银行卡
            updateState(detResultBean, width, height);
            return false;
        }

        return true;
    }

    @Override
    public Bitmap cropResult(Bitmap requestBitmap, Bitmap previewBitmap, DetectResultBean lastDetResult) {
        Bitmap cropBitmap = requestBitmap;
        // Falls back to the uncropped request bitmap when any link of the result chain is null;
        // otherwise crops to the corners of the first detection only.
        if (lastDetResult != null && lastDetResult.bankcardResultBean != null && lastDetResult.bankcardResultBean.detection_result != null) {
            BankcardDetectBean detectBean = lastDetResult.bankcardResultBean.detection_result[0];
            cropBitmap = BitmapCropper.crop(requestBitmap, detectBean.x1, detectBean.y1, detectBean.x2, detectBean.y2);
        }

        return cropBitmap;
    }


    @Override
    public int getResultCode(DetectResultBean detectResult, int width, int height) {
        // Codes are ok 0, no card 1, too close 2, too far 3 and incomplete 4. stateChecking has no
        // case and keeps the default 1, the same code as no card.
        int ret = 1;
        switch (state) {

            case stateOk:
                ret = 0;
                break;
            case stateNoCard:
                ret = 1;
                break;
            case stateNotComplete:
                ret = 4;
                break;
            case stateTooFar:
                ret = 3;
                break;
            case stateTooClose:
                ret = 2;
                break;
        }

        return ret;
    }


    @Override
    public void playUploadSound() {
        apiHandler.getOcrManager().playSound("safety_god_sound_step_upload.mp3");
    }

    @Override
    public void playRecognizeSound() {
        apiHandler.getOcrManager().playSound("safety_god_sound_step_recognize.mp3");
    }

    @Override
    public void showPleaseAdjustTip() {
        apiHandler.showTip(ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard), 0);
    }

    @Override
    public String getTipText(DetectResultBean detectResult, int width, int height) {
        String ret = null;
        // Ok and checking leave the text null. Too far and too close also play a sound on every
        // call, so each tip request repeats it.
        switch (state) {

            case stateOk:
                break;
            case stateNoCard:
                ret = ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard);
                break;
            case stateNotComplete:
                ret = ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard);
                break;
            case stateTooFar:
                apiHandler.getOcrManager().playSound("safety_god_sound_too_far.mp3");
                ret = ResUtils.getString(R.string.safety_onesdk_too_far);
                break;
            case stateTooClose:
                apiHandler.getOcrManager().playSound("safety_god_sound_too_close.mp3");
                ret = ResUtils.getString(R.string.safety_onesdk_too_close);
                break;
        }

        return ret;
    }

    @Override
    public boolean isBetterResult(DetectResultBean oldResult, DetectResultBean newResult) {
        if (newResult == null) {
            return false;
        } else if (oldResult == null) {
            return true;
        } else if (oldResult.bankcardResultBean.quality < newResult.bankcardResultBean.quality) {
            return true;
        } else {
            return false;
        }
    }

    public final void updateState(DetectResultBean detResultBean, int width, int height) {
        // Reset first, so that a null bean, a null bank card part or a flag other than 0 or 1
        // leaves the state as checking rather than a stale value.
        state = stateChecking;

        if (detResultBean == null) {
            return;
        }

        BankcardResultBean bankcardResultBean = detResultBean.bankcardResultBean;
        if (bankcardResultBean == null) {
            return;
        }

        int result_flag = bankcardResultBean.result_flag;
        if (1 == result_flag) {    //检测到银行卡
            BankcardDetectBean preDetBankcard = bankcardResultBean.detection_result[0];
            // Completeness must be exactly 1.0f; a partial value such as 0.99f counts as
            // incomplete.
            boolean hasFull = 1.0f == bankcardResultBean.complete;

            boolean isInside = true;
            // The detect-area test runs only for a full card with a box. A null box keeps isInside
            // true, so the ratio alone decides.
            if (hasFull && preDetBankcard != null) {
                isInside = apiHandler.getOcrManager().isInsideDetectArea(width, height, preDetBankcard.x1, preDetBankcard.y1, preDetBankcard.x2, preDetBankcard.y2);
            }

            if (hasFull && isInside) {
                //完整
                float ratio = bankcardResultBean.ratio;
                // Both bounds count as ok: a ratio of 0.10 is too far, 0.16 and 0.53 are ok, and
                // 0.60 is too close.
                if (ratio < 0.16f) {
                    state = stateTooFar;
                } else if (ratio > 0.53f) {
                    state = stateTooClose;
                } else {
                    state = stateOk;
                }

            } else {
                // 不完整
                state = stateNotComplete;
            }
        } else if (0 == result_flag) {//没有检测到银行卡
            state = stateNoCard;
        }
    }

    @Override
    public boolean isAlgoModelDisabled() {
        return !(apiHandler.getOcrManager().getConfig().algoModelSwitch);
    }

}
