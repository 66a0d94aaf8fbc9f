/*
 * Measures a two-pointer pinch: the distance between pointers 0 and 1 now versus in a saved
 * earlier event, their midpoint, and each pointer's travel since the pinch began. A second pointer
 * arriving starts the gesture, saves copies of the event and asks onScaleBegin whether to proceed.
 * While the pinch is in progress, MOVE refreshes the derived values through updateState and may
 * call onScale. A pointer lift or UP calls onScaleEnd(false), and CANCEL calls onScaleEnd(true).
 * The detector owns its copies in prevEvent and currEvent and recycles them when the gesture ends.
 * The getters read shared fields, so they reflect the last event passed in.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;

public class ScaleDetector {

    /**
     * Minimum ratio of current to previous pressure sum for onScale to be called; a sum falling
     * from 1.0 to 0.6 gives 0.6, so that move is skipped.
     */
    public static final float QUICK_SCALE_THRESHOLD = 0.67f;
    public final Context context;
    public final OnScaleListener listener;
    public float focusX;
    public float focusY;
    public float currPressureSum;
    public float prevPressureSum;
    public float currVectorX;
    public float currVectorY;
    public float prevVectorX;
    public float prevVectorY;
    /**
     * The three cached values use -1 to mean not yet computed, and updateState resets them for
     * every event.
     */
    public float cachedPrevVectorLength;
    public float cachedCurrVectorLength;
    public float cachedScaleFactor;
    public boolean inProgress;
    public long timeDelta;
    /**
     * True when pointer 1 started with a y no greater than pointer 0's, which makes pointer 1 the
     * primary one for the Primary and Secondary getters; for example downY0 300 and downY1 200
     * give true.
     */
    public boolean swapped;
    public float downX0;
    public float downY0;
    public float downX1;
    public float downY1;
    public float currX0;
    public float currY0;
    public float currX1;
    public float currY1;
    /**
     * Record which of pointers 0 and 1 has lifted; both are cleared when a gesture starts.
     */
    public boolean firstPointerUp;
    public boolean secondPointerUp;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;

    public ScaleDetector(Context context, OnScaleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public long getTimeDelta() {
        return this.timeDelta;
    }

    /**
     * Returns the primary pointer's x travel since the gesture began; the other span getters
     * follow the same pattern for y and for the secondary pointer.
     */
    public float getPrimaryXSpan() {
        return this.swapped ? this.currX1 - this.downX1 : this.currX0 - this.downX0;
    }

    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        if (!this.inProgress) {

            // Comparing the raw action matches only a pointer-down at index 0 or 1, and the count
            // check ensures both pointers exist.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_2_DOWN) && event.getPointerCount() >= 2) {

                this.downX0 = event.getX(0);
                this.downY0 = event.getY(0);
                this.downX1 = event.getX(1);
                this.downY1 = event.getY(1);

                this.currX1 = this.downX1;
                this.currY1 = this.downY1;
                this.currX0 = this.downX0;
                this.currY0 = this.downY0;

                this.firstPointerUp = false;
                this.secondPointerUp = false;

                // Recycles copies left from any earlier gesture before taking new ones.
                this.recycleEvents();

                this.swapped = this.downY1 <= this.downY0;

                // With prevEvent a copy of this same event, the current and previous vectors
                // match, so onScaleBegin sees a factor of 1 and a timeDelta of 0.
                this.prevEvent = MotionEvent.obtain(event);
                this.timeDelta = 0L;

                this.updateState(event);

                // If the listener declines, inProgress stays false and the next qualifying
                // pointer-down tries again.
                this.inProgress = this.listener.onScaleBegin(this);
            }
        } else {

            switch (action) {

                // UP falls through both pointer-up cases. Each of the three up actions reaches the
                // check below with at least one flag set, so each one ends the gesture.
                case MotionEvent.ACTION_UP:

                    this.firstPointerUp = true;
                    this.secondPointerUp = true;

                case MotionEvent.ACTION_POINTER_UP: {

                    if (this.firstPointerUp) {
                        this.secondPointerUp = true;
                    }

                    this.firstPointerUp = true;
                }

                case MotionEvent.ACTION_POINTER_2_UP:

                    if (action == MotionEvent.ACTION_POINTER_2_UP) {
                        if (this.secondPointerUp) {
                            this.firstPointerUp = true;
                        }

                        this.secondPointerUp = true;
                    }

                    if (this.firstPointerUp || this.secondPointerUp) {

                        // Refreshes the values from the lifting event so onScaleEnd reads the
                        // final positions.
                        this.updateState(event);
                        int x = event.getAction();
                        // Bits 8 to 15 of the raw action hold the index of the lifted pointer.
                        int i = (x & 0xff00) >> 8;
                        // focus moves to the pointer that stays down
                        int j = i == 0 ? 1 : 0;

                        this.focusX = event.getX(j);
                        this.focusY = event.getY(j);

                        // onScaleEnd runs before recycleEvents, so getters such as
                        // getCurrentEventTime still have currEvent during the callback.
                        this.listener.onScaleEnd(this, false);
                        this.inProgress = false;
                        this.recycleEvents();
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    this.listener.onScaleEnd(this, true);
                    this.inProgress = false;
                    this.recycleEvents();

                    break;

                case MotionEvent.ACTION_MOVE: {

                    this.updateState(event);

                    // The && skips onScale when pressure drops past the threshold. prevEvent
                    // advances only after onScale returns true, so the factor stays measured from
                    // the last accepted event: lengths 100, 120 and 150 with the middle move
                    // declined give 1.5. Declining does not end the gesture.
                    if (this.currPressureSum / this.prevPressureSum > QUICK_SCALE_THRESHOLD && this.listener.onScale(this)) {
                        this.prevEvent.recycle();
                        this.prevEvent = MotionEvent.obtain(event);
                    }

                    break;
                }

                default:

                    break;
            }
        }

        return false;
    }

    /**
     * Each field is set to null after recycling, so a later call cannot recycle the same copy
     * twice.
     */
    public final void recycleEvents() {

        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }

        if (this.currEvent != null) {
            this.currEvent.recycle();
            this.currEvent = null;
        }
    }

    public float getFocusX() {
        return this.focusX;
    }

    public float getCurrentYSecondary() {
        return !this.swapped ? this.currY1 : this.currY0;
    }

    public float getPrimaryYSpan() {
        return this.swapped ? this.currY1 - this.downY1 : this.currY0 - this.downY0;
    }

    public boolean isInProgress() {
        return this.inProgress;
    }

    public float getCurrentXSecondary() {
        return !this.swapped ? this.currX1 : this.currX0;
    }

    public float getSecondaryXSpan() {
        return !this.swapped ? this.currX1 - this.downX1 : this.currX0 - this.downX0;
    }

    public float getFocusY() {
        return this.focusY;
    }

    /**
     * Length of the pointer-1-minus-pointer-0 vector in prevEvent, computed at most once per
     * updateState.
     */
    public float getPrevVectorLength() {
        if (this.cachedPrevVectorLength == -1.0F) {

            float prevVectorX = this.prevVectorX;
            float prevVectorY = this.prevVectorY;

            this.cachedPrevVectorLength = (float) Math.sqrt(prevVectorX * prevVectorX + prevVectorY * prevVectorY);

        }

        return this.cachedPrevVectorLength;
    }

    public float getCurrVectorLength() {
        if (this.cachedCurrVectorLength == -1.0F) {

            float currVectorX = this.currVectorX;
            float currVectorY = this.currVectorY;

            this.cachedCurrVectorLength = (float) Math.sqrt(currVectorX * currVectorX + currVectorY * currVectorY);

        }

        return this.cachedCurrVectorLength;
    }

    /**
     * Ratio of current to previous pointer distance; a previous vector (100,0) and a current one
     * (150,0) give 1.5, and spreading fingers give values above 1.
     */
    public float getScaleFactor() {
        if (this.cachedScaleFactor == -1.0F) {
            this.cachedScaleFactor = this.getCurrVectorLength() / this.getPrevVectorLength();
        }

        return this.cachedScaleFactor;
    }

    public float getCurrentYPrimary() {
        return this.swapped ? this.currY1 : this.currY0;
    }

    public float getSecondaryYSpan() {
        return !this.swapped ? this.currY1 - this.downY1 : this.currY0 - this.downY0;
    }
    
    /**
     * Needs prevEvent set and both events holding at least two pointers, because it reads indices
     * 0 and 1 of each.
     */
    public final void updateState(MotionEvent event) {

        MotionEvent currEvent = this.currEvent;

        if (currEvent != null) {
            currEvent.recycle();
        }

        // obtain makes a copy the detector owns and must recycle, so the old copy is released
        // first.
        this.currEvent = MotionEvent.obtain(event);

        this.cachedCurrVectorLength = -1.0F;
        this.cachedPrevVectorLength = -1.0F;
        this.cachedScaleFactor = -1.0F;

        MotionEvent prevEvent = this.prevEvent;

        float prevPointerX0 = prevEvent.getX(0);
        float prevPointerY0 = prevEvent.getY(0);
        float prevPointerX1 = prevEvent.getX(1);
        float prevPointerY1 = prevEvent.getY(1);

        float currPointerX0 = event.getX(0);
        float currPointerY0 = event.getY(0);
        float currPointerX1 = event.getX(1);
        float currPointerY1 = event.getY(1);

        float currVectorX = currPointerX1 - currPointerX0;
        float currVectorY = currPointerY1 - currPointerY0;
        float prevVectorNewX = prevPointerX1 - prevPointerX0;
        float prevVectorNewY = prevPointerY1 - prevPointerY0;

        this.prevVectorX = prevVectorNewX;
        this.prevVectorY = prevVectorNewY;
        this.currVectorX = currVectorX;
        this.currVectorY = currVectorY;

        // Midpoint of the two current pointers, half the vector added to pointer 0; (100,200) and
        // (300,400) give (200,300).
        this.focusX = 0.5F * currVectorX + currPointerX0;
        this.focusY = 0.5F * currVectorY + currPointerY0;

        // Milliseconds between this event and the last accepted one.
        this.timeDelta = event.getEventTime() - prevEvent.getEventTime();
        this.currPressureSum = event.getPressure(0) + event.getPressure(1);
        this.prevPressureSum = prevEvent.getPressure(0) + prevEvent.getPressure(1);

        this.currX0 = currPointerX0;
        this.currY0 = currPointerY0;
        this.currX1 = currPointerX1;
        this.currY1 = currPointerY1;
    }

    public float getCurrentXPrimary() {
        return this.swapped ? this.currX1 : this.currX0;
    }

    /**
     * Reads currEvent, which is set only between updateState and the next recycleEvents.
     */
    public long getCurrentEventTime() {
        return this.currEvent.getEventTime();
    }

    public interface OnScaleListener {
        boolean onScaleBegin(ScaleDetector detector);

        boolean onScale(ScaleDetector detector);

        void onScaleEnd(ScaleDetector detector, boolean cancelled);
    }

    /**
     * Accepts every begin and scale call and ignores the end, so a subclass can override only the
     * callbacks it needs.
     */
    public static class SimpleOnScaleListener implements OnScaleListener {
        @Override
        public boolean onScale(ScaleDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleDetector scaleGestureDetector, boolean cancelled) {
            // Intentionally empty
        }
    }

}
