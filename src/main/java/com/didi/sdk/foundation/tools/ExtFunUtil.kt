package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.tools.utils.CoordinateUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.AppContext

/**
 * 获取自身的 ViewModel 对象
 * @receiver 拥有 ViewModel 的组件（如 Fragment、Activity）
 * @param configLiveData 获取后对 ViewModel 执行的配置函数
 * @return 返回创建或获取的 ViewModel 实例
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
    configLiveData: T.() -> Unit = {}
): T {
    // The provider returns the existing instance scoped to this owner, yet configLiveData runs on
    // every call, so it must tolerate being applied again.
    return ViewModelProvider(this).get(T::class.java).apply(configLiveData)
}

/**
 * 获取指定 owner 的 ViewModel 对象
 * @param owner 拥有 ViewModel 的组件（如 Fragment、Activity）
 * @param configLiveData 获取后对 ViewModel 执行的配置函数
 * @return 返回创建或获取的 ViewModel 实例
 */
inline fun <reified T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    configLiveData: T.() -> Unit = {}
): T {
    return ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
}

/**
 * 使用当前 View 的 Context 加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.inflate(
    @LayoutRes layout: Int,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = LayoutInflater.from(context).inflate(layout, parent, attachToParent) as T

/**
 * 使用当前 ViewGroup 作为 parent 加载布局
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflate(
    @LayoutRes layout: Int,
    attachToParent: Boolean = false
): T = LayoutInflater.from(context).inflate(layout, this, attachToParent) as T

/**
 * 使用应用 Context 加载布局，接收者为布局资源 ID
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Int.inflate(
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T = LayoutInflater.from(AppContext.get()).inflate(this, parent, attachToParent) as T

/**
 * dp 转 px（取整）
 */
