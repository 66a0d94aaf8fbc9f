/*
 * Adapts Glide's CustomTarget callbacks to a TargetWrapper. Glide calls each lifecycle or load
 * method, which runs the base CustomTarget handling where there is one and then passes the same
 * arguments on to the wrapper. With a null wrapper, every callback does only the base handling.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import target.TargetWrapper

/**
 * Width and height go straight to CustomTarget as the fixed size Glide loads the resource at.
 */
class CustomTargetWrapper<T>(
    private val targetWrapper: TargetWrapper<T>?,
    width: Int, height: Int
) : CustomTarget<T>(width, height) {

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    /**
     * No super call here, because CustomTarget leaves this method abstract.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        // The transition is dropped, so the wrapper receives only the loaded resource.
        targetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }
}
