/*
 * Holds an antialiased, round-capped paint and pending and timing state for a ring drawn over a
 * capture activity. The activity is the Context used to read screen density, and its controller's
 * busy state decides whether the pending flag can be set. startTiming and stopTiming form a pair
 * around one start timestamp.
 */
package po;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ProgressRingDrawer {
    public static final float HALF_RATIO = 0.5f;

    public final Paint paint;
    public final float density;
    public final float strokeWidth;

    public final CaptureExtendActivity activity;

    public boolean isPending;
    public boolean isSubmitted;
    public boolean isTiming;
    public long startTime;

    public ProgressRingDrawer(CaptureExtendActivity activity) {
        this.activity = activity;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        density = getContext().getResources().getDisplayMetrics().density;
        // One density-independent pixel, rounded up by half a pixel
        strokeWidth = density * 1.0f + HALF_RATIO;
        // For example, at density 3.0 the stroke width comes out as 3.0 + 0.5 = 3.5 px.
        paint.setStrokeWidth(strokeWidth);
    }

    public void reset() {
    }

    public void onDraw(Canvas canvas) {
    }

    public final Context getContext() {
        return activity;
    }

    public final void drawProgress(Canvas canvas, long elapsedTime) {
    }

    public void setPending(boolean pending) {
        // Pending is set only when requested while the controller is idle; every other case clears
        // both pending and submitted.
        if (pending && !this.activity.getController().isBusy()) {
            this.isPending = true;
        } else{
            this.isPending = false;
            this.isSubmitted = false;
        }
    }

    public void startTiming(boolean status) {
        // A second call while already timing keeps the first startTime, and status false is
        // ignored.
        if (status && !isTiming) {
            isTiming = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void stopTiming() {
        if (isTiming) {
            isTiming = false;
            // A startTime of 0 means no timing is in progress.
            startTime = 0;
        }
    }
}
