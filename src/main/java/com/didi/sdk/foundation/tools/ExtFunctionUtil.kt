/*
 * Turns resource ids, color strings and numbers into Android values through the context from
 * ContextHolder, and looks up ViewModels through ViewModelProvider. The helpers are instance or
 * extension members, so callers need an ExtFunctionUtil in scope, and both inflate helpers share
 * one lazily created LayoutInflater.
 */
package com.didi.sdk.foundation.tools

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
    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(ContextHolder.getContext())
        }
    }

    /**
     * The configLiveData callback runs on every lookup, including when the provider hands back an
     * existing instance.
     */
    inline fun <reified T: ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: (T) -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData(this)
        }
    }



    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: (T) -> Unit = {}): T =
        ViewModelProvider(this).get(T::class.java).apply {
            configLiveData(this)
        }


    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = Color.TRANSPARENT) = this?.let {
        kotlin.runCatching { Color.parseColor(it) }.getOrDefault(default)
    } ?: default

    /**
     * 简化getString带参数的情况
     */
    fun Int.getFormattedString(vararg params: Any?): String =
        if (this <= 0) "" else ContextHolder.getContext().resources.getString(this, *params)

    fun Int.getDrawable(): Drawable = ContextHolder.getContext().resources.getDrawable(this)

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 根据资源ID获取Color值
     * 如果resId无效或者-1，那么返回默认透明色
     */
    @ColorInt
    fun Int.getColor() = if (this <= 0) Color.TRANSPARENT else ContextHolder.getContext().resources.getColor(this)

    fun Int.getDimensionPixelSize(): Int = ContextHolder.getContext().resources.getDimensionPixelSize(this)

    /**
     * Uses system display metrics and truncates, so 3 at density 2.75 gives 8.25, which becomes 8.
     */
    fun Number.dpToPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        val result = layoutInflater.inflate(layout, this, attachToParent)
        // When attachToParent is true, LayoutInflater returns this parent, not the inflated root.
        return result as T
    }

    fun Int.getString2(): String = if (this <= 0) "" else ContextHolder.getContext().getString(this)
}
