/*
 * Preview view contract: takes a PreviewDisplay, follows resume and pause, exposes its View and
 * applies a Matrix transform.
 */
package preview;

import android.graphics.Matrix;
import android.view.View;

import camera.PreviewDisplay;

public interface PreviewView {
    void setPreviewDisplay(PreviewDisplay display);

    void onResume();

    void onPause();

    View getView();

    void setTransform(Matrix matrix);
}
