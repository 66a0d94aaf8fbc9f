// Stand-in for the watermark SDK's view manager (the SDK and its watermark server are not part of this
// project): holds whether a watermark is shown and the answer it shows, and while one is shown
// watches the media store's images for screenshots (the app's ScreenShotObserver).
package com.didiglobal.watermark.view

import android.content.Context
import android.provider.MediaStore
import com.didiglobal.watermark.lifecycle.ScreenShotObserver
import com.didiglobal.watermark.model.WatermarkResponse

object WatermarkViewManager {
    private var response: WatermarkResponse? = null
    private var observer: ScreenShotObserver? = null

    @JvmStatic
    fun isShowing() = observer != null

    @JvmStatic
    fun lastResponse() = response

    fun show(context: Context, response: WatermarkResponse) {
        this.response = response
        if (observer == null) {
            observer = ScreenShotObserver().also {
                context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it)
            }
        }
    }

    fun hide(context: Context) {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }
}
