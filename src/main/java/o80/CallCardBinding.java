/*
 * Wraps the call card layout, a ConstraintLayout root, in typed fields. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up the four child views by id in a
 * fixed order. It either returns a fully populated binding or throws at the first view it cannot
 * find, so no field is ever left null.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class CallCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivCallAccept;

  @NonNull
  public final NetImageView ivCallHangOff;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvCallTitle;

  public CallCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivCallAccept, @NonNull NetImageView ivCallHangOff,
      @NonNull TextView tvCallContent, @NonNull TextView tvCallTitle) {
    this.rootView = rootView;
    this.ivCallAccept = ivCallAccept;
    this.ivCallHangOff = ivCallHangOff;
    this.tvCallContent = tvCallContent;
    this.tvCallTitle = tvCallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // The view is added by hand below. Calling with attachToParent true and a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.hh_main_layout_call_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_call_accept;
      LottieAnimationView ivCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_call_hang_off;
      NetImageView ivCallHangOff = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHangOff == null) {
        break missingId;
      }

      id = R.id.tv_call_content;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException once all four lookups succeed.
      return new CallCardBinding((ConstraintLayout) rootView, ivCallAccept, ivCallHangOff,
          tvCallContent, tvCallTitle);
    }
    // Example: if tv_call_content is absent, the first two lookups pass and id still holds
    // R.id.tv_call_content. getResourceName turns it into a "package:id/tv_call_content" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
