/*
 * Binds one inflated layout to typed, final view references: a LinearLayout root, a left button, a
 * right button and its time label inside a ConstraintLayout, and the row holding them. Both
 * inflate overloads build the view tree and then call bind, which can also take a tree inflated
 * elsewhere. bind throws before constructing anything if any child is absent, so every field of a
 * built binding is non-null.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class BottomBtnTripEndBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KfTextView btnLeft;

  @NonNull
  public final KfTextView btnRight;

  @NonNull
  public final KfTextView btnRightTime;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final LinearLayout llButtons;

  public BottomBtnTripEndBinding(@NonNull LinearLayout rootView, @NonNull KfTextView btnLeft,
      @NonNull KfTextView btnRight, @NonNull KfTextView btnRightTime,
      @NonNull ConstraintLayout clRight, @NonNull LinearLayout llButtons) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRightTime = btnRightTime;
    this.clRight = clRight;
    this.llButtons = llButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBtnTripEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBtnTripEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the new root rather than the
    // parent; the parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.hh_main_layout_bottom_btn_trip_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBtnTripEndBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, so on an early break this names the first missing
    // view; with btn_right and cl_right both absent, the message names btn_right.
    int id;
    missingId: {
      id = R.id.btn_left;
      KfTextView btnLeft = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      KfTextView btnRight = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_right_time;
      KfTextView btnRightTime = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRightTime == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      return new BottomBtnTripEndBinding((LinearLayout) rootView, btnLeft, btnRight, btnRightTime,
          clRight, llButtons);
    }
    // getResourceName turns the integer id into its package-qualified resource name for a readable
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
