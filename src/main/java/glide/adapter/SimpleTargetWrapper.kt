/*
 * Forwards SimpleTarget callbacks to an optional TargetWrapper. Each callback except
 * onResourceReady runs the base SimpleTarget handling first, including onLoadCleared, and then
 * passes its arguments to the wrapper. A null wrapper turns the forwarding into a no-op.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import target.TargetWrapper

/**
 * The no-argument SimpleTarget constructor asks Glide for the resource at its original size.
 */
class SimpleTargetWrapper<Z>(
    private val targetWrapper: TargetWrapper<Z>?
) : SimpleTarget<Z>() {

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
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

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        // Only the resource is passed on, and the transition is ignored.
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
