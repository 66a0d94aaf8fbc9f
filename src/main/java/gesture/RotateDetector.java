/*
 * Tracks the angle of the line between two pointers and reports its change through
 * OnRotateListener. POINTER_DOWN with exactly two pointers sets the baseline angle and midpoint.
 * Each MOVE measures the current angle, calls onRotateBegin once and then onRotate while the
 * listener keeps accepting, and then moves the baseline to the current angle. Lifting one of three
 * pointers re-baselines on the remaining two. Lifting down to one pointer, UP or CANCEL ends the
 * rotation through stopRotation, which calls onRotateEnd only for an accepted rotation.
 */
package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class RotateDetector {

    public final Context context;
    public final OnRotateListener listener;
    public PointF focusPoint;
    public float startAngle;
    public float currAngle;
    public boolean twoPointersDown;
    public boolean started;
    public boolean rotating;

    public RotateDetector(Context context, OnRotateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads only pointers 0 and 1, so the event must hold at least two pointers.
     */
    public static PointF calculateMidpoint(MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2.0F;
        float y = (event.getY(0) + event.getY(1)) / 2.0F;
        return new PointF(x, y);
    }

    /**
     * Gives the angle in degrees, between -180 and 180, of the vector from pointer 1 to pointer 0;
     * for example pointer 0 at (0,10) and pointer 1 at (0,0) give 90.
     */
    public static float calculateAngle(MotionEvent event) {

        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);

        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    public final void resetState() {

        this.twoPointersDown = false;
        this.started = false;
        this.rotating = false;
        this.startAngle = 0.0F;
        this.currAngle = 0.0F;
        this.focusPoint = null;

    }

    /**
     * Null until the first two-pointer move has started a rotation.
     */
    public PointF getFocusPoint() {
        return !this.started ? null : this.focusPoint;
    }

    /**
     * Returns true only when a rotation had started, and onTouchEvent passes that back as its
     * result.
     */
    public final boolean stopRotation() {

        if (!this.started) {
            return false;
        } else {

            this.started = false;

            if (this.rotating) {

                this.listener.onRotateEnd(this);
                this.rotating = false;

            }

            this.resetState();

            return true;
        }
    }

    /**
     * For example, startAngle 170 and currAngle -170 differ by -340, which IEEEremainder turns
     * into 20.
     */
    public float getRotationDelta() {
        // wrapped into [-180, 180], so a small turn across the +-180 line stays small
        return !this.started ? 0.0F : (float) Math.IEEEremainder(this.currAngle - this.startAngle, 360.0);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch(event.getActionMasked()) {

            case MotionEvent.ACTION_UP:
                result = this.stopRotation();
                this.resetState();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                this.twoPointersDown = 2 == event.getPointerCount();

                if (this.twoPointersDown) {

                    // Start and current angle are equal here, so the delta stays 0 until the first
                    // move.
                    this.startAngle = this.currAngle = calculateAngle(event);
                    this.focusPoint = calculateMidpoint(event);

                }

                break;

            case MotionEvent.ACTION_MOVE: {

                if (this.twoPointersDown) {

                    this.currAngle = calculateAngle(event);
                    if (!this.started) {

                        this.started = true;
                        // The begin callback sees the turn measured from the pointer-down
                        // baseline.
                        this.rotating = this.listener.onRotateBegin(this);

                    } else if (this.rotating) {
                        this.rotating = this.listener.onRotate(this);
                    }

                    if (this.rotating) {
                        // Moving the baseline after each accepted callback makes the next delta
                        // the turn since that event. A rejected rotation gets no further callbacks
                        // until it stops.
                        this.startAngle = this.currAngle;
                    }

                    result = true;
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_UP:

                // two pointers remain once one of three is lifted
                this.twoPointersDown = 3 == event.getPointerCount();

                if (this.twoPointersDown) {

                    // the lifted pointer is still in the event: use the two others
                    int a = event.getActionIndex() == 0 ? 1 : 0;
                    // For example, lifting index 1 picks a=0 and b=2, lifting 0 picks 1 and 2, and
                    // lifting 2 picks 0 and 1.
                    int b = event.getActionIndex() == 2 ? 1 : 2;
                    this.startAngle = this.currAngle = (float) Math.toDegrees(Math.atan2(event.getY(a) - event.getY(b), event.getX(a) - event.getX(b)));
                    this.focusPoint = new PointF((event.getX(a) + event.getX(b)) / 2.0F, (event.getY(a) + event.getY(b)) / 2.0F);

                } else if (2 == event.getPointerCount()) {
                    // Two pointers before the lift means one remains, so the rotation ends;
                    // twoPointersDown is already false here.
                    result = this.stopRotation();
                }

                break;

            case MotionEvent.ACTION_DOWN:

                // A fresh touch clears all state without calling the listener.
                this.resetState();
                break;

            case MotionEvent.ACTION_CANCEL:

                result = this.stopRotation();
                break;

            default:

                break;
        }

        return result;
    }

    public interface OnRotateListener {
        boolean onRotateBegin(RotateDetector detector);

        boolean onRotate(RotateDetector detector);

        void onRotateEnd(RotateDetector detector);
    }
}
