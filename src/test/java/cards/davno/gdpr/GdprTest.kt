/*
 * Tests the GDPR consent flow. When the catalogue server's covered flag is on, MainActivity starts
 * GDPRActivity; the answer is kept in the default shared preferences and reaches the ads
 * displayer. A later start with a stored answer opens no screen, and the toolbar menu can reopen
 * it with back enabled. The flag is reset after each test because the server is shared.
 */
package cards.davno.gdpr

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import android.preference.PreferenceManager
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ui.gdpr.GDPRActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GdprTest {

    @After
    fun reset() = AppTestSupport.server.setCoveredGdpr(null)

    private fun gdprScreen(intent: Intent): GDPRActivity {
        // Robolectric records started activities without starting them, so the screen is built by
        // hand from the checked intent.
        assertEquals(GDPRActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(GDPRActivity::class.java, intent).setup().get()
    }

    @Test
    fun coveredUserIsAskedOnceAndTheMenuAsksAgain() {
        AppTestSupport.server.setCoveredGdpr(true)
        val first = AppTestSupport.startApp()
        val intent = shadowOf(first).nextStartedActivity
        // On first run the screen has back disabled, so pressing back leaves it open.
        assertFalse(intent.getBooleanExtra("back_enabled", true))
        val gdpr = gdprScreen(intent)
        gdpr.onBackPressedDispatcher.onBackPressed()
        assertFalse(gdpr.isFinishing)

        // Declining shows a close control; tapping it finishes the screen.
        gdpr.findViewById<View>(R.id.tv_no).performClick()
        AppTestSupport.waitUntil { gdpr.findViewById<View>(R.id.layClose) != null }
        gdpr.findViewById<View>(R.id.layClose).performClick()
        assertTrue(gdpr.isFinishing)
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Both keys are written: an answer exists, and it is no.
        assertTrue(prefs.getBoolean("gdpr_consent_has_result", false))
        assertFalse(prefs.getBoolean("gdpr_consent", true))
        AppTestSupport.waitUntil { first.viewModel.initAdsDisplayer().value?.isGDPRAgree == false }

        // The preferences remain for the second start in this test, so no consent screen opens.
        val second = AppTestSupport.startApp()
        assertNull(shadowOf(second).nextStartedActivity)
        val item = second.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_gdpr_consent)
        assertTrue(item.isVisible)
        // Reopened from the menu, back is enabled and pressing it finishes the screen.
        second.onMenuItemSelected(0, item)
        val again = shadowOf(second).nextStartedActivity
        assertTrue(again.getBooleanExtra("back_enabled", false))
        val reopened = gdprScreen(again)
        reopened.onBackPressedDispatcher.onBackPressed()
        assertTrue(reopened.isFinishing)
    }

    @Test
    fun storedAnswerIsUsedOnALaterRunWithoutTheScreens() {
        AppTestSupport.server.setCoveredGdpr(true)
        // commit writes the answer before the app starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("gdpr_consent_has_result", true).putBoolean("gdpr_consent", true).commit()
        val activity = AppTestSupport.startApp()
        AppTestSupport.waitUntil { activity.viewModel.initAdsDisplayer().value?.isGDPRAgree == true }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
