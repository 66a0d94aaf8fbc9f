/*
 * Wraps the pick-up title bar layout in typed fields. The layout has a RelativeLayout root with
 * from and to rows, their images, a divider, a time row and a start-navigation button. The inflate
 * overloads build the tree and pass its root to bind. bind looks up eleven children in order and
 * uses the root itself for mainLayout. It returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addrLayout;

  @NonNull
  public final LinearLayout btnStartNavi;

  @NonNull
  public final TextView btnTextStartNavi;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView imgTo;

  /**
   * layoutNavi is a nested RelativeLayout found by id, distinct from mainLayout, which is the
   * root.
   */
  @NonNull
  public final RelativeLayout layoutNavi;

  /**
   * mainLayout and rootView always refer to the same object, because bind fills both from the
   * root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addrLayout,
      @NonNull LinearLayout btnStartNavi, @NonNull TextView btnTextStartNavi,
      @NonNull View divider, @NonNull ImageView imgFrom, @NonNull LinearLayout imgLayout,
      @NonNull ImageView imgTo, @NonNull RelativeLayout layoutNavi,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView txtFrom, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.addrLayout = addrLayout;
    this.btnStartNavi = btnStartNavi;
    this.btnTextStartNavi = btnTextStartNavi;
    this.divider = divider;
    this.imgFrom = imgFrom;
    this.imgLayout = imgLayout;
    this.imgTo = imgTo;
    this.layoutNavi = layoutNavi;
    this.mainLayout = mainLayout;
    this.timeLayout = timeLayout;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout parameters. The view
    // is added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_main_gopick_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; later ids are not examined.
      id = R.id.addr_layout;
      LinearLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.btn_start_navi;
      LinearLayout btnStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavi == null) {
        break missingId;
      }

      id = R.id.btn_text_start_navi;
      TextView btnTextStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnTextStartNavi == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_from;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_to;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.layout_navi;
      RelativeLayout layoutNavi = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavi == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the search only covers views below the
      // root, so the root's own id would never match. This cast sits after eight lookups. A root
      // that is not a RelativeLayout therefore throws ClassCastException only if all eight of
      // those views are present; otherwise the missing-view error comes first.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // This casts the same root object a second time, for the rootView field.
      return new TitleBarBinding((RelativeLayout) rootView, addrLayout, btnStartNavi,
          btnTextStartNavi, divider, imgFrom, imgLayout, imgTo, layoutNavi, mainLayout, timeLayout,
          txtFrom, txtTo);
    }
    // Example: if txt_to alone is absent, ten lookups pass and id holds R.id.txt_to. The message
    // then ends with that resource's "package:id/txt_to" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
