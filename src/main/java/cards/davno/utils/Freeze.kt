package cards.davno.utils

import android.view.View

private const val FREEZE_TIME_MS = 1000L

/**
 * Stops the view taking taps for a moment, so a double tap does not start its action twice.
 */
fun freeze(view: View) {
    view.isClickable = false
    view.postDelayed({ view.isClickable = true }, FREEZE_TIME_MS)
}
