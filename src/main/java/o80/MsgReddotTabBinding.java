/*
 * Binds the hh_main_msg_reddot_tab layout, whose root is a ConstraintLayout holding three views
 * found by id. Both inflate overloads end in bind. bind looks up psts_tab_title, red_dot_guide and
 * red_dot_unread in that order and builds the binding only if all three exist. Otherwise it throws
 * with the resource name of the first missing id.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class MsgReddotTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KfTextView pstsTabTitle;

  @NonNull
  public final View redDotGuide;

  @NonNull
  public final KfTextView redDotUnread;

  public MsgReddotTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull KfTextView pstsTabTitle, @NonNull View redDotGuide,
      @NonNull KfTextView redDotUnread) {
    this.rootView = rootView;
    this.pstsTabTitle = pstsTabTitle;
    this.redDotGuide = redDotGuide;
    this.redDotUnread = redDotUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReddotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReddotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the layout root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.hh_main_msg_reddot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReddotTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.psts_tab_title;
      KfTextView pstsTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (pstsTabTitle == null) {
        break missingId;
      }

      id = R.id.red_dot_guide;
      // If psts_tab_title was missing, this lookup never runs and the error names psts_tab_title
      // instead.
      View redDotGuide = ViewBindings.findChildViewById(rootView, id);
      if (redDotGuide == null) {
        break missingId;
      }

      id = R.id.red_dot_unread;
      KfTextView redDotUnread = ViewBindings.findChildViewById(rootView, id);
      if (redDotUnread == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MsgReddotTabBinding((ConstraintLayout) rootView, pstsTabTitle, redDotGuide,
          redDotUnread);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
