/*
 * Declares three into overloads that take a generic builder, alone or with an ImageView or a
 * TargetWrapper of the same R, plus track and untrack for another builder type.
 */
package imageloader

import android.widget.ImageView
import l7.hundredninelfkppepp_2
import l7.hundredninemeatorlxn_2
import target.TargetWrapper
import uz.hundredninevcwknar_2

@hundredninevcwknar_2
interface GlideWrapper {
    fun <R> into(builder: hundredninelfkppepp_2<R>)
    fun <R> into(requestBuilder: hundredninelfkppepp_2<R>, imageView: ImageView)
    fun <R> into(builder: hundredninelfkppepp_2<R>, targetWrapper: TargetWrapper<R>)
    fun track(builder: hundredninemeatorlxn_2)
    fun untrack(builder: hundredninemeatorlxn_2)
}
