package cards.davno.ui.text_overlay.transform

/**
 * Gestures reported by MultiTouchGestureDetector.
 */
interface OnMultiTouchGestureListener {

    /**
     * One finger moved by this much since the previous call.
     */
    fun onMove(deltaX: Float, deltaY: Float)

    /**
     * A second finger went down; rotation and scale are measured from here.
     */
    fun onTransformStarted()

    /**
     * Degrees turned since the transform started.
     */
    fun onRotate(rotation: Float)

    /**
     * Finger distance relative to the one when the transform started.
     */
    fun onScale(scaleFactor: Float)

    fun onTransformEnded()
}
