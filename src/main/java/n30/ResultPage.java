/*
 * Presenter for an upload confirmation page. attachPage keeps the view when it is a
 * p30.UploadPageView, fills in its hint and description, passes the view to the base presenter and
 * plays an upload sound. setCardDesc, setHintText, resetPage and isResultShown forward to that
 * kept view and do nothing before it is attached. onCancel runs an action supplied through
 * setCancelAction in place of the base behavior.
 */
package n30;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BusinessContext;
import com.didichuxing.security.ocr.R;

import ve.PageView;
import ve.StepController;
import ve.BasePresenter;

public class ResultPage
    extends BasePresenter
    implements l30.PageContract {

  public p30.UploadPageView page;
  public Runnable cancelAction;

  public ResultPage(final FragmentActivity act,
      final te.StepModel model,
      final StepController ctrl,
      final BusinessContext sdf) {
    super(act, model, ctrl, sdf);
  }

  /**
   * Returns false until an UploadPageView has been attached.
   */
  public boolean isResultShown() {
    if (page != null) {
      return page.isResultShown();
    }
    return false;
  }

  @Override
  public String getPageName() {
    // Reports "resultpg" while the result is shown and the base page name otherwise.
    if (isResultShown()) {
      return "resultpg";
    }
    return super.getPageName();
  }

  @Override
  public void setCardDesc(final String desc) {
    if (page != null) {
      page.setDescription(desc);
    }
  }

  @Override
  public void onCancel() {
    // A set action fully replaces the base cancel behavior; setCancelAction(null) brings the base
    // behavior back.
    if (cancelAction != null) {
      cancelAction.run();
    } else {
      super.onCancel();
    }
  }

  @Override
  public void setCancelAction(final Runnable act) {
    cancelAction = act;
  }

  @Override
  public void setEnabledState(boolean on) {

  }

  @Override
  public void setRetryAction(Runnable task) {

  }

  @Override
  public void setHintText(CharSequence text) {
    if (page != null) {
      page.setHintText(text);
    }
  }

  @Override
  public boolean isBusy() {
    return false;
  }

  @Override
  public void showDialog(String title, String content, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {

  }

  @Override
  public void showMessage(String text) {

  }

  @Override
  public void showResult(boolean result) {

  }

  @Override
  public void attachPage(final PageView page) {
    // Any other PageView type is still handed to super but leaves page null, so the forwarding
    // methods stay no-ops.
    if (page instanceof p30.UploadPageView) {
      this.page = (p30.UploadPageView) page;
      String con = businessContext.cardConfig.confirmUploadPageHintWriting;
      // A null or empty configured hint becomes "", so the view always gets a non-null string.
      if (TextUtils.isEmpty(con)) {
        con = "";
      }
      this.page.setHintText(con);
      this.page.setDescription(activity.getString(R.string.safety_onesdk_album_pic_hint_writing));
    }
    super.attachPage(page);
    playSound("safety_god_sound_step_upload.mp3");
  }

  @Override
  public void setErrorText(String text) {

  }

  @Override
  public void setTorchOn(boolean on) {

  }

  @Override
  public void resetPage() {
    if (page != null) {
      page.reset();
    }
  }

  @Override
  public View createContentView(View old) {
    return null;
  }
}
