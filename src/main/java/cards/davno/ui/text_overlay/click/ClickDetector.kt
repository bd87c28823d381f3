/*
 * Classifies a single touch as a click or a long click. onActionDown clears both flags and records
 * the start position and time, and onActionUp decides from the elapsed time and the movement, so
 * the flags are meaningful only after onActionUp.
 */
package cards.davno.ui.text_overlay.click

import kotlin.math.abs

class ClickDetector {
    companion object {
        private const val CLICK_TIME = 600
        private const val LONG_CLICK_TIME = 1200
        private const val CLICK_DISTANCE = 200
    }

    val clickData = ClickData(-1, -1, -1, -1)
    private var downTime: Long = 0
    var isClick = false
        private set
    var isLongClick = false
        private set

    fun onActionDown(x: Float, y: Float) {
        isClick = false
        isLongClick = false
        clickData.downX = x
        clickData.downY = y
        downTime = System.currentTimeMillis()
    }

    fun onActionUp(x: Float, y: Float) {
        clickData.upX = x
        clickData.upY = y
        val clickTime = System.currentTimeMillis() - downTime
        if (clickTime > LONG_CLICK_TIME) return
        val xDelta = abs(clickData.downX - x)
        val yDelta = abs(clickData.downY - y)
        // Movement of more than 200 on either axis, such as a 250-unit horizontal drag, leaves
        // both flags false whatever the duration.
        var isMovableClick = xDelta > CLICK_DISTANCE || yDelta > CLICK_DISTANCE
        if (isMovableClick) return
        // For example, a release after 800 ms with 50 units of movement sets only isLongClick,
        // while one after 400 ms sets only isClick.
        if (clickTime > CLICK_TIME) isLongClick = true
        else if (clickTime <= CLICK_TIME) isClick = true
    }
}
