/*
 * Binds a LinearLayout screen made of a title bar, a content container and a row of bottom
 * buttons. bind resolves the three children in a fixed order: bottom buttons, then content
 * container, then title bar. A layout missing several of them reports only the first in that
 * order. inflate builds the tree detached and passes it to bind.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.view.titlebar.TitleBarInTrip;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.widget.BottomButtonsView;

public final class LayoutCancelConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButtonsView bottomBtns;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final TitleBarInTrip titlebar;

  public LayoutCancelConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButtonsView bottomBtns, @NonNull FrameLayout flContentContainer,
      @NonNull TitleBarInTrip titlebar) {
    this.rootView = rootView;
    this.bottomBtns = bottomBtns;
    this.flContentContainer = flContentContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; because attachToRoot is false, the inflater
    // returns this layout's root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.hh_main_layout_cancel_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelConfirmBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error message: if both bottom_btns and titlebar are absent, the
      // exception names bottom_btns.
      id = R.id.bottom_btns;
      BottomButtonsView bottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtns == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      // As with the other lookups, a view found with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarInTrip titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast still requires the layout's top
      // element to be a LinearLayout.
      return new LayoutCancelConfirmBinding((LinearLayout) rootView, bottomBtns,
          flContentContainer, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
