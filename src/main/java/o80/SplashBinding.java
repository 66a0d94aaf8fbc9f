/*
 * Binds the hh_main_activity_splash layout, a RelativeLayout root with six views found by id: a
 * SplashImageView, three KfTextView, an ImageView and a LinearLayout. The inflate overloads build
 * the view tree, optionally add it to a parent, and pass its root to bind. bind resolves the six
 * ids in a fixed order and returns a binding only when all six exist. The first missing id stops
 * the lookups and is named in the thrown exception.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.splash.SplashImageView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SplashImageView splashAdImg;

  @NonNull
  public final KfTextView splashAdTv;

  @NonNull
  public final KfTextView splashJumpTv;

  @NonNull
  public final ImageView splashLinkIcon;

  @NonNull
  public final LinearLayout splashLinkLl;

  @NonNull
  public final KfTextView splashLinkTv;

  public SplashBinding(@NonNull RelativeLayout rootView, @NonNull SplashImageView splashAdImg,
      @NonNull KfTextView splashAdTv, @NonNull KfTextView splashJumpTv,
      @NonNull ImageView splashLinkIcon, @NonNull LinearLayout splashLinkLl,
      @NonNull KfTextView splashLinkTv) {
    this.rootView = rootView;
    this.splashAdImg = splashAdImg;
    this.splashAdTv = splashAdTv;
    this.splashJumpTv = splashJumpTv;
    this.splashLinkIcon = splashLinkIcon;
    this.splashLinkLl = splashLinkLl;
    this.splashLinkTv = splashLinkTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.hh_main_activity_splash, parent, false);
    // Attaching happens after inflation. A null parent with attachToParent true fails at addView
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splash_ad_img;
      SplashImageView splashAdImg = ViewBindings.findChildViewById(rootView, id);
      if (splashAdImg == null) {
        break missingId;
      }

      id = R.id.splash_ad_tv;
      KfTextView splashAdTv = ViewBindings.findChildViewById(rootView, id);
      if (splashAdTv == null) {
        break missingId;
      }

      id = R.id.splash_jump_tv;
      KfTextView splashJumpTv = ViewBindings.findChildViewById(rootView, id);
      if (splashJumpTv == null) {
        break missingId;
      }

      id = R.id.splash_link_icon;
      ImageView splashLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashLinkIcon == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare splash_link_Ll with the
      // capital L for this lookup to succeed.
      id = R.id.splash_link_Ll;
      LinearLayout splashLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (splashLinkLl == null) {
        break missingId;
      }

      id = R.id.splash_link_tv;
      KfTextView splashLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (splashLinkTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; another root type throws ClassCastException here
      // after all six lookups succeed.
      return new SplashBinding((RelativeLayout) rootView, splashAdImg, splashAdTv, splashJumpTv,
          splashLinkIcon, splashLinkLl, splashLinkTv);
    }
    // Reached only by a break, so id is the first id whose lookup returned null. For example, a
    // layout missing only splash_jump_tv reports that name, even though the three ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
