/*
 * Holds the chosen star count for the rating dialog binding and keeps the five star images in step
 * with it. Assigning rate stores the number and repaints, so the first rate stars show the enabled
 * drawable and the rest show the disabled one. reset returns the count to zero and greys every
 * star.
 */
package cards.davno.ui.rate

import android.graphics.drawable.Drawable

import cards.davno.R
import cards.davno.databinding.ViewDialogAppRateBinding

class RateSwitcher(val layout: ViewDialogAppRateBinding) {
    var rate: Int = 0
        set(value) { field = value; changeStars(value) }

    /**
     * Both drawables are loaded once, and the same instances are set on several views.
     */
    private val enabledStar: Drawable = layout.root.resources.getDrawable(R.drawable.star_enabled)
    private val disabledStar: Drawable = layout.root.resources.getDrawable(R.drawable.star_disabled)

    fun reset() {
        // Zero matches no branch in changeStars, so the explicit calls below do the greying.
        rate = 0

        layout.ivStar1.setImageDrawable(disabledStar)
        layout.ivStar2.setImageDrawable(disabledStar)
        layout.ivStar3.setImageDrawable(disabledStar)
        layout.ivStar4.setImageDrawable(disabledStar)
        layout.ivStar5.setImageDrawable(disabledStar)
    }

    /**
     * For example, rate 3 lights stars 1 to 3 and dims 4 and 5; each branch sets all five views,
     * so a lower rate undoes an earlier higher one.
     */
    private fun changeStars(rate: Int) {
        when (rate) {
            1 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(disabledStar)
                layout.ivStar3.setImageDrawable(disabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            2 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(disabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            3 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            4 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(enabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            5 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(enabledStar)
                layout.ivStar5.setImageDrawable(enabledStar)
            }
        }
    }
}
