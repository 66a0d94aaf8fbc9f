/*
 * Turns two-finger gestures into rotation steps: on each move it takes the angle of the line
 * through pointers 0 and 1, subtracts the previous angle, and reports the difference in degrees
 * with the pointers' midpoint.
 */
package en;

import android.view.MotionEvent;

public class TwoFingerRotateDetector {
    /**
     * Steps larger than this are dropped, such as atan jumping from near 90 to near -90 degrees.
     */
    public static final int MAX_ANGLE_DELTA = 120;
    public final OnRotateListener listener;
    public float x0;
    public float y0;
    public float x1;
    public float y1;
    public float slope;
    public float prevSlope;

    public TwoFingerRotateDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    public final float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        // Vertically aligned fingers divide by zero, giving an infinite slope, which atan maps to
        // ±90 degrees.
        return (y1 - y0) / (x1 - x0);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    prevSlope = computeSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    slope = computeSlope(event);
                    // Example: slope 1 then slope 0 gives 0 - 45 = -45 degrees.
                    double angleDelta = Math.toDegrees(Math.atan(slope)) - Math.toDegrees(Math.atan(prevSlope));
                    if (Math.abs(angleDelta) <= MAX_ANGLE_DELTA) {
                        listener.onRotate((float) angleDelta, (x1 + x0) / 2f, (y1 + y0) / 2f);
                    }
                    prevSlope = slope;
                }
                break;
        }
    }
}
