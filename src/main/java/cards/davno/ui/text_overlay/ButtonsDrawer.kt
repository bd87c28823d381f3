/*
 * Draws two icon buttons, change-text and close, side by side, centred on a text area described by
 * a ViewLocation and rotated with it. setTextViewLocation must be called before draw, or draw
 * draws nothing. Each draw moves the icons into place on a saved, rotated canvas. It then writes
 * their unrotated positions, the rotation and the pivot into the two public locations, so those
 * locations hold real values only after a draw.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import cards.davno.R
import cards.davno.ui.text_overlay.model.ViewLocation

internal class ButtonsDrawer(context: Context) {

    /**
     * Icon edge length in pixels, used both for the icon bounds and for the spacing between the
     * icons.
     */
    private val buttonSize = context.resources.getDimension(R.dimen.motion_frame_icons_size)

    private var changeTextButton: Drawable = AppCompatResources.getDrawable(
        context,
        R.drawable.vector_ic_change_text
    )!!
    private var closeButton: Drawable = AppCompatResources.getDrawable(
        context,
        R.drawable.vector_ic_cancel
    )!!

    private val textBounds = RectF()
    private var textViewLocation: ViewLocation? = null

    val changeTextButtonLocation = ViewLocation().apply { transformCenter = PointF() }
    val closeButtonLocation = ViewLocation().apply { transformCenter = PointF() }

    /**
     * Both icons keep their bounds at the origin with edge buttonSize, and draw places them by
     * translating the canvas rather than by moving the bounds.
     */
    init {
        val buttonSize = buttonSize.toInt()

        changeTextButtonLocation.bounds.set(0, 0, buttonSize, buttonSize)
        closeButtonLocation.bounds.set(0, 0, buttonSize, buttonSize)

        changeTextButton.bounds = changeTextButtonLocation.bounds
        closeButton.bounds = closeButtonLocation.bounds
    }

    fun setTextViewLocation(viewLocation: ViewLocation) {
        textViewLocation = viewLocation
    }

    fun draw(canvas: Canvas) {
        val textViewLocation = textViewLocation ?: return

        textBounds.set(
            textViewLocation.xPos,
            textViewLocation.yPos,
            textViewLocation.xPos + textViewLocation.bounds.width(),
            textViewLocation.yPos + textViewLocation.bounds.height(),
        )

        val centerX = textBounds.centerX()
        val centerY = textBounds.centerY()
        // With buttonSize 48 and centre (200, 100), the change button starts at x 128 and the
        // close button at x 224, both at y 76. The pair spans 128 to 272 with a 48-pixel gap,
        // centred on x 200.
        val offset = buttonSize / 2
        val changeButtonX = centerX - offset - buttonSize
        val changeButtonY = centerY - offset
        val buttonsDistance = buttonSize * 2
        val closeButtonX = changeButtonX + buttonsDistance
        val closeButtonY = changeButtonY

        // save and restore keep the rotation and translations from carrying over to later drawing
        // on the same canvas.
        canvas.save()
        canvas.rotate(textViewLocation.rotation, centerX, centerY)

        canvas.translate(changeButtonX, changeButtonY)
        changeTextButton.draw(canvas)
        // Translation is relative, so moving by buttonsDistance from the change button's origin
        // reaches closeButtonX.
        canvas.translate(buttonsDistance, 0f)
        closeButton.draw(canvas)

        changeButtonsLocation(
            textViewLocation,
            changeButtonX,
            changeButtonY,
            closeButtonX,
            closeButtonY,
            centerX,
            centerY
        )

        canvas.restore()
    }

    /**
     * Stored positions are pre-rotation coordinates. The rotation about (centerX, centerY) is kept
     * beside them and is not applied to xPos or yPos.
     */
    private fun changeButtonsLocation(
        textViewLocation: ViewLocation,
        changeButtonX: Float,
        changeButtonY: Float,
        closeButtonX: Float,
        closeButtonY: Float,
        centerX: Float,
        centerY: Float,
    ) {
        changeTextButtonLocation.rotation = textViewLocation.rotation
        changeTextButtonLocation.xPos = changeButtonX
        changeTextButtonLocation.yPos = changeButtonY
        changeTextButtonLocation.transformCenter?.x = centerX
        changeTextButtonLocation.transformCenter?.y = centerY

        closeButtonLocation.rotation = textViewLocation.rotation
        closeButtonLocation.xPos = closeButtonX
        closeButtonLocation.yPos = closeButtonY
        closeButtonLocation.transformCenter?.x = centerX
        closeButtonLocation.transformCenter?.y = centerY
    }
}
