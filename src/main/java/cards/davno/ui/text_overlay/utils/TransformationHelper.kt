package cards.davno.ui.text_overlay.utils

import android.graphics.PointF
import cards.davno.ui.text_overlay.model.ViewLocation
import kotlin.math.cos
import kotlin.math.sin

/**
 * Maps points given on the screen into a ViewLocation's own frame.
 */
class TransformationHelper {

    /**
     * True when the point falls inside the location's bounds as drawn, rotation and scale
     * included.
     */
    fun isContainsPoint(location: ViewLocation, x: Float, y: Float): Boolean {
        val point = findTransformedPosition(location, x, y)
        val bounds = location.bounds
        return point.x >= bounds.left && point.x < bounds.right &&
                point.y >= bounds.top && point.y < bounds.bottom
    }

    /**
     * Undoes the rotation and scale about the transform center, then the move to xPos, yPos. For
     * example, with xPos 100, no rotation and scale 1, the point (130, 20) gives (30, 20).
     */
    fun findTransformedPosition(location: ViewLocation, x: Float, y: Float): PointF {
        var resultX = x
        var resultY = y
        val center = location.transformCenter
        if (center != null) {
            val dx = x - center.x
            val dy = y - center.y
            val radians = Math.toRadians(-location.rotation.toDouble())
            val cos = cos(radians).toFloat()
            val sin = sin(radians).toFloat()
            val scale = location.scale
            resultX = center.x + (dx * cos - dy * sin) / scale
            resultY = center.y + (dx * sin + dy * cos) / scale
        }
        return PointF(resultX - location.xPos, resultY - location.yPos)
    }
}
