/*
 * Collects the origin canvas size, the view size, the overlay properties and the text through
 * separate setters, and each setter retries building DrawingOptions. A build succeeds only once
 * all four are set. From then on, every setter call builds a fresh object and passes it to the
 * listener. Sizes and positions from the properties are multiplied by one ratio, the view width
 * over the origin width.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import cards.davno.R
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.ui.text_overlay.model.Size

internal class DrawingOptionsInitializer(
    private val context: Context,
    private val drawingOptionsListener: (DrawingOptions) -> Unit,
) {

    private var originCanvasSize: Size? = null
    private var viewSize: Size? = null

    private var text: CharSequence? = null
    private var textProperties: TextOverlayProperties? = null

    fun setOriginCanvasSize(width: Int, height: Int) {
        originCanvasSize = Size(width, height)
        init()
    }

    fun setViewSize(width: Int, height: Int) {
        viewSize = Size(width, height)
        init()
    }

    fun setTextOverlayProperties(properties: TextOverlayProperties) {
        textProperties = properties
        init()
    }

    fun setText(text: CharSequence) {
        this.text = text
        init()
    }

    /**
     * Each new DrawingOptions takes rotation 0 and scale 1 from the defaults, so a rebuild drops
     * any rotation or scale set on the previous one.
     */
    private fun init() {
        val originCanvasSize = originCanvasSize ?: return
        val viewSize = viewSize ?: return
        val textProperties = textProperties ?: return
        val text = text ?: return
        // Scales the properties given for the origin canvas to the current view.
        val multiplier = calcMultiplier(
            originCanvasSize = originCanvasSize,
            frameSize = viewSize
        )
        // Color.parseColor throws IllegalArgumentException when colorHex is not a colour string it
        // can parse.
        val textColor = Color.parseColor(textProperties.colorHex)
        // An origin width of 1080 and a view width of 540 give a multiplier of 0.5, so size 64, x
        // 200 and y 300 become 32, 100 and 150.
        val textSize = textProperties.sizeInPx * multiplier
        val typeface = fetchTypeface(textProperties)

        val consideredXPos = textProperties.x * multiplier
        val consideredYPos = textProperties.y * multiplier

        val drawingOptions = DrawingOptions(
            canvasMultiplier = multiplier,
            text = text,
            textColor = textColor,
            textSize = textSize,
            textTypeface = typeface,
            xPos = consideredXPos,
            yPos = consideredYPos,
        )
        drawingOptionsListener(drawingOptions)
    }

    /**
     * Only widths are compared, so both axes get the same factor and the heights play no part.
     */
    private fun calcMultiplier(originCanvasSize: Size, frameSize: Size): Float {
        return frameSize.width / originCanvasSize.width
    }

    private fun fetchTypeface(properties: TextOverlayProperties): Typeface? {
        return when (properties.font) {
            TextOverlayProperties.Font.LIAR_SCRIPT -> {
                ResourcesCompat.getFont(context, R.font.liar_script)
            }

            TextOverlayProperties.Font.AUTUMN_IN_NOVEMBER -> {
                ResourcesCompat.getFont(context, R.font.autumn_in_november)
            }

            TextOverlayProperties.Font.LOBSTER -> {
                ResourcesCompat.getFont(context, R.font.lobster)
            }

            TextOverlayProperties.Font.MAZURKA_SCRIPT -> {
                ResourcesCompat.getFont(context, R.font.mazurka_script)
            }
        }
    }
}
