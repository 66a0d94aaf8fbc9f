/*
 * Shows a road-name label at the bottom of a map: a horizontal layout holding a hidden animated
 * icon and bold single-line text, added to the map view on construction. Normally it shows the
 * last route name. While forecastTraffic reports enabled VDR info, it shows that text with the
 * icon animating instead. Day and night themes swap the text colour, nine-patch background and
 * icon animation. Each text or position change re-runs layoutAt with the stored insets and bottom
 * margin.
 */
package routelabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;

import vdr.VdrInfo;

public class RouteNameLabel {

    public static final String DAY_BG_ASSET = "map/cur_route_name.9.png";
    public static final int NIGHT_TEXT_COLOR = -1446411;

    public static final String NIGHT_BG_ASSET = "map/cur_route_name_night.9.png";
    public static final int DAY_TEXT_COLOR = -14143945;

    public static final String UNNAMED_ROAD = "无名路";

    public static final String RAMP = "匝道";
    /**
     * Drawable currently on the icon; replaced on every theme change and animated only while
     * vdrShowing is true.
     */
    public AnimationDrawable animDraw;
    public final Context context;
    public LinearLayout hsllayout;
    public ImageView icon;
    /**
     * iconMarginBottom, iconX and iconY hold the bottom margin and the left and right insets from
     * the last updateLabelPosition, reused by layoutAt whenever the text changes.
     */
    public int iconMarginBottom;
    public int iconX;
    public int iconY;
    public DidiMap map;
    /**
     * Last value from setMaxSpeedVisible, already forced to false when the text shown at that time
     * was an invalid name; forecastTraffic reads it when VDR turns off.
     */
    public boolean maxSpeedVisible;
    /**
     * While true, setRouteName only records the name and setMaxSpeedVisible only records the flag,
     * so the VDR text and visibility stay in place.
     */
    public boolean vdrShowing;
    public String routeName;
    public TextView textView;
    public LinearLayout wrapperLayout;

    public RouteNameLabel(Context context, DidiMap map) {
        this.vdrShowing = false;
        this.iconX = 0;
        this.iconY = 0;
        this.iconMarginBottom = 0;
        this.context = context;
        this.map = map;
        initViews();
    }

