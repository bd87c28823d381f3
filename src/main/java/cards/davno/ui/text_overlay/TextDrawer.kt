/*
 * Draws multiline text from DrawingOptions, rotated and scaled about the centre of the text block,
 * with a dashed underline under the first line. setDrawingOptions loads colour, typeface and size
 * into the paint and clears the cached line layout. draw parses the text again only when the cache
 * does not already hold it, then renders each line. It then records position, bounds, rotation,
 * scale and pivot in textLocation. Nothing is drawn until options are set.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect

import androidx.core.content.ContextCompat

import cards.davno.R
import cards.davno.ui.text_overlay.model.MultilineText
import cards.davno.ui.text_overlay.model.ViewLocation

internal class TextDrawer(context: Context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val underlineHeight = context.resources.getDimension(R.dimen.dotted_underline_width)
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dotted_underline_color)
        style = Paint.Style.STROKE
        strokeWidth = underlineHeight
        val dashLength = context.resources.getDimension(R.dimen.dotted_underline_dash_width)
        val gap = context.resources.getDimension(R.dimen.dotted_underline_dash_gap)
        pathEffect = DashPathEffect(floatArrayOf(dashLength, gap), 0f)
    }

    private val multilineText = MultilineText()

    private var drawingOptions: DrawingOptions? = null

    val textLocation: ViewLocation = ViewLocation().apply { transformCenter = PointF() }
    var isUnderlineEnabled: Boolean = true

    fun setDrawingOptions(drawingOptions: DrawingOptions) {
        this.drawingOptions = drawingOptions
        setupPaint(drawingOptions)
        // Clearing the layout makes the next draw measure again with the new paint, even when the
        // text is unchanged.
        multilineText.reset()
    }

    private fun setupPaint(drawingOptions: DrawingOptions) {
        paint.color = drawingOptions.textColor
        paint.typeface = drawingOptions.textTypeface
        paint.textSize = drawingOptions.textSize
    }

    fun draw(canvas: Canvas) {
        val drawingOptions = drawingOptions ?: return
        prepareMultilineText(drawingOptions.text)
        val centerX = drawingOptions.xPos + multilineText.getMaxWidth() / 2
        val centerY = drawingOptions.yPos + multilineText.getTotalHeight() / 2
        canvas.save()
        // Both transforms pivot on the centre of the block, so the text turns and grows in place,
        // while xPos and yPos stay the unscaled top-left.
        canvas.rotate(drawingOptions.rotation, centerX, centerY)
        canvas.scale(drawingOptions.scale, drawingOptions.scale, centerX, centerY)

        drawMultilineText(
            drawingOptions = drawingOptions,
            canvas = canvas,
        )

        changeViewLocation(
            drawingOptions = drawingOptions,
            textCenterX = centerX,
            textCenterY = centerY,
            textBounds = multilineText.getTotalBounds()
        )

        canvas.restore()
    }

    private fun prepareMultilineText(text: CharSequence) {
        if (multilineText.equalsText(text)) return
        multilineText.parse(text = text, paint = paint)
    }

    private fun drawMultilineText(
        drawingOptions: DrawingOptions,
        canvas: Canvas,
    ) {
        val xPos = drawingOptions.xPos
        var yPos = drawingOptions.yPos

        for (i in 0 until multilineText.lineCount) {
            val line = multilineText.lines[i]
            val lineBounds = multilineText.bounds[i]

            // With line bounds measured from the baseline, subtracting top puts the line's top
            // edge at yPos; for yPos 100 and top -30, the baseline is 130.
            val baseline = yPos - lineBounds.top

            // The next line starts below this one by its bounds height plus lineSpace.
            yPos += lineBounds.height() + multilineText.lineSpace

            canvas.drawText(line, 0, line.length, xPos, baseline, paint)

            if (isUnderlineEnabled && i == 0) {
                // Offsetting by half the stroke width makes the stroke lie just below the
                // baseline: a 4-pixel stroke is centred at baseline + 2 and covers baseline to
                // baseline + 4.
                val underLineYPos = baseline + underlineHeight / 2
                canvas.drawLine(xPos, underLineYPos, xPos + lineBounds.width(), underLineYPos, underlinePaint)
            }
        }
    }

    /**
     * The recorded position is unscaled and unrotated, with scale, rotation and pivot stored
     * beside it. These are the same ViewLocation fields that ButtonsDrawer reads from the location
     * it is given.
     */
    private fun changeViewLocation(
        drawingOptions: DrawingOptions,
        textCenterX: Float,
        textCenterY: Float,
        textBounds: Rect,
    ) {
        textLocation.bounds = textBounds
        textLocation.scale = drawingOptions.scale
        textLocation.rotation = drawingOptions.rotation
        textLocation.xPos = drawingOptions.xPos
        textLocation.yPos = drawingOptions.yPos
        textLocation.transformCenter?.x = textCenterX
        textLocation.transformCenter?.y = textCenterY
    }
}
