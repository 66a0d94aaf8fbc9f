/*
 * Binds one inflated layout to typed, final view references: a FrameLayout root with a left and a
 * right button, an icon, a question area with its label and a result area with its label. Both
 * inflate overloads inflate the layout and pass the result to bind, which resolves the seven
 * children by their camel-case ids in a fixed order. bind throws on the first absent child, so
 * construction happens only when every view exists.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class TripDrunkReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KfTextView btnLeft;

  @NonNull
  public final KfTextView btnRight;

  @NonNull
  public final NetImageView icon;

  /**
   * Container of the question label; questionView is looked up separately and stored in its own
   * field.
   */
  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final KfTextView questionView;

  /**
   * Container of the result label, held apart from resultView so the caller can work with either.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final KfTextView resultView;

  public TripDrunkReportBinding(@NonNull FrameLayout rootView, @NonNull KfTextView btnLeft,
      @NonNull KfTextView btnRight, @NonNull NetImageView icon,
      @NonNull RelativeLayout questionLayout, @NonNull KfTextView questionView,
      @NonNull LinearLayout resultLayout, @NonNull KfTextView resultView) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.icon = icon;
    this.questionLayout = questionLayout;
    this.questionView = questionView;
    this.resultLayout = resultLayout;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDrunkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDrunkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root; when attachToParent is true, addView
    // below joins it to the parent.
    View root = inflater.inflate(R.layout.hh_main_layout_trip_drunk_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDrunkReportBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break it names the first missing view; with
    // icon and resultView both absent, icon is reported.
    int id;
    missingId: {
      id = R.id.btnLeft;
      KfTextView btnLeft = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      KfTextView btnRight = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.icon;
      NetImageView icon = (NetImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionView;
      KfTextView questionView = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultView;
      KfTextView resultView = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind requires a FrameLayout.
      return new TripDrunkReportBinding((FrameLayout) rootView, btnLeft, btnRight, icon,
          questionLayout, questionView, resultLayout, resultView);
    }
    // getResourceName gives the qualified name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
