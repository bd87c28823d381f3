/*
 * Mutable drawing state for one text overlay: content, paint attributes, position and transform.
 */
package cards.davno.ui.text_overlay

import android.graphics.Typeface

data class DrawingOptions(
    val canvasMultiplier: Float,
    var text: CharSequence,
    var textColor: Int,
    var textSize: Float,
    var textTypeface: Typeface?,
    var xPos: Float,
    var yPos: Float,
    var rotation: Float = 0f,
    var scale: Float = 1f,
)
