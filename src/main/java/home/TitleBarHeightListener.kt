/*
 * Callback interface that receives a changed title bar height as an Int.
 */
package home

interface TitleBarHeightListener {
    fun onTitleBarHeightChanged(height: Int)
}
