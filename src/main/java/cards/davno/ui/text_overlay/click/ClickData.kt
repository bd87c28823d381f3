/*
 * Holds the press and release coordinates of a touch; the secondary constructor accepts Ints and
 * converts each to Float.
 */
package cards.davno.ui.text_overlay.click

data class ClickData(
    var downX: Float,
    var downY: Float,
    var upX: Float,
    var upY: Float
) {
    constructor(
        downX: Int,
        downY: Int,
        upX: Int,
        upY: Int,
    ) : this(
        downX = downX.toFloat(),
        downY = downY.toFloat(),
        upX = upX.toFloat(),
        upY = upY.toFloat(),
    )
}
