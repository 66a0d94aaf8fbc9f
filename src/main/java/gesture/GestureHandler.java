/*
 * Declares callbacks for touch input: raw down, move and up points, derived gestures such as tap,
 * drag, zoom, rotate and two-finger move, and events from long press to fling. It also declares
 * queries on whether a gesture has ended or is pending. Each method returns a boolean.
 */
package gesture;

import android.graphics.PointF;

public interface GestureHandler {

    void resetGesture();
    boolean handleTouchDown(float x, float y);
    boolean handleTouchMove(float x, float y);
    boolean handleTouchUp(float x, float y);
    boolean handleTapUp(float x, float y);
    boolean handleDrag(float x, float y);
    boolean handleZoom(float scale);
    boolean handleScaleStep(float spanX);
    boolean handleRotate(PointF firstBegin, PointF second, double spanXInPixel, double spanYInPixel);
    boolean handleTwoFingerMove(PointF firstBegin, PointF second, float sx);

    boolean onDown(float x, float y);
    boolean onUp(float x, float y);
    boolean onLongPress(float x, float y);
    boolean onScroll(float x, float y);
    boolean onFling(float x, float y);
    boolean onDoubleTap(float x, float y);
    boolean onSingleTap(float x, float y);
    boolean isGestureEnded();
    boolean hasPendingGesture();
}
