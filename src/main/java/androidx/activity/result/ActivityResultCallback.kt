/*
 * Single-method callback, usable as a lambda, receiving one result of type O.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {

    fun onActivityResult(result: O)
}
