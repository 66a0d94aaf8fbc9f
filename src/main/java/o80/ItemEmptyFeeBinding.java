/*
 * Binds a ConstraintLayout row holding an image view and a title text view. inflate builds the
 * tree and passes it to bind. bind looks up each child by id and fails with the name of the first
 * one absent; otherwise it casts the root and returns all three views together.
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
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class ItemEmptyFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetImageView ivImg;

  @NonNull
  public final KfTextView tvTitle;

  public ItemEmptyFeeBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView ivImg,
      @NonNull KfTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row itself; attaching, when asked,
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_item_empty_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFeeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      // Searches below rootView, not the root itself, and yields null when no descendant carries
      // the id.
      NetImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KfTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEmptyFeeBinding((ConstraintLayout) rootView, ivImg, tvTitle);
    }
    // id still holds the lookup that failed; for example, if ivImg is found and tvTitle is not,
    // this names the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
