/*
 * Wraps a layout whose root FrameLayout also serves as its content container, so both fields point
 * at one view. inflate builds the view tree and hands it to bind, which checks the root and casts
 * it.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelin.driver.R;

public final class ActivityOrderServingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  public ActivityOrderServingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderServingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderServingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false makes the call
    // return the inflated root instead of parent.
    View root = inflater.inflate(R.layout.hh_main_activity_order_serving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderServingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityOrderServingBinding((FrameLayout) rootView, flContent);
  }
}
