/*
 * Binds the bottom-bar layout's single slider view to a typed field. Unlike the other bindings in
 * this package, inflate places the layout straight into the caller's parent and then binds that
 * parent. As a result, the parent itself becomes rootView, and the slider is looked up among its
 * descendants.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.view.SliderBottom;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SliderBottom slideBtn;

  public BottomBarBinding(@NonNull View rootView, @NonNull SliderBottom slideBtn) {
    this.rootView = rootView;
    this.slideBtn = slideBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it at once. A null parent fails
    // here with a NullPointerException whose message is "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hh_main_gopick_bottombar_layout, parent);
    // The two-argument inflate attaches to the parent, so bind receives the parent and not a
    // separate inflated root.
    return bind(parent);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // There is only one lookup, so any failure here names slide_btn in the exception.
      id = R.id.slide_btn;
      SliderBottom slideBtn = ViewBindings.findChildViewById(rootView, id);
      if (slideBtn == null) {
        break missingId;
      }

      return new BottomBarBinding(rootView, slideBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
