/*
 * Splits text into lines and measures each one with a Paint, then derives the block's total
 * height, widest line and overall bounds from those measurements. parse must run before the
 * getters. It calls reset first, which clears the lines and the cached sizes, so each getter
 * computes once per parsed text and then returns its cache. equalsText lets callers skip parsing
 * text that has not changed.
 */
package cards.davno.ui.text_overlay.model

import android.graphics.Paint
import android.graphics.Rect

class MultilineText {
    private val mLines = mutableListOf<String>()
    private val mBounds = mutableListOf<Rect>()
    val lines: List<CharSequence> = mLines
    val bounds: List<Rect> = mBounds
    var lineCount = 0
        private set
    var lineSpace = 0f
        private set
    private var cachedTotalHeight: Float? = null
    private var cachedMaxWidth: Float? = null
    private var cachedTotalBounds: Rect? = null
    private var text: CharSequence? = null

    fun equalsText(text: CharSequence?): Boolean {
        return this.text == text
    }

    fun parse (text: CharSequence, paint: Paint) {
        reset()
        this.text = text
        // Splitting an empty string still yields one empty line, so lineCount is at least one
        // after parse.
        mLines.addAll(text.split('\n'))
        for (line in mLines) {
            val rect = Rect()
            paint.getTextBounds(line, 0, line.length, rect)
            val width = paint.measureText(line, 0, line.length).toInt()
            // The width is replaced by the measured advance, which can differ from the tight glyph
            // bounds.
            rect.right = rect.left + width
            mBounds.add(rect)
        }
        lineCount = mLines.size
        lineSpace = paint.fontMetrics.leading
    }

    fun reset () {
        text = null
        mLines.clear()
        mBounds.clear()
        lineCount = 0
        cachedTotalHeight = null
        cachedMaxWidth = null
        cachedTotalBounds = null
    }

    fun getTotalHeight (): Float {
        cachedTotalHeight?.let { return it }
        var height = 0f
        // Leading is added only between lines, so two lines of height 20 with leading 4 give 44.
        for (i in bounds.indices) {
            height += bounds[i].height().toFloat()
            if (i < bounds.lastIndex) height += lineSpace
        }
        cachedTotalHeight = height
        return height
    }

    fun getMaxWidth (): Float {
        cachedMaxWidth?.let { return it }
        var maxWidth = 0f
        for (i in bounds.indices) {
            val width = bounds[i].width().toFloat()
            if (width > maxWidth) maxWidth = width
        }
        cachedMaxWidth = maxWidth
        return maxWidth
    }

    fun getTotalBounds (): Rect {
        cachedTotalBounds?.let { return it }
        val rect = Rect(0, 0, getMaxWidth().toInt(), getTotalHeight().toInt())
        cachedTotalBounds = rect
        return rect
    }
}