fun Number.dpToPx(): Int {
    // Uses system display metrics, not the app context, and truncates. For example, 10 dp at
    // density 2.75 is 27.5, which becomes 27 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * dp 转 px
 */
fun Number.dpToPxF(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * 获取字符串资源，资源 ID 无效（<= 0）时返回空字符串
 */
fun Int.getStringRes(): String {
    // Resource IDs are positive, so <= 0 is treated as "no resource" rather than passed on and
    // thrown from getString.
    return if (this <= 0) {
        ""
    } else {
        val appContext = AppContext.get()
        appContext.getString(this)
    }
}

/**
 * 格式化字符串资源，资源 ID 无效（<= 0）时返回空字符串
 * @param params 格式化参数数组
 * @return 格式化后的字符串
 */
fun Int.getFormattedStringRes(vararg params: Any?): String {
    return if (this <= 0) {
        ""
    } else {
        val appContext = AppContext.get()
        appContext.resources.getString(this, *params)
    }
}

/**
 * 获取颜色资源对应的颜色值，资源 ID 无效（<= 0）时返回 0
 */
fun Int.colorRes(): Int {
    // 0 is returned for an invalid ID, which cannot be told apart from a real fully transparent
    // colour.
    return if (this <= 0) 0 else ContextCompat.getColor(AppContext.get(), this)
}

/**
 * 获取带可选颜色着色的 Drawable（接收者为 Drawable 资源 ID）
 * 使用 DrawableCompat 进行着色
 *
 * @param colorInt 可选的目标颜色（ARGB 格式），为 null 时不着色
 * @return 返回处理后的 Drawable，如果资源不存在则返回 null
 */
@JvmOverloads
fun Int.getDrawable(@ColorInt colorInt: Int? = null): Drawable? {
    val appContext = AppContext.get()
    return ContextCompat.getDrawable(appContext, this)?.let { drawable ->
        if (colorInt != null) {
            // mutate() stops the tint from leaking into other drawables loaded from the same
            // resource, which share constant state.
            val mutableDrawable = drawable.mutate()
            DrawableCompat.setTint(mutableDrawable, colorInt)
            mutableDrawable
        } else {
            // Without a tint, the drawable is returned without mutate(), so changing it later may
            // affect other users of the same resource.
            drawable
        }
    }
}

/**
 * 获取带透明度的 Drawable（接收者为 Drawable 资源 ID）
 *
 * @param alpha 透明度（会被限制在 0.0-1.0 之间）
 * @return 返回带透明度的 Drawable，如果资源不存在则返回 null
 */
@JvmOverloads
fun Int.getDrawableWithAlpha(alpha: Float): Drawable? {
    val appContext = AppContext.get()
    return ContextCompat.getDrawable(appContext, this)?.let { drawable ->
        // 先 mutate()，防止共享状态的 Drawable 被一起修改
        drawable.mutate().apply {
            // The clamped fraction is scaled to 0..255 and truncated, e.g. 0.5 gives 127, not 128.
            this.alpha = (alpha.coerceAtLeast(0.0f).coerceAtMost(1.0f) * 255).toInt()
        }
    }
}

/**
 * 获取带可选颜色着色的 Drawable（接收者为 Drawable 资源 ID）
 * 使用 DrawableCompat 进行着色
 *
 * @param colorResId 可选的目标颜色资源 ID，为 null 时不着色
 * @return 返回处理后的 Drawable，如果资源不存在则返回 null
 */
@JvmOverloads
fun Int.getDrawableRes(@ColorRes colorResId: Int? = null): Drawable? {
    val appContext = AppContext.get()
    return ContextCompat.getDrawable(appContext, this)?.let { drawable ->
        if (colorResId != null) {
            val mutableDrawable = drawable.mutate()
            // A colorResId <= 0 resolves to 0 through colorRes, so the drawable is tinted with
            // colour 0.
            DrawableCompat.setTint(mutableDrawable, colorResId.colorRes())
            mutableDrawable
        } else {
            drawable
        }
    }
}

/**
 * 获取尺寸资源对应的像素值
 */
fun Int.getDimenRes(): Int {
    // There is no <= 0 guard here, so an invalid ID throws Resources.NotFoundException.
    return AppContext.get().resources.getDimensionPixelSize(this)
}

/**
 * 解析颜色字符串，为 null 或解析失败时返回 default
 */
fun String?.parseColor(@ColorInt default: Int = 0): Int {
    if (this == null) return default
    // Color.parseColor throws IllegalArgumentException for unknown formats. That exception is
    // mapped to default.
    return runCatching { Color.parseColor(this) }.getOrDefault(default)
}

/**
 * 解析颜色字符串，为 null 或解析失败时返回颜色资源 default 对应的颜色
 */
fun String?.parseColorOrResource(@ColorRes default: Int = android.R.color.transparent): Int {
    // default is a colour resource ID, resolved through colorRes, not a colour int.
    if (this == null) return default.colorRes()
    return runCatching { Color.parseColor(this) }.getOrDefault(default.colorRes())
}

/**
 * 获取高亮显示的 Html 文本
 * @param color 高亮颜色（颜色字符串）
 * @return 返回处理后的 Spanned 对象，如果处理失败则返回空 SpannableString
 */
fun String?.getHighlightedHtml(color: String): Spanned {
    val highlightedText = TextUtil.highlightHtml(this, color)
    // Html.fromHtml with a flags argument requires API 24.
    return highlightedText?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) } ?: SpannableString("")
}

/**
 * 获取高亮显示的 Spannable 文本
 * @param targetSymbol 需要高亮的目标字符串
 * @param color 高亮颜色
 * @return 返回处理后的 Spannable 对象，如果处理失败则返回空 SpannableString
 */
fun String?.getHighlightedSpannable(targetSymbol: String, @ColorInt color: Int): Spannable {
    return this?.let { TextUtil.highlightSpannable(it, targetSymbol, color) } ?: SpannableString("")
}

/**
 * 为 GradientDrawable 设置颜色和圆角（支持渐变或纯色）
 * - 有 2 个及以上颜色时设置渐变色
 * - 否则有第一个颜色时设置纯色
 *
 * @param colorStrList 颜色字符串列表，解析失败的颜色按 0 处理
 * @param gradientOrientation 渐变方向，默认是 LEFT_RIGHT
 * @param topLeftRadius 左上角圆角半径，单位 px，默认是 0
 * @param topRightRadius 右上角圆角半径，单位 px，默认是 0
 * @param bottomRightRadius 右下角圆角半径，单位 px，默认是 0
 * @param bottomLeftRadius 左下角圆角半径，单位 px，默认是 0
 */
