/*
 * Callback that receives a rotation step in degrees and its pivot point.
 */
package en;

public interface OnRotateListener {
    void onRotate(float angle, float anchorX, float anchorY);
}
