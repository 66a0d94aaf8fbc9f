/*
 * Binds a small item layout whose ConstraintLayout root holds a network image. Both inflate
 * overloads create the tree and call bind, which looks up the one child by id and reuses the root
 * for the layout field.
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

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

public final class EndDetailTagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetImageView tagIcon;

  @NonNull
  public final ConstraintLayout tagLayout;

  public EndDetailTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetImageView tagIcon, @NonNull ConstraintLayout tagLayout) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDetailTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndDetailTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_end_detail_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDetailTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is the only child that is searched, so it is the only id that can appear in the
      // failure message.
      id = R.id.tag_icon;
      NetImageView tagIcon = (NetImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root view itself is the tag layout
      ConstraintLayout tagLayout = (ConstraintLayout) rootView;

      // The same object fills both rootView and tagLayout, so getRoot and tagLayout always refer
      // to one view.
      return new EndDetailTagItemBinding(tagLayout, tagIcon, tagLayout);
    }
    // Reached only when tag_icon is absent, since no other lookup can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
