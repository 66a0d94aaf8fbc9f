/*
 * Extension helpers for Android views, resources, text and Glide image loading. The resource
 * getters return an empty string, 0 or null when the context is null or the lookup throws. The
 * layout setters change the view's params and then assign them back. The text helpers paint a
 * gradient or build highlighted text through HighlightUtil. The functions keep no shared state, so
 * they can be called in any order.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.util.Locale

fun Context?.getStringOrEmpty(@StringRes strId: Int): String {
    // runCatching absorbs lookup failures such as an unknown id, so a null context and a failed
    // lookup both yield "".
    return this?.runCatching { getString(strId) }?.getOrDefault("") ?: ""
}

@ColorInt
fun Context?.getColorSafe(@ColorRes colorId: Int): Int {
    // The fallback 0 is also fully transparent, so callers cannot tell a failed lookup from a real
    // transparent color.
    return this?.runCatching { ContextCompat.getColor(this, colorId) }?.getOrDefault(0) ?: 0
}

fun Context?.getDrawableSafe(@DrawableRes drawableId: Int): Drawable? {
    return this?.runCatching { ContextCompat.getDrawable(this, drawableId) }?.getOrNull()
}

inline fun View.setWidth(px: Int) {
    val lp = layoutParams
    lp.width = px
    // The view must already have layout params, or this throws; assigning them back is what makes
    // the view lay out again.
    layoutParams = lp
}

inline fun View.setHeight(px: Int) {
    val lp = layoutParams
    lp.height = px
    layoutParams = lp
}

inline fun View.setSize(widthPx: Int, heightPx: Int) {
    val lp = layoutParams
    lp.width = widthPx
    lp.height = heightPx
    layoutParams = lp
}

// Int.MIN_VALUE leaves the corresponding margin unchanged
fun View.setMargin(
    startPx: Int = Int.MIN_VALUE,
    topPx: Int = Int.MIN_VALUE,
    endPx: Int = Int.MIN_VALUE,
    bottomPx: Int = Int.MIN_VALUE
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // Int.MIN_VALUE marks a margin to leave unchanged, so any larger value is applied,
        // negatives included; setMargin(topPx = 8) changes only topMargin. Params without margins
        // are skipped entirely.
        if (startPx > Int.MIN_VALUE) {
            marginStart = startPx
        }
        if (topPx > Int.MIN_VALUE) {
            topMargin = topPx
        }
        if (endPx > Int.MIN_VALUE) {
            marginEnd = endPx
        }
        if (bottomPx > Int.MIN_VALUE) {
            bottomMargin = bottomPx
        }
    }?.also { layoutParams = it }
}

/**
 * Does nothing when the layout params carry no margins.
 */
inline fun View.setMarginStart(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
        it.marginStart = px
        layoutParams = it
    }
}

fun TextView.setGradientColor(startColor: Int, endColor: Int) {
    paint?.let {
        // Width is estimated as textSize times character count, e.g. 10 characters at 40px span 0
        // to 400px, and CLAMP holds endColor past that; the shader does not follow later text
        // changes.
        it.shader = LinearGradient(
            0f,
            0f,
            paint.textSize * text.length.toFloat(),
            paint.textSize,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}

inline fun String?.isHttpUrl() : Boolean {
    // Any casing of a leading "http" matches, so both http and https URLs pass.
    return this?.lowercase(Locale.getDefault())?.startsWith("http") == true
}

inline fun String?.highlightText(@ColorInt color: Int = 0, dp: Int = 0, font: Typeface? = null, isBold: Boolean = false): CharSequence? {
    return this?.let {
        // HighlightUtil takes dp before color, the reverse of this function's parameters; no
        // second range is passed.
        HighlightUtil.highlightWithTextSize(it, dp, color, font, isBold, null)
    }
}


inline fun TextView.highLight(
    input: CharSequence?,//需要显示的文本
    @ColorInt color: Int = Color.parseColor("#FE01A2"),//高亮颜色
    dp: Int = 0,//dp
    font: Typeface? = null,
    isBold: Boolean = false,
    secondPart: HighlightUtil.HighlightRange? = null,
    noinline emptyAction: ((tv: TextView) -> Unit)? = null
): Boolean = if (input.isNullOrBlank()) {
    // For null, empty or whitespace input, emptyAction replaces the default hiding, and the result
    // is false.
    emptyAction?.invoke(this) ?: run {
        visibility = View.GONE
    }
    false
} else {
    // Non-blank input is shown highlighted and made visible, returning true.
    text = HighlightUtil.highlightWithTextSize(
        input.toString(),
        dp,
        color,
        font,
        isBold,
        secondPart
    )
    visibility = View.VISIBLE
    true
}

fun loadImage(context: Context?, url: String?, imageView: ImageView) {
    if (context != null) {
        try {
            // Only exceptions thrown while the request is built are caught, for example Glide
            // rejecting a destroyed activity; the image is then left unchanged.
            Glide.with(context)
                .load(url)
                .into(imageView)
        } catch (e: Exception) {
            // load failures are ignored
        }
    }
}

/**
 * The same placeholder is shown while loading and on error.
 */
fun loadImageWithPlaceholder(context: Context?, url: String?, placeholder: Int = 0, imageView: ImageView) {
    if (context != null) {
        try {
            Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        } catch (e: Exception) {
            // load failures are ignored
        }
    }
}

/**
 * The caller's Target decides what to do with the loaded drawable.
 */
fun loadIntoTarget(context: Context?, url: String?, @DrawableRes placeholder: Int = 0, target: Target<Drawable>) {
    if (context != null) {
        try {
            Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(target)
        } catch (e: Exception) {
            // load failures are ignored
        }
    }
}

/**
 * Loads a local drawable resource through Glide's pipeline.
 */
fun loadDrawable(context: Context?, @DrawableRes drawable: Int = 0, imageView: ImageView) {
    if (context != null) {
        try {
            Glide.with(context)
                .load(drawable)
                .into(imageView)
        } catch (e: Exception) {
            // load failures are ignored
        }
    }
}
