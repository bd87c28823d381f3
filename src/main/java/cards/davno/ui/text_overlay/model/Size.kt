package cards.davno.ui.text_overlay.model

/**
 * Sizes are kept as Float so that ratios of them are not cut to whole numbers.
 */
data class Size(val width: Float, val height: Float) {

    constructor(width: Int, height: Int) : this(width.toFloat(), height.toFloat())
}
