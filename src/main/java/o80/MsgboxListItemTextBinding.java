/*
 * Binds a message list row: a FrameLayout root containing an item container, a content container,
 * a push time text and a message text. bind resolves the four children in order and aborts on the
 * first one absent, naming it by resource name. inflate feeds the freshly inflated row into bind,
 * adding it to parent afterwards only if asked.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;

public final class MsgboxListItemTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout msgItemLayout;

  @NonNull
  public final KfTextView pushTime;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final KfTextView textContent;

  public MsgboxListItemTextBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout msgItemLayout, @NonNull KfTextView pushTime,
      @NonNull RelativeLayout rlContent, @NonNull KfTextView textContent) {
    this.rootView = rootView;
    this.msgItemLayout = msgItemLayout;
    this.pushTime = pushTime;
    this.rlContent = rlContent;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgboxListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgboxListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row take layout parameters from a list parent
    // without being added to it; adding is left to attachToParent.
    View root = inflater.inflate(R.layout.hh_main_msgbox_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgboxListItemTextBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.msg_item_layout;
      // Null here means no descendant of the root has this id; the root itself is never matched.
      RelativeLayout msgItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgItemLayout == null) {
        break missingId;
      }

      id = R.id.push_time;
      KfTextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // Both containers are RelativeLayouts, so mixing up their ids in this method would still
      // compile and bind without any error.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      KfTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null; the root cast to FrameLayout can still
      // throw ClassCastException.
      return new MsgboxListItemTextBinding((FrameLayout) rootView, msgItemLayout, pushTime,
          rlContent, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
