/*
 * Works out which registered view a finished click landed on and reports that view's id to the
 * listener. Views are registered with their locations through addView, and findClickedView
 * hit-tests only the release point of the ClickData against each view whose click is enabled.
 */
package cards.davno.ui.text_overlay.click

import cards.davno.ui.text_overlay.model.ViewLocation
import cards.davno.ui.text_overlay.utils.TransformationHelper
import timber.log.Timber

class ClickedViewFinder (
    var onClickedViewFoundListener: ((viewId: Int) -> Unit)? = null
) {
    private val map: MutableMap<Int ,ViewLocation> = mutableMapOf()
    /**
     * Kept apart from the map, so removeView leaves a disabled id disabled if the same id is added
     * again.
     */
    private val disabledClick: MutableSet<Int> = mutableSetOf()
    private val pointHelper: TransformationHelper = TransformationHelper()

    fun addView (id: Int, location: ViewLocation) {
        Timber.tag("OverlayTag").d("addView: $id")
        map[id] = location
    }

    fun setViewClickEnabled (id: Int, isEnabled: Boolean) {
        if (isEnabled) disabledClick.remove(id)
        else disabledClick.add(id)
    }

    fun removeView (id: Int) {
        map.remove(id)
    }

    fun findClickedView (clickData: ClickData)
    {
        var clickedViewId: Int? = null
        // mutableMapOf keeps insertion order, so when locations overlap the earliest-added enabled
        // view wins; if none matches, the listener is not called.
        for (viewId in map.keys) {
            val loc = map[viewId] ?: continue
            if (disabledClick.contains(viewId)) continue
            if (!isClickedView(clickData, loc)) continue
            clickedViewId = viewId
            break
        }
        clickedViewId?.let { id -> onClickedViewFoundListener?.invoke(id) }
    }

    private fun isClickedView(clickData: ClickData, viewLocation: ViewLocation): Boolean {
        return pointHelper.isContainsPoint(viewLocation, clickData.upX, clickData.upY)
    }
}
