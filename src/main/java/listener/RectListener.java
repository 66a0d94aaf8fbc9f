/*
 * Callback that receives a changed rectangle, which may be null.
 */
package listener;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectListener {

    void onRectChanged(@Nullable final Rect newRect);

}
