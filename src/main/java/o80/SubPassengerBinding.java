/*
 * Binds a ConstraintLayout-rooted layout to its two image views, a text view, a plain View and an
 * unread message count view. inflate builds the view and calls bind. bind finds each child by its
 * m-prefixed ID in order. On the first miss it throws a NullPointerException carrying that ID's
 * resource name.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.foundation.im.ImUnReadMsgCountView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class SubPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetailMore;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final KfTextView tvSubPsg;

  @NonNull
  public final View vGradientView;

  @NonNull
  public final ImUnReadMsgCountView viewSubPsgImCount;

  /**
   * Field names drop the leading m of their resource IDs, so mIvDetailMore is held as
   * ivDetailMore. The constructor only stores what bind found.
   */
  public SubPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDetailMore, @NonNull AppCompatImageView ivIcon,
      @NonNull KfTextView tvSubPsg, @NonNull View vGradientView,
      @NonNull ImUnReadMsgCountView viewSubPsgImCount) {
    this.rootView = rootView;
    this.ivDetailMore = ivDetailMore;
    this.ivIcon = ivIcon;
    this.tvSubPsg = tvSubPsg;
    this.vGradientView = vGradientView;
    this.viewSubPsgImCount = viewSubPsgImCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root for bind even when parent is
    // given; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.hh_main_view_subpassenger, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPassengerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this block means a lookup returned null. For example, a missing mTvSubPsg stops
    // the search after the two image views, with id set to R.id.mTvSubPsg.
    missingId: {
      id = R.id.mIvDetailMore;
      AppCompatImageView ivDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMore == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mTvSubPsg;
      KfTextView tvSubPsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPsg == null) {
        break missingId;
      }

      id = R.id.mVGradientView;
      View vGradientView = ViewBindings.findChildViewById(rootView, id);
      if (vGradientView == null) {
        break missingId;
      }

      id = R.id.mViewSubPsgImCount;
      ImUnReadMsgCountView viewSubPsgImCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSubPsgImCount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and it runs only after all five
      // children were found.
      return new SubPassengerBinding((ConstraintLayout) rootView, ivDetailMore, ivIcon, tvSubPsg,
          vGradientView, viewSubPsgImCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
