/*
 * Binds one item layout to typed, final view references: a LinearLayout root with an inner content
 * layout, a content label, an icon image and a title label. The inflate overloads inflate the item
 * and defer to bind, which finds the four children by id in a fixed order and stops at the first
 * absent one with an exception. A binding is therefore only constructed once all four children are
 * present.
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

public final class OrderUpdateDestinationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout modifyDestinationCardItemContentLayout;

  @NonNull
  public final KfTextView modifyDestinationCardItemContentTv;

  @NonNull
  public final NetImageView modifyDestinationCardItemIconIv;

  @NonNull
  public final KfTextView modifyDestinationCardItemTitleTv;

  public OrderUpdateDestinationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modifyDestinationCardItemContentLayout,
      @NonNull KfTextView modifyDestinationCardItemContentTv,
      @NonNull NetImageView modifyDestinationCardItemIconIv,
      @NonNull KfTextView modifyDestinationCardItemTitleTv) {
    this.rootView = rootView;
    this.modifyDestinationCardItemContentLayout = modifyDestinationCardItemContentLayout;
    this.modifyDestinationCardItemContentTv = modifyDestinationCardItemContentTv;
    this.modifyDestinationCardItemIconIv = modifyDestinationCardItemIconIv;
    this.modifyDestinationCardItemTitleTv = modifyDestinationCardItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderUpdateDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderUpdateDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root instead of the parent; the parent
    // still shapes the layout params, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.hh_layout_order_update_destination_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderUpdateDestinationItemBinding bind(@NonNull View rootView) {
    // Updated before each search, so on an early break it holds the id of the first missing child;
    // if both the icon and the title are absent, the icon is reported.
    int id;
    missingId: {
      id = R.id.modify_destination_card_item_content_layout;
      LinearLayout modifyDestinationCardItemContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyDestinationCardItemContentLayout == null) {
        break missingId;
      }

      id = R.id.modify_destination_card_item_content_tv;
      KfTextView modifyDestinationCardItemContentTv = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyDestinationCardItemContentTv == null) {
        break missingId;
      }

      id = R.id.modify_destination_card_item_icon_iv;
      NetImageView modifyDestinationCardItemIconIv = (NetImageView) ViewBindings.findChildViewById(rootView, id);
      if (modifyDestinationCardItemIconIv == null) {
        break missingId;
      }

      id = R.id.modify_destination_card_item_title_tv;
      KfTextView modifyDestinationCardItemTitleTv = (KfTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyDestinationCardItemTitleTv == null) {
        break missingId;
      }

      // The root is cast, not searched, so the view passed to bind must be a LinearLayout or a
      // ClassCastException is thrown.
      return new OrderUpdateDestinationItemBinding((LinearLayout) rootView,
          modifyDestinationCardItemContentLayout, modifyDestinationCardItemContentTv,
          modifyDestinationCardItemIconIv, modifyDestinationCardItemTitleTv);
    }
    // getResourceName maps the integer id to its qualified resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
