/*
 * Binds a RelativeLayout dialog body with a progress bar and a message text. bind resolves the
 * progress bar and then the text by id and throws with the resource name of the first one missing;
 * otherwise it casts the root. inflate builds the layout detached and passes it to bind.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar llIconRoot;

  @NonNull
  public final TextView tvMsg;

  public ProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar llIconRoot, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.llIconRoot = llIconRoot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached gives bind the layout root; attaching, if asked, follows through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_main_driver_sdk_ride_ex_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_icon_root;
      // Typed as ProgressBar, so the view behind ll_icon_root must be a ProgressBar or a subclass,
      // or this assignment throws ClassCastException.
      ProgressBar llIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (llIconRoot == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ProgressDialogLayoutBinding((RelativeLayout) rootView, llIconRoot, tvMsg);
    }
    // For example, a layout lacking only tv_msg passes the first lookup and reports tv_msg's full
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
