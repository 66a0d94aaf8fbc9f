package typeadapter

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 为类型 T 指定处理类 P 的源码级注解，可重复使用
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Marker<T, P : TypeAdapter<in T>>
