/*
 * Collects up to six optional image-loading targets (a context, an activity, fragment variants and
 * a view) through chained setters, then turns them into typed ImageRequestBuilder instances. Each
 * build method creates a new builder and passes it all six current values, null or not. Setters
 * must therefore run before building, because later setter calls do not reach builders that
 * already exist. register and unregister add this holder to GlideWrapper.instance and remove it
 * again, and clear nulls every stored reference.
 */
package l7

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideRequestHolder {
    private var context: Context? = null
    private var activity: Activity? = null
    /**
     * Support-library fragment, kept apart from the platform fragment field.
     */
    private var xFragment: Fragment? = null
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Platform android.app.Fragment, stored separately from xFragment.
     */
    private var fragment: android.app.Fragment? = null
    private var view: View? = null


    /**
     * Each setter stores its argument and returns this, so calls can be chained.
     */
    fun setContext(
        context: Context
    ): GlideRequestHolder {
        this.context = context
        return this
    }

    fun setActivity(
        activity: Activity
    ): GlideRequestHolder {
        this.activity = activity
        return this
    }

    fun setSupportFragment(
        xFragment: Fragment
    ): GlideRequestHolder {
        this.xFragment = xFragment
        return this
    }

    fun setFragmentActivity(
        activity: FragmentActivity
    ): GlideRequestHolder {
        this.fragmentActivity = activity
        return this
    }

    fun setFragment(
        fragment: android.app.Fragment
    ): GlideRequestHolder {
        this.fragment = fragment
        return this
    }

    fun setView(
        view: View
    ): GlideRequestHolder {
        this.view = view
        return this
    }

    fun getContext(): Context? {
        return context
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun getSupportFragment(): Fragment? {
        return xFragment
    }

    fun getFragmentActivity(): FragmentActivity? {
        return fragmentActivity
    }

    fun getFragment(): android.app.Fragment? {
        return fragment
    }

    fun getView(): View? {
        return view
    }

    fun asBitmap(): ImageRequestBuilder<Bitmap> {
        // The constructor takes fragmentActivity before xFragment, which differs from the field
        // order.
        val builder = ImageRequestBuilder<Bitmap>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        builder.asBitmap()
        return builder
    }

    /**
     * Sets the url first and then calls drawable(). A null url is passed on unchanged.
     */
    fun load(url: String?): ImageRequestBuilder<Drawable> {
        val builder = ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        builder.load(url)
        builder.drawable()
        return builder
    }

    /**
     * Gives a Drawable-typed builder like asDrawable, but sets it up through builder.drawable()
     * instead of builder.asDrawable().
     */
    fun drawable(): ImageRequestBuilder<Drawable> {
        val builder = ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        builder.drawable()
        return builder
    }

    fun asDrawable(): ImageRequestBuilder<Drawable> {
        val builder = ImageRequestBuilder<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        builder.asDrawable()
        return builder
    }

    fun asFile(): ImageRequestBuilder<File> {
        val builder = ImageRequestBuilder<File>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        builder.asFile()
        return builder
    }

    /**
     * Adds this holder to the shared GlideWrapper.instance. Call unregister to remove it again.
     */
    fun register(){
        GlideWrapper.instance.addHolder(this)
    }
    fun unregister() {
        GlideWrapper.instance.removeHolder(this)
    }
    /**
     * Drops every stored reference, such as an Activity or a View. It does not unregister the
     * holder, so unregister must be called separately.
     */
    fun clear(){
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }
}
