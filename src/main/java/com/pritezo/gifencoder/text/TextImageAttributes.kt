/*
 * Holds the mutable styling and text shared by both bitmap makers and turns them into a configured
 * TextView.
 */
package com.pritezo.gifencoder.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.TextView

abstract class TextImageAttributes {
    var typeface: Typeface? = null
    open var maxWidth: Int = 0
    open var maxHeight: Int = 0
    var textSizeInPx: Int = 30
    open var rotationDegrees: Int = 0
    var textColor: Int = Color.WHITE
    var textShadow: TextShadow? = null
    var backgroundColor = Color.TRANSPARENT

    var textAlignment: Int = View.TEXT_ALIGNMENT_INHERIT

    var text: String? = null

    protected fun createTextView(context: Context): TextView {
        val textView = TextView(context)
        // A transparent background is skipped, which leaves the TextView's default background in
        // place.
        if(backgroundColor != Color.TRANSPARENT) textView.setBackgroundColor(backgroundColor)
        // COMPLEX_UNIT_PX applies textSizeInPx as raw pixels, so the size does not scale with
        // screen density.
        textView.setTextSize(COMPLEX_UNIT_PX, textSizeInPx.toFloat())
        textView.setTextColor(textColor)
        textView.setTextAlignment(textAlignment)
        typeface?.let { textView.typeface = it }
        textShadow?.let { textView.setShadowLayer(it.radius, it.dx, it.dy, it.color) }
        // The raw text is set here, and callers that reformat it overwrite it afterwards.
        textView.text = text

        return textView
    }

}