@JvmOverloads
fun GradientDrawable.setColors(
    colorStrList: List<String?>?,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    // Two or more entries take the gradient path and return early. Unparseable or null entries
    // become 0, which is fully transparent.
    colorStrList?.takeIf { it.size >= 2 }
        ?.map { it.parseColor(0) }
        ?.toIntArray()
        ?.let {
            setColors(it)
            orientation = gradientOrientation
            // cornerRadii expects 8 values, an x/y pair per corner in the order top-left,
            // top-right, bottom-right, bottom-left. Equal x and y give circular corners.
            cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,        // 左上角
                topRightRadius, topRightRadius,      // 右上角
                bottomRightRadius, bottomRightRadius, // 右下角
                bottomLeftRadius, bottomLeftRadius   // 左下角
            )
            return this
        }
    // A null or empty list, or a null first entry, leaves the current fill untouched, but
    // orientation and radii are still applied.
    colorStrList?.getOrNull(0)?.let { setColor(it.parseColor(0)) }
    orientation = gradientOrientation
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,        // 左上角
        topRightRadius, topRightRadius,      // 右上角
        bottomRightRadius, bottomRightRadius, // 右下角
        bottomLeftRadius, bottomLeftRadius   // 左下角
    )
    return this
}

/**
 * 为 GradientDrawable 设置渐变颜色和圆角（支持两种颜色的渐变）
 * 如果两种颜色相同，则为单色；如果不同，则为渐变
 *
 * @param startColor 起始颜色（ARGB 格式）
 * @param endColor 结束颜色（ARGB 格式），默认与 startColor 相同
 * @param gradientOrientation 渐变方向，默认是 LEFT_RIGHT
 * @param topLeftRadius 左上角圆角半径，单位 px，默认是 0
 * @param topRightRadius 右上角圆角半径，单位 px，默认是 0
 * @param bottomRightRadius 右下角圆角半径，单位 px，默认是 0
 * @param bottomLeftRadius 左下角圆角半径，单位 px，默认是 0
 */
@JvmOverloads
fun GradientDrawable.setColors(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int = startColor,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    // Identical colours use a solid fill instead of a two-stop gradient with equal stops.
    if (startColor == endColor) {
        setColor(startColor)
    } else {
        setColors(intArrayOf(startColor, endColor))
    }
    orientation = gradientOrientation
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,        // 左上角
        topRightRadius, topRightRadius,      // 右上角
        bottomRightRadius, bottomRightRadius, // 右下角
        bottomLeftRadius, bottomLeftRadius   // 左下角
    )
    return this
}

/**
 * 为 TextView 设置文本并应用样式（空文本时 gone）
 *
 * - 当文本为 `null` 或为空时，设置为 `View.GONE`
 * - 当文本非空时，设置文本、应用样式，并设置可见性为 `View.VISIBLE`
 *
 * @param str 要显示的文本，可为空
 * @param styleSetter 样式设置函数，在设置文本后执行
 * @return 文本非空时返回该文本，否则返回 Unit
 */
@JvmOverloads
fun TextView.setTextOrHide(str: CharSequence?, styleSetter: ((TextView) -> Unit)? = null): Any =
    str?.takeIf { !TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        styleSetter?.invoke(this)
        visibility = View.VISIBLE
    } ?: run { visibility = View.GONE }

/**
 * 为 TextView 设置文本，并根据文本是否为空应用不同的样式
 *
 * - 当文本为 `null` 或为空时，将文本设为空字符串并应用 `emptyStyleSetter`
 * - 当文本非空时，设置文本并应用 `styleSetter`
 *
 * @param str 要显示的文本，可为空
 * @param styleSetter 文本非空时的样式设置函数
 * @param emptyStyleSetter 文本为空时的样式设置函数
 */
