/*
 * Binds the hh_main_activity_privacy_web layout, whose LinearLayout root holds an ImageView, a
 * TextView, a RelativeLayout and a WebView, each reached by id. Both inflate overloads inflate the
 * layout detached, attach it when asked, and call bind. bind checks the four ids in order and
 * throws with the name of the first missing one; otherwise every field is set and non-null.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class PrivacyWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView layoutTopBack;

  @NonNull
  public final TextView layoutTopMiddle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final WebView webPage;

  public PrivacyWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutTopBack,
      @NonNull TextView layoutTopMiddle, @NonNull RelativeLayout mainLayout,
      @NonNull WebView webPage) {
    this.rootView = rootView;
    this.layoutTopBack = layoutTopBack;
    this.layoutTopMiddle = layoutTopMiddle;
    this.mainLayout = mainLayout;
    this.webPage = webPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout's root; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.hh_main_activity_privacy_web, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_top_back;
      ImageView layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.layout_top_middle;
      TextView layoutTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMiddle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.web_page;
      // Checked last, so a missing WebView is reported only when the three earlier ids were all
      // found.
      WebView webPage = ViewBindings.findChildViewById(rootView, id);
      if (webPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PrivacyWebBinding((LinearLayout) rootView, layoutTopBack, layoutTopMiddle,
          mainLayout, webPage);
    }
    // id is the id whose lookup failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
