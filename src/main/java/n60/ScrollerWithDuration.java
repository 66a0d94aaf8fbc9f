/*
 * Scroller whose every scroll runs for the duration field, 300 ms unless setDuration changes it,
 * with a linear interpolator by default; both startScroll overloads ignore any duration a caller
 * passes.
 */
package n60;

import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class ScrollerWithDuration extends Scroller {
    public int duration = 300;

    public ScrollerWithDuration(Context context) {
        this(context, new LinearInterpolator());
    }

    /**
     * Affects only scrolls started after the call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ScrollerWithDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, this.duration);
    }
}
