/*
 * Holds padding in pixels and an action bar color int.
 */
package cards.davno.domain.model

import androidx.annotation.ColorInt
import androidx.annotation.Px

data class VisualConfig(
    @Px val paddingInPx: Int,
    @ColorInt val actionBarColor: Int
)
