/*
 * Wraps the evaluate-content layout, a LinearLayout root holding one image and one text view, in
 * typed fields. The inflate overloads create the tree and pass its root to bind. bind looks up
 * both children in turn and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class EvaluateContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NetImageView ivContentEvaluate;

  @NonNull
  public final KfTextView tvContentEvaluate;

  public EvaluateContentBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView ivContentEvaluate, @NonNull KfTextView tvContentEvaluate) {
    this.rootView = rootView;
    this.ivContentEvaluate = ivContentEvaluate;
    this.tvContentEvaluate = tvContentEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the parent only shapes layout parameters;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hh_main_layout_evaluate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateContentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is checked first, so when both views are missing the message names
      // iv_content_evaluate.
      id = R.id.iv_content_evaluate;
      NetImageView ivContentEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivContentEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_content_evaluate;
      KfTextView tvContentEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEvaluate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new EvaluateContentBinding((LinearLayout) rootView, ivContentEvaluate,
          tvContentEvaluate);
    }
    // The id still holds whichever lookup failed last, and getResourceName turns that number into
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
