/*
 * Turns raw touch events into drag callbacks that follow the centroid, the average position of all
 * pointers down. onTouchEvent is the entry point. DOWN and POINTER_DOWN set a baseline centroid.
 * MOVE computes the current centroid, calls onDragBegin once, then calls onDrag on later moves
 * while the listener keeps returning true. UP, CANCEL or a new DOWN end the drag through reset.
 * prevCentroid and currCentroid are shared between the event handler and the delta getters, which
 * the listener reads during its callbacks.
 */
package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class DragDetector {
    public final Context context;
    public final DragDetector.OnDragListener listener;
    public PointF prevCentroid;
    public PointF currCentroid;
    /**
     * tracking is true from the first move until reset; dragging is true only while the listener
     * has accepted the drag, so onDragEnd fires only for accepted drags.
     */
    public boolean dragging;
    public boolean tracking;
    public boolean touchDown;

    public DragDetector(Context context, DragDetector.OnDragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Averages every pointer position; for example (0,0) and (10,20) give (5,10).
     */
    public final PointF calculateCentroid(MotionEvent event) {

        int numPointers = event.getPointerCount();

        float x = 0.0F;
        float y = 0.0F;

        for(int i = 0; i < numPointers; ++i) {

            x += event.getX(i);
            y += event.getY(i);

        }

        return new PointF(x / (float)numPointers, y / (float)numPointers);
    }

    /**
     * Returns 0 while not tracking, which covers the null centroids left by reset. Inside a
     * callback it is the movement since the last accepted event.
     */
    public float getDeltaY() {
        return !this.tracking ? 0.0F : this.currCentroid.y - this.prevCentroid.y;
    }

    /**
     * onDragEnd gets cancelled=false for UP, true for CANCEL or a new touch.
     */
    public final void reset(boolean cancelled) {

        if (this.tracking) {

            this.tracking = false;

            if (this.dragging) {

                this.dragging = false;
                this.listener.onDragEnd(this, cancelled);

            }
        }

        this.prevCentroid = null;
        this.currCentroid = null;

    }

    /**
     * Averages every pointer except the one at skipPointerIndex, dividing by the count minus one;
     * for example (0,0), (10,0) and (20,0) with index 2 skipped give (5,0).
     */
    public final PointF centroidExcluding(MotionEvent event, int skipPointerIndex) {

        float x = 0.0F;
        float y = 0.0F;

        int rem = event.getPointerCount() - 1;

        for(int i = 0; i < event.getPointerCount(); ++i) {

            if (i != skipPointerIndex) {

                x += event.getX(i);
                y += event.getY(i);

            }
        }

        return new PointF(x / (float)rem, y / (float)rem);
    }

    public float getDeltaX() {
        return !this.tracking ? 0.0F : this.currCentroid.x - this.prevCentroid.x;
    }

    public boolean onTouchEvent(MotionEvent event) {

        switch(event.getActionMasked()) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                    this.reset(event.getActionMasked() == MotionEvent.ACTION_CANCEL);

                    break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // Re-baselines on the centroid that now includes the new pointer, so the pointer's
                // arrival is not reported as drag movement.
                this.prevCentroid = this.calculateCentroid(event);

                break;

            case MotionEvent.ACTION_MOVE: {

                if (this.touchDown) {

                    this.currCentroid = this.calculateCentroid(event);

                    if (!this.tracking) {

                        this.tracking = true;
                        // The first move asks the listener whether to drag, and the delta it sees
                        // runs from the DOWN or POINTER_DOWN baseline.
                        this.dragging = this.listener.onDragBegin(this);

                        if (this.dragging) {
                            // The baseline advances only after an accepted callback, so each later
                            // delta is the step since the previous accepted move.
                            this.prevCentroid = this.calculateCentroid(event);
                        }

                    } else if (this.dragging) {

                        // Once onDrag returns false, dragging stays false and no more callbacks
                        // come until reset.
                        this.dragging = this.listener.onDrag(this);

                        if (this.dragging) {
                            this.prevCentroid = this.calculateCentroid(event);
                        }
                    }
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_UP:

                int action = event.getAction();
                // Bits 8 to 15 of the raw action hold the index of the pointer being lifted.
                int i = (action & 0xff00) >> 8;

                // Setting both centroids to the average of the remaining pointers gives a zero
                // delta, so the next move does not jump.
                this.prevCentroid = this.currCentroid = this.centroidExcluding(event, i);

                break;

            case MotionEvent.ACTION_DOWN:

                // A new touch ends any leftover drag as cancelled before starting over.
                this.reset(true);

                this.touchDown = true;
                this.prevCentroid = this.calculateCentroid(event);

                break;

            default:

                break;
        }

        // Always returns false, so the event is never reported as consumed.
        return false;
    }

    public interface OnDragListener {
        boolean onDrag(DragDetector detector);

        boolean onDragBegin(DragDetector detector);

        void onDragEnd(DragDetector detector, boolean cancelled);
    }
}
