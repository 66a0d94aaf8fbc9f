/*
 * Callback interface receiving a single integer count through onCount.
 */
package mg

interface CountListener {
    fun onCount(count: Int)
}
