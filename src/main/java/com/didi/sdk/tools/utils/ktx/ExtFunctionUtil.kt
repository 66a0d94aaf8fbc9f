/*
 * Member extensions that turn resource ids, color strings and numbers into strings, colors,
 * drawables, pixel sizes and inflated views, plus helpers that fetch ViewModels. Resource lookups
 * go through the context from AppContext.get(). The extensions resolve only where an
 * ExtFunctionUtil instance is in scope as a receiver. Both inflate helpers share one lazily
 * created LayoutInflater, so AppContext.get() must be usable before the first inflation.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    /** Parses this color string, falling back to [default] when it is null or invalid. */
    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = Color.TRANSPARENT): Int {
        return this?.let {
            runCatching { Color.parseColor(it) }.getOrDefault(default)
        } ?: default
    }

    /**
     * Ids of zero or below skip the lookup and give an empty string.
     */
    fun Int.formatString(vararg params: Any?): String =
        if (this > 0) AppContext.get().resources.getString(this, *params) else ""

    fun Int.getString3(): String =
        if (this > 0) AppContext.get().getString(this) else ""

    fun Int.getDrawable(): Drawable = AppContext.get().resources.getDrawable(this)

    fun Int.inflateView(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * Ids of zero or below return 0, which is fully transparent as an ARGB color.
     */
    @ColorInt
    fun Int.getColor(): Int =
        if (this <= 0) 0 else AppContext.get().resources.getColor(this)

    fun Int.getDimensionPixelSize(): Int =
        AppContext.get().resources.getDimensionPixelSize(this)

    /**
     * The result is truncated, not rounded: at density 1.5, 3 dp gives 4.5 and then 4.
     */
    fun Number.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()

    companion object {
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(AppContext.get()) }
    }
    /**
     * With attachToParent true, the inflater returns this parent, not the layout root, so T must
     * fit the parent.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }


    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // The provider returns the owner's stored instance when one exists, so configLiveData runs
        // again on every call.
        val viewModel = ViewModelProvider(owner).get(T::class.java)
        viewModel.configLiveData()
        return viewModel
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val viewModel = ViewModelProvider(this).get(T::class.java)
        viewModel.configLiveData()
        return viewModel
    }
}
