/*
 * Card presenter that copies the card config's album upload switch into the base page config and
 * picks the guide sound by card name: the DZ_X1 card gets the xsz sound and every other card gets
 * the jsz sound.
 */
package n30;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.PageConfig;

import we.BaseCardPresenter;

public class ResultPageAudio extends BaseCardPresenter {

  public ResultPageAudio(FragmentActivity act, te.StepModel model) {
    super(act, model);
  }

  @Override
  public PageConfig createPageConfig() {
    PageConfig cfg = super.createPageConfig();
    cfg.setAlbumUploadSwitch(model.cardConfig.albumUploadSwitch);
    return cfg;
  }

  @Override
  public String getGuideSound() {
    // The constant goes first in the comparison, so a null cardName falls through to the default
    // sound.
    if ("DZ_X1".equals(model.cardConfig.cardName)) {
      return "safety_god_sound_electronic_xsz.mp3";
    }
    return "safety_god_sound_electronic_jsz.mp3";
  }

}
