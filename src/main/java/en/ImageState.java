/*
 * Snapshot of an image view's geometry: several rectangles, a center point, scale, rotation and
 * scale type.
 */
package en;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageState {
    public RectF rect = new RectF();
    public RectF cropRect = new RectF();
    public RectF imageRect = new RectF();
    public RectF displayRect = new RectF();
    public PointF center = new PointF();
    public float scale;
    public float rotation;
    public ImageView.ScaleType scaleType;

    /**
     * Each rect and the center are copied into the fields' own instances via set, so later changes
     * to the caller's objects do not alter this snapshot.
     */
    public ImageState(RectF rect, RectF cropRect, RectF imageRect, RectF displayRect, PointF center, float scale, float rotation, ImageView.ScaleType scaleType) {
        this.rect.set(rect);
        this.cropRect.set(cropRect);
        this.imageRect.set(imageRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.displayRect.set(displayRect);
        this.center.set(center);
    }
}