    public final void initViews() {
        this.textView = new TextView(this.context);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0f);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setSingleLine();
        this.textView.setText("");
        this.textView.setPadding(12, 0, 12, 2);
        this.textView.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.hsllayout = new LinearLayout(this.context);
        this.hsllayout.setOrientation(LinearLayout.HORIZONTAL);
        this.hsllayout.setGravity(Gravity.CENTER);
        this.hsllayout.setLayoutParams(wrap);
        this.icon = new ImageView(this.context);
        this.hsllayout.addView(this.icon, wrap);
        this.hsllayout.addView(this.textView, wrap);
        this.icon.setVisibility(View.GONE);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the initial placement; layoutAt switches to bottom-left with an explicit margin.
        flParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.map.getMapView().addView(this.hsllayout, flParams);
        setIconForMode(this.icon, false);
        applyTheme(false);
    }

    public final void setIconForMode(ImageView iconImage, boolean nightMode) {
        AnimationDrawable animationDrawable = this.animDraw;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        iconImage.setImageResource(nightMode ? R.drawable.vdr_night_icon_animate : R.drawable.vdr_day_icon_animate);
        // The cast requires both icon resources to be AnimationDrawables; starting or stopping per
        // vdrShowing keeps the icon animating across a theme switch during VDR.
        this.animDraw = (AnimationDrawable) iconImage.getDrawable();
        if (this.vdrShowing) {
            this.animDraw.start();
        } else {
            this.animDraw.stop();
        }
    }

    public final void applyTheme(boolean nightMode) {
        this.textView.setTextColor(nightMode ? NIGHT_TEXT_COLOR : DAY_TEXT_COLOR);
        // If loading the background fails, the exception is printed and the icon keeps its old
        // theme, though the text colour has already changed.
        try {
            Bitmap loadBitmapImage = BitmapUtil.getBitmapFromAsset(this.context, nightMode ? NIGHT_BG_ASSET : DAY_BG_ASSET);
            NinePatchDrawable nineBitmapDrawable = BitmapUtil.getNinePathDrawableFromBitmap(this.context, loadBitmapImage);
            this.hsllayout.setBackgroundDrawable(nineBitmapDrawable);
            setIconForMode(this.icon, nightMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Empty, unnamed-road and ramp names are not shown.
    public final boolean isInvalidName(String name) {
        return TextUtils.isEmpty(name) || UNNAMED_ROAD.equals(name) || RAMP.equals(name);
    }

    public void destroy() {
        this.map.getMapView().removeView(this.hsllayout);
        this.hsllayout = null;
        this.textView = null;
        this.map = null;
    }

    public void forecastTraffic(VdrInfo traffic) {
        // Enabled VDR shows the label whatever the route name, replacing the text with the VDR
        // text.
        if (traffic.enabled) {
            this.hsllayout.setVisibility(View.VISIBLE);
            this.icon.setVisibility(View.VISIBLE);
            this.textView.setText(traffic.text);
            this.vdrShowing = true;
            AnimationDrawable animationDrawable = this.animDraw;
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            // Turning VDR off restores the stored route name and shows the label only if that name
            // is valid and maxSpeedVisible is set.
            this.hsllayout.setVisibility(!isInvalidName(this.routeName) && this.maxSpeedVisible ? View.VISIBLE : View.GONE);
            this.icon.setVisibility(View.GONE);
            this.textView.setText(this.routeName);
            this.vdrShowing = false;
            AnimationDrawable animationDrawable = this.animDraw;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // Re-laid out because the text width changed and the centering depends on the measured
        // width.
        layoutAt(this.iconX, this.iconY, this.iconMarginBottom);
    }

    public void setMaxSpeedVisible(boolean visible) {
        // Checks the text on screen, which during VDR is the VDR text rather than routeName.
        if (isInvalidName(this.textView.getText().toString())) {
            visible = false;
        }
        this.maxSpeedVisible = visible;
        // During VDR only the flag is stored; forecastTraffic applies it when VDR ends.
        if (!this.vdrShowing) {
            int visibility = View.VISIBLE;
            if (!visible) {
                visibility = View.GONE;
            }
            if (this.hsllayout.getVisibility() != visibility) {
                this.hsllayout.setVisibility(visibility);
            }
        }
    }

    public void setNightMode(boolean nightMode) {
        applyTheme(nightMode);
    }

    public void setRouteName(String name) {
        this.routeName = name;
        // An invalid name hides the label, but a valid one does not show it; visibility comes back
        // only through setMaxSpeedVisible or forecastTraffic.
        if (isInvalidName(name)) {
            this.hsllayout.setVisibility(View.GONE);
        }
        if (!this.vdrShowing) {
            this.textView.setText(name);
        }
        layoutAt(this.iconX, this.iconY, this.iconMarginBottom);
    }

    public void updateLabelPosition(int defaultY, int slopeEndY, int anchorX, int anchorY) {
        // The first argument becomes the left inset, the third the right inset and the fourth
        // minus 6 the bottom margin; e.g. (40, any, 60, 200) stores 40, 60 and 194.
        this.iconMarginBottom = anchorY - 6;
        this.iconX = defaultY;
        this.iconY = anchorX;
        layoutAt(defaultY, anchorX, this.iconMarginBottom);
    }

    // Centers the label horizontally between the left and right insets.
    public final void layoutAt(int xPos, int yPos, int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.hsllayout.getLayoutParams();
        if (layoutParams != null) {
            int mapWidth = this.map != null ? this.map.getMapView().getWidth() : this.context.getResources().getDisplayMetrics().widthPixels;
            this.hsllayout.measure(-2, -2);
            int width = this.hsllayout.getMeasuredWidth();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Example: map width 1080, insets 40 and 60, label width 300 gives (1080 - 40 - 60) /
            // 2 = 490, minus 150 is 340, plus 40 is a left margin of 380, so the label spans 380
            // to 680 around the gap's centre at 530.
            layoutParams.leftMargin = xPos + ((((mapWidth - xPos) - yPos) / 2) - (width / 2));
            layoutParams.bottomMargin = bottom;
            this.hsllayout.setLayoutParams(layoutParams);
        }
    }

    public float measureHeight() {
        this.hsllayout.measure(-2, -2);
        return this.hsllayout.getMeasuredHeight();
    }
}
