/*
 * Paints the host Activity's status bar. On API 23 and up it applies the requested color, then
 * sets or clears the light-status-bar flag from the color's brightness so the icons stay readable
 * against it. Older devices get a fixed dark gray instead, because the light-status-bar flag only
 * exists from API 23.
 */
package cards.davno.ui.status_bar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

class StatusBarColorizer(private val activity: Activity) {

    fun colorize(color: Int) {

        when {
            isMarshmallow() -> {

                setStatusBarBackground(color)
                setupStatusBarTextColor(isColorLight(color))
            }
            else -> {

                setStatusBarBackground(Color.DKGRAY)
            }
        }
    }

    private fun isMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun setStatusBarBackground(color: Int) {

        val window = activity.window

        // statusBarColor only takes effect when the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    private fun isColorLight(color: Int): Boolean {

        // Weighted luma scaled to 0..1 and inverted: white gives 0 and black gives 1. Mid gray
        // (128,128,128) gives about 0.498, which is below 0.5, so it counts as light.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255

        return darkness < LIGHT_COLOR_THRESHOLD
    }

    private fun setupStatusBarTextColor(isLightStatusBar: Boolean) {

        val window = activity.window
        val systemUiVisibility = window.decorView.systemUiVisibility

        // Only the light-status-bar bit changes; any other system UI flags already set are kept.
        val updatedSystemUiVisibility = when (isLightStatusBar) {
            true -> systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else -> systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        window.decorView.systemUiVisibility = updatedSystemUiVisibility
    }

    companion object {

        private const val LIGHT_COLOR_THRESHOLD = 0.5
    }
}
