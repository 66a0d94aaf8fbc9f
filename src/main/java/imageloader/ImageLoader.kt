/*
 * Routes image requests to one BaseProvider found when the object is first used. Each with*
 * factory starts a RequestBuilder bound to one host (fragment, activity, context or view).
 * preload, into, loadInto, cancel and pause then pass the request to that provider.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.JvmStatic

import provider.BaseProvider
import services.ProviderLoader
import target.TargetWrapper

/**
 * Provide a simple way for clients, such as library, to load image.
 */
object ImageLoader {
    /**
     * If ProviderLoader yields no provider, this stays unset and every delegating call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: BaseProvider

    /**
     * Runs once, on first access to the object, so the provider is set before any method runs.
     */
    init {
        loadProvider()
    }

    @JvmStatic
    fun withSupportFragment(xFragment: Fragment): RequestBuilder {
        return RequestBuilder().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun withFragmentActivity(activity: FragmentActivity): RequestBuilder {
        return RequestBuilder().setSupportActivity(activity)
    }

    @JvmStatic
    fun withActivity(activity: Activity): RequestBuilder {
        return RequestBuilder().setActivity(activity)
    }

    @JvmStatic
    fun withFragment(fragment: android.app.Fragment): RequestBuilder {
        // Takes the platform android.app.Fragment, not the AndroidX one.
        return RequestBuilder().setFragment(fragment)
    }

    @JvmStatic
    fun withContext(context: Context): RequestBuilder {
        return RequestBuilder().setContext(context)
    }

    @JvmStatic
    fun withView(view: View): RequestBuilder {
        return RequestBuilder().setView(view)
    }

    /**
     * 预加载
     */
    fun preload(builder: RequestBuilder) {
        sBaseProvider.preload(builder)
    }

    /**
     * 加载
     */
    fun <R> into(builder: ImageRequest<R>, imageView: ImageView) {
        sBaseProvider.into(builder, imageView)
    }

    /**
     * Like into, but delivers to a TargetWrapper typed to the same resource R.
     */
    fun <R> loadInto(builder: ImageRequest<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.loadInto(builder, targetWrapper)
    }

    private fun loadProvider() {
        // The last provider found is the one kept
        for (provider in ProviderLoader.load(BaseProvider::class.java)) {
            sBaseProvider = provider
        }
    }

    fun <R> cancel(builder: ImageRequest<R>) {
        sBaseProvider.cancel(builder)
    }

    fun pause(builder: RequestBuilder) {
        sBaseProvider.pause(builder)
    }

}