@JvmOverloads
fun TextView.setTextWithEmptyStyle(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null,
    emptyStyleSetter: ((TextView) -> Unit)? = null,
): Any? =
    str?.takeIf { !TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        styleSetter?.invoke(this)
    } ?: run {
        // Resetting to "" keeps stale text from an earlier bind from staying visible.
        text = ""
        emptyStyleSetter?.invoke(this)
    }

/**
 * Fragment是否不可用
 * - Fragment为空
 * - Fragment正在被移除
 * - Fragment未被添加
 */
fun Fragment?.isFragmentUnavailable(): Boolean =
    this == null || isRemoving || !isAdded

/**
 * 安全地按 NavDirections 导航，自动处理Fragment可用性检查和异常捕获
 *
 * @return Fragment不可用或发生异常时返回 null
 */
fun Fragment?.navigateSafely(navDirections: NavDirections): Unit? {
    return runCatching {
        // findNavController throws when no NavController is attached, and navigate throws for an
        // unknown action. Both become null here, as does an unavailable fragment. Success yields
        // Unit.
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.navigate(navDirections)
    }.getOrNull()
}

/**
 * 安全地导航到指定目的地，自动处理Fragment可用性检查和异常捕获
 * 当前页面已是目标页面时不进行导航
 *
 * @param resId 目标页面的ID
 * @param args 导航参数
 * @return 未导航、Fragment不可用或发生异常时返回 null
 */
fun Fragment?.navigateSafely(@IdRes resId: Int, @Nullable args: Bundle? = null): Unit? {
    return runCatching {
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.takeIf { it.currentDestination?.id != resId }
            ?.navigate(resId, args)
    }.getOrNull()
}

/**
 * 安全返回上一页，自动处理Fragment可用性检查和异常捕获
 *
 * @return 返回结果：
 * - `true`: 成功返回
 * - `false`: 没有可返回的页面
 * - `null`: Fragment不可用或发生异常
 */
fun Fragment?.popBackStackSafely(): Boolean? {
    return runCatching {
        // Callers must tell false (nothing to pop) apart from null (unavailable fragment or
        // exception).
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack()
    }.getOrNull()
}

/**
 * 安全返回到指定页面，自动处理Fragment可用性检查和异常捕获
 *
 * @param destinationId 目标页面的ID
 * @param inclusive 是否同时移除目标页面本身，默认为false
 * @return 返回结果：
 *  - `true`: 成功返回到目标页面
 *  - `false`: 在返回栈中找不到目标页面
 *  - `null`: Fragment不可用或发生异常
 */
fun Fragment?.popBackStackTo(@IdRes destinationId: Int, inclusive: Boolean = false): Boolean? {
    return runCatching {
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack(destinationId, inclusive)
    }.getOrNull()
}

/**
 * Poi 为空或其经纬度未通过校验时返回 true
 */
fun MapServiceProvider.Poi?.isInvalidLocation(): Boolean =
    this == null || !CoordinateUtil.isValidLocation(latitude, longitude)

/**
 * 查找当前 View 所在的 Activity
 * 兼容 ContextWrapper 包装一层的情况
 */
fun View?.findActivity(): Activity? {
    val context = this?.context
    // Activity is matched first because an Activity is itself a ContextWrapper. Only one wrapper
    // layer is unwrapped, so a context nested two wrappers deep yields null, as does a null view.
    return when (context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext as? Activity
        else -> null
    }
}

/*
 * The helpers above under the other names and forms their callers use.
 */

fun getDimenPx(id: Int): Int = id.getDimenRes()

fun getDimensionPx(id: Int): Int = id.getDimenRes()

fun Int.getDimenFromRes(): Int = getDimenRes()

fun getResString(id: Int): String = id.getStringRes()

fun inflateView(@LayoutRes layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    layout.inflate(parent, attachToParent)

@JvmName("parseColorOrResourceOf")
fun parseColorOrResource(color: String?, @ColorRes default: Int): Int = color.parseColorOrResource(default)

fun GradientDrawable.applyStartEndColorsAllCorners(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int,
    gradientOrientation: GradientDrawable.Orientation,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomRightRadius: Float,
    bottomLeftRadius: Float,
): GradientDrawable = setColors(startColor, endColor, gradientOrientation, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
