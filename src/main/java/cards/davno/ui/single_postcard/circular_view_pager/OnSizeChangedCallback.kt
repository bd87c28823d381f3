/*
 * Notifies a listener of two sizes when the pager's data changes.
 */
package cards.davno.ui.single_postcard.circular_view_pager

interface OnSizeChangedCallback {
    fun onDataSizeChanged(realSize: Int, fakeSize: Int)
}
