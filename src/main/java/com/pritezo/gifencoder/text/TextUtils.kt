/*
 * Measures text with a TextPaint to size the bitmaps, and wraps lines wider than a pixel limit by
 * cutting them where they overflow.
 */
package com.pritezo.gifencoder.text

import android.graphics.Rect
import android.text.TextPaint
import java.util.UUID

object TextUtils {

    /**
     * Width is the truncated advance of the whole string, and height is one line from the font's
     * top to its bottom extent.
     */
    fun calculateTextBounds(paint: TextPaint, singleLineText: String): Rect {
        val textWidth = paint.measureText(singleLineText).toInt()
        val fm = paint.getFontMetricsInt()
        val textHeight = fm.bottom - fm.top
        return Rect(0, 0, textWidth, textHeight)
    }

    fun calculateTextBounds(paint: TextPaint, text: String, maxWidth: Int, maxHeight: Int): Rect {
        val textBreakDown = textBreakdownToSqueeze(paint, text, maxWidth)
        return calculateTextBounds(paint, textBreakDown, maxWidth, maxHeight)
    }

    /**
     * Width is the widest line, and height is the line height times the line count. For example,
     * three lines of 40 px give 120, and each value is then capped by its maximum.
     */
    fun calculateTextBounds(paint: TextPaint, lines: List<String>, maxWidth: Int, maxHeight: Int): Rect {
        var textWidth = 0

        lines.forEach {
            val lineWidth = paint.measureText(it).toInt()
            if(lineWidth > textWidth) textWidth = lineWidth
        }

        val fm = paint.fontMetricsInt
        var textHeight = (fm.bottom - fm.top) * lines.size

        if(textWidth > maxWidth) textWidth = maxWidth
        if(textHeight > maxHeight) textHeight = maxHeight

        return Rect(0, 0, textWidth, textHeight)
    }

    /**
     * Splits on \n or \r\n. A line wider than maxWidth is cut by trimString again and again, and
     * each piece fits unless it is a single character.
     */
    fun textBreakdownToSqueeze(paint: TextPaint, text: String, maxWidth: Int): List<String> {
        val lines = mutableListOf<String>()

        text.split("\r?\n".toRegex()).forEach {
            if (paint.measureText(it).toInt() > maxWidth) {
                var buf = it
                do {
                    val line = trimString(buf, paint, maxWidth)
                    val length = line.length
                    lines.add(line)
                    buf = buf.substring(length, buf.length)
                } while (buf.isNotEmpty())
            } else {
                lines.add(it)
            }
        }

        return lines
    }

    /**
     * Drops one character at a time from the end until the prefix fits, or until one character is
     * left, so non-empty input always yields at least one character. With 10 px characters and
     * maxWidth 25, "abcd" measures 40, then "abc" 30, then "ab" 20, which is returned.
     */
    fun trimString(str: String, paint: TextPaint, maxWidth: Int): String {
        var length = paint.measureText(str).toInt()
        var index = str.length
        var offset = 0

        while (length > maxWidth && (++offset) < str.length) {
            index = str.length - offset
            length = paint.measureText(str, 0, index).toInt()
        }

        return str.substring(0, index)
    }

    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()

    fun isNotEmpty(str: CharSequence?): Boolean = !isEmpty(str)

    fun generateFileName(): String {
        return UUID.randomUUID().toString()
    }

}
