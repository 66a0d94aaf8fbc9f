/*
 * Drives a card-capture screen on top of BaseCapturePresenter, forwarding the CardGuideActions
 * calls to a CardCaptureView once attachView has stored one; until then every cardView-based
 * setter does nothing and isAgreed returns false. isResultPage switches the page name, guide
 * dialog and tracking calls to their result-page variants. Back and cancel can be taken over by
 * installed Runnables, which onRetake clears before restoring the description and resetting the
 * preview.
 */
package milevex;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.security.ocr.OcrSession;
import com.didichuxing.security.ocr.R;

import capture.BaseCapturePresenter;
import capture.CaptureCallback;
import capture.CaptureView;
import capture.CardCaptureView;
import guide.GuideDialog;
import res.ResourceUtil;
import richtext.RichTextParser;
import setup.CaptureConfig;
import status.CollectStatus;

public class CardGuidePresenter extends BaseCapturePresenter implements CardGuideActions {
    /**
     * When non-null, onBack runs this instead of the base back handling; onRetake resets it to
     * null.
     */
    public Runnable backAction;
    /**
     * Counterpart of backAction for onCancel, also cleared by onRetake.
     */
    public Runnable cancelAction;
    /**
     * Set only in attachView, and only when the attached view is a CardCaptureView; null until
     * then.
     */
    public CardCaptureView cardView;
    public OcrSession host;

    public CardGuidePresenter(OcrSession host, FragmentActivity activity, CaptureConfig config, CaptureCallback callback) {
        super(activity, config, callback, host);
        this.host = host;
    }

    public boolean isResultPage() {
        // A captured image with the agreement box unchecked is not a result page unless a result
        // image exists; with no card view isAgreed is false, so only the result image counts.
        return (isCaptured() && isAgreed()) || getResultImage() != null;
    }

    @Override
    public String getPageName() {
        return isResultPage() ? "resultpg" : super.getPageName();
    }

    @Override
    public void setCardDesc(String desc) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showDesc(desc);
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showHeader(visible);
        }
    }

    @Override
    public void setTorchOn(boolean on) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showTorch(on);
        }
    }

    @Override
    public void dismissGuide() {
    }

    @Override
    public View wrapView(View view) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            return captureView.wrapContent(view);
        }
        return null;
    }

    @Override
    public void setMessage(String message) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showMessage(message);
        }
    }

    @Override
    public boolean isAgreed() {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            return captureView.isAgreementChecked();
        }
        return false;
    }

    @Override
    public void onCancel() {
        // An installed cancel action fully replaces the base cancel handling.
        Runnable runnable = this.cancelAction;
        if (runnable != null) {
            runnable.run();
        } else {
            super.onCancel();
        }
    }

    @Override
    public void setHintText(CharSequence hintText) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showHint(hintText);
        }
    }

    @Override
    public void showConfirmPage() {
        // The configured hint is parsed as rich text and set before the base confirm page is
        // shown; an empty or null hint leaves the current hint text.
        if (!TextUtils.isEmpty(guideData.card.confirmUploadPageHintWriting)) {
            setHintText(RichTextParser.parse(guideData.card.confirmUploadPageHintWriting));
        }
        super.showConfirmPage();
    }

    @Override
    public void setBackAction(Runnable runnable) {
        this.backAction = runnable;
    }

    @Override
    public void attachView(CaptureView view) {
        super.attachView(view);
        if (view instanceof CardCaptureView) {
            this.cardView = (CardCaptureView) view;
        }
        setCardDesc(guideData.card.cardImgDesc);
        // In confirm mode the description just set is replaced: with algoModelSwitch on it is
        // cardImgDesc again, otherwise a fixed confirmation prompt.
        if (isConfirmMode()) {
            CardCaptureView captureView = this.cardView;
            if (captureView != null) {
                if (guideData.card.algoModelSwitch) {
                    captureView.showDesc(guideData.card.cardImgDesc);
                } else {
                    captureView.showDesc("请确认是否使用该图片");
                }
            }
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.setButtonsEnabled(enabled);
        }
    }

    @Override
    public void showGuideDialog(GuideDialog.Action filter, GuideDialog.Action option) {
        // Result pages use the view helper's result dialog for the host's card type instead of the
        // base guide dialog.
        if (isResultPage()) {
            getViewHelper().showResultDialog(this.host.getCardType(), filter, option);
        } else {
            super.showGuideDialog(filter, option);
        }
    }

    @Override
    public void onBack() {
        Runnable runnable = this.backAction;
        if (runnable != null) {
            runnable.run();
        } else {
            super.onBack();
        }
    }

    @Override
    public void onRetake() {
        // Clearing both actions returns back and cancel to the base handling after a retake.
        setBackAction(null);
        setCancelAction(null);
        if (this.cardView != null) {
            // Everything below needs a card view; the description becomes cardImgDesc when
            // algoModelSwitch is on, otherwise the album picture hint string, and then the preview
            // is reset.
            if (guideData.card.algoModelSwitch) {
                this.cardView.showDesc(guideData.card.cardImgDesc);
            } else {
                this.cardView.showDesc(ResourceUtil.getString(R.string.safety_onesdk_album_pic_hint_writing));
            }
            this.cardView.resetPreview();
        }
    }

    @Override
    public void setErrorText(String errorText) {
        CardCaptureView captureView = this.cardView;
        if (captureView != null) {
            captureView.showError(errorText);
        }
    }

    @Override
    public void showDialog(String title, String msg, View.OnClickListener confirm, View.OnClickListener cancel) {
        getViewHelper().showAlert(title, msg, confirm, cancel);
    }

    @Override
    public void setCancelAction(Runnable runnable) {
        this.cancelAction = runnable;
    }

    @Override
    public void reportPageShow() {
        // Result-page show and exit events have their own tracker calls; other pages keep the base
        // reporting.
        if (isResultPage()) {
            getTracker().trackResultPageShow(this.host.getCardType());
        } else {
            super.reportPageShow();
        }
    }

    @Override
    public void onCollectStatus(CollectStatus collectStatus) {
        // The general collect status is always tracked with an album flag of 1 or 0, then once
        // more as a result-page or capture-page status; e.g. in album mode on a result page both
        // trackCollectStatus(state, 1) and trackResultCollectStatus(state, cardType) fire.
        getTracker().trackCollectStatus(collectStatus.state, this.host.isAlbumMode() ? 1 : 0);
        if (isResultPage()) {
            getTracker().trackResultCollectStatus(collectStatus.state, this.host.getCardType());
        } else {
            getTracker().trackCaptureCollectStatus(collectStatus.state);
        }
    }

    @Override
    public void reportPageExit() {
        if (isResultPage()) {
            getTracker().trackResultPageExit();
        } else {
            super.reportPageExit();
        }
    }
}
