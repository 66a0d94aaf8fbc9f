package k6;

import android.graphics.Rect;

/**
 * Receives the display cutout rect at the top of the screen, or null when there is none.
 */
public interface CutoutCallback {
    void onResult(Rect rect);
}
