package imageloader

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * R is the type passed to onResourceReady. The resource, the exception and the model may each
 * arrive as null.
 */
interface ResourceListener<R> {

    /**
     * Called when an exception occurs during a load.
     *
     * @param e The exception, or null if none was provided.
     * @param model The model we were loading.
     * @param isFirstResource `true` if this is the first resource of the load.
     */
    fun onException(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    /**
     * Called when a resource has successfully loaded.
     *
     * @param resource The loaded resource.
     * @param model The model that was loaded.
     * @param isFirstResource `true` if this is the first resource of the load.
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
