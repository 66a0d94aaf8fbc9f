/*
 * Gives a bitmap's allocation byte count through an extension function.
 */
package bitmap

import android.graphics.Bitmap

fun Bitmap.getCompatAllocationByteCount() = allocationByteCount
