/*
 * Turns a MotionEvent stream into move, rotate and scale callbacks. With one finger, movement is
 * reported as screen-coordinate deltas between consecutive moves. A second finger starts a
 * transform, in which each move reports rotation and scale relative to the two fingers' positions
 * when the second finger went down. Pointer ids recorded at down events tie later moves to the
 * same fingers. A second finger disables movement until the next ACTION_DOWN, even after it lifts.
 */
package cards.davno.ui.text_overlay.transform

import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class MultiTouchGestureDetector(
    private val listener: OnMultiTouchGestureListener
) {
    private var isCanMove: Boolean = false
    private var deltaMoveX: Float = 0f
    private var deltaMoveY: Float = 0f

    private var firstPointerId: Int? = null
    private var secondPointerId: Int? = null

    private var startRawX: Float? = null
    private var startRawY: Float? = null
    private var startAngle: Float? = null
    private var prevPointersDistance: Float? = null
        
    fun onTouchEvent (event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onActionUp()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                onActionPointerDown(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onActionPointerUp(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
            }
        }
        return true
    }

    private fun onActionDown (event: MotionEvent) {
        isCanMove = true
        val actionIndex = event.actionIndex
        // Raw coordinates are screen-relative, so moving the view under the finger does not change
        // the deltas.
        startRawX = event.rawX
        startRawY = event.rawY
        firstPointerId = event.getPointerId(actionIndex)
        secondPointerId = null
    }

    private fun onActionUp() {
        // A transform still running (its first finger lifted first, or the gesture was
        // cancelled) ends with the gesture.
        if (secondPointerId != null) {
            secondPointerId = null
            startAngle = null
            listener.onTransformEnded()
        }
        firstPointerId = null
        deltaMoveX = 0f
        deltaMoveY = 0f
    }

    private fun onActionPointerDown (event: MotionEvent) {
        // Only two fingers are tracked, and a third pointer going down is ignored.
        if (secondPointerId != null) return
        val firstPointerId = firstPointerId ?: return
        // Movement stays off for the rest of the gesture, because only onActionDown turns it back
        // on.
        isCanMove = false
        val firstPointerIndex = event.findPointerIndex(firstPointerId)
        // If the first finger's index is missing, no transform starts, but movement is already
        // disabled.
        if (firstPointerIndex == -1) return
        val secondPointerIndex = event.actionIndex
        val (firstPointerX, firstPointerY) = event.getX(firstPointerIndex) to event.getY(firstPointerIndex)
        val (secondPointerX, secondPointerY) = event.getX(secondPointerIndex) to event.getY(secondPointerIndex)
        startAngle = calcAngle(firstPointerX, firstPointerY, secondPointerX, secondPointerY)
        prevPointersDistance = calcDistance(firstPointerX, firstPointerY, secondPointerX, secondPointerY)
        secondPointerId = event.getPointerId(secondPointerIndex)
        listener.onTransformStarted()
    }

    private fun onActionPointerUp (event: MotionEvent) {
        val pointerIndex = event.actionIndex
        val pointerId = event.getPointerId(pointerIndex)
        // Lifting the second pointer ends the transform here. If the first lifts instead, moves
        // are dropped because its index becomes -1, and ACTION_UP ends the transform.
        if (secondPointerId == null || pointerId != secondPointerId) return
        secondPointerId = null
        startAngle = null
        listener.onTransformEnded()
    }

    private fun onActionMove (event: MotionEvent) {
        // Moves that arrive before any ACTION_DOWN, or after ACTION_UP has cleared the first id,
        // are ignored.
        val firstPointerId = firstPointerId ?: return
        val secondPointerId = secondPointerId
        if (secondPointerId != null) onTwoPointerDownMove(
            firstPointerId = firstPointerId,
            secondPointerId = secondPointerId,
            event = event
        )
        else onOnePointerDownMove(firstPointerId = firstPointerId, event = event)
    }

    private fun onTwoPointerDownMove (
        firstPointerId: Int,
        secondPointerId: Int,
        event: MotionEvent
    ) {
        val firstPointerIndex = event.findPointerIndex(firstPointerId)
        if (firstPointerIndex == -1) return
        val secondPointerIndex = event.findPointerIndex(secondPointerId)
        if (secondPointerIndex == -1) return
        // startAngle and prevPointersDistance are set only when the transform starts, so both
        // results are cumulative. Fingers 100 apart at the start and 150 apart now give a scale of
        // 1.5 on every move at that spread, and a turn from 0 to 30 degrees reports 30.
        val prevAngle = startAngle ?: return
        val prevDistance = prevPointersDistance ?: return
        val (firstPointerX, firstPointerY) = event.getX(firstPointerIndex) to event.getY(firstPointerIndex)
        val (secondPointerX, secondPointerY) = event.getX(secondPointerIndex) to event.getY(secondPointerIndex)
        val angle = calcAngle(firstPointerX, firstPointerY, secondPointerX, secondPointerY)
        val deltaAngle = angle - prevAngle
        val distance = calcDistance(firstPointerX, firstPointerY, secondPointerX, secondPointerY)
        val scale = distance / prevDistance
        listener.onRotate(deltaAngle)
        listener.onScale(scale)
    }

    private fun calcAngle (startX: Float, startY: Float, endX: Float, endY: Float): Float {
        // atan2 gives the direction from the first finger to the second, converted to degrees in
        // the range -180 to 180.
        val delta = atan2(endY - startY, endX - startX)
        return Math.toDegrees(delta.toDouble()).toFloat()
    }

    private fun calcDistance (firstX: Float, firstY: Float, secondX: Float, secondY: Float): Float {
        return sqrt((secondX - firstX).toDouble().pow(2.0) + (secondY - firstY).toDouble().pow(2.0)).toFloat()
    }

    private fun onOnePointerDownMove (firstPointerId: Int, event: MotionEvent) {
        if (!isCanMove) return
        val prevRawX = startRawX ?: return
        val prevRawY = startRawY ?: return
        val (rawX, rawY) = event.rawX to event.rawY
        // The start position advances on each move, so onMove receives the step since the previous
        // move rather than the total drag.
        startRawX = rawX
        startRawY = rawY
        val deltaX = rawX - prevRawX
        val deltaY = rawY - prevRawY
        listener.onMove(deltaX, deltaY)
    }
}
