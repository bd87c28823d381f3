/*
 * Covers the rate prompt that the view model raises on "continue with ads". Five stars open the
 * store page and mark the app rated; fewer stars lead to a feedback mail that needs more than five
 * characters. Tapping Rate with no star chosen gives a toast, and "not now" closes without
 * marking. Each test checks analytics event names from Robolectric's log and the
 * `app_already_rated` preference, which stops further prompts once set. The last test drives
 * `RateDialogController` alone, with a condition lambda and a listener counting prompts.
 */
package cards.davno.rate

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ads.swipeToDisableAdsPopup
import cards.davno.controller.RateDialogController
import cards.davno.controller.ShowRateDialogListener
import cards.davno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RateTest {

    /**
     * Each message is the event name followed by its parameters after a space, so this keeps the
     * rate events in the order logged.
     */
    private fun rateEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .map { it.msg.substringBefore(" ") }.filter { it.startsWith("rate_app") }

    private fun rated(activity: MainActivity) =
        activity.viewModel.sharedPreferences.getBoolean("app_already_rated", false)

    /**
     * The lambda looks the fragment up again on each check because the dialog fragment is added
     * asynchronously.
     */
    private fun shown(activity: MainActivity, tag: String): Dialog {
        val fragment = { activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }
        AppTestSupport.waitUntil { fragment()?.dialog?.isShowing == true }
        return fragment()!!.dialog!!
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        AppTestSupport.waitUntil { true }
    }

    @Test
    fun continueWithAdsBringsRatePromptWhoseFiveStarsOpenMarketAndEndPrompts() {
        val activity = AppTestSupport.startApp()
        // `swipeToDisableAdsPopup` gives the popup fragment; its "continue with ads" button is
        // what brings the rate dialog here.
        swipeToDisableAdsPopup(activity).dialog!!.findViewById<View>(R.id.btnContinueWithAds).performClick()
        val rate = shown(activity, "RateDialog")
        rate.click(R.id.ivStar_5)
        rate.click(R.id.btnRateApp)
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${activity.packageName}", market.dataString)
        assertTrue(rated(activity))

        activity.viewModel.onContinueWithAds() // the popup's Continue once more: no prompt now
        AppTestSupport.waitUntil { true }
        // The app is already rated, so a second Continue adds no dialog and no second "displayed"
        // event.
        assertNull(activity.supportFragmentManager.findFragmentByTag("RateDialog"))
        assertEquals(listOf("rate_app_dialog_displayed", "rate_app_5"), rateEvents())
    }

    @Test
    fun fewerStarsOpenFeedbackWhoseSendNeedsMoreThanFiveCharactersThenMails() {
        val activity = AppTestSupport.startApp()
        activity.viewModel.onContinueWithAds() // what the disable-ads popup's Continue calls
        val rate = shown(activity, "RateDialog")
        rate.click(R.id.ivStar_3)
        rate.click(R.id.btnRateApp)
        val feedback = shown(activity, "FeedbackDialog")
        val text = feedback.findViewById<EditText>(R.id.etMsg)
        // "Hello" has exactly five characters, so Send refuses it: toast, dialog kept, no intent
        // and nothing marked rated. "Hello!" (six) then passes.
        text.setText("Hello")
        feedback.click(R.id.btnSend)
        assertEquals(activity.getString(R.string.enter_your_message), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(rated(activity))

        text.setText("Hello!")
        feedback.click(R.id.btnSend)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("feedback@mail.example", mail.data!!.schemeSpecificPart)
        // The subject is the app name with the star count in brackets, 3 here.
        assertEquals(activity.getString(R.string.app_name) + " (3)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Hello!", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(rated(activity))
        assertEquals(listOf("rate_app_dialog_displayed", "rate_app_message_to_devs"), rateEvents())
    }

    @Test
    fun rateNeedsAStarNotNowDefersAndMissingMarketAppGivesToast() {
        val activity = AppTestSupport.startApp()
        activity.viewModel.onContinueWithAds()
        val first = shown(activity, "RateDialog")
        // No star chosen yet.
        first.click(R.id.btnRateApp)
        assertEquals(activity.getString(R.string.please_select_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(first.isShowing)
        first.click(R.id.tvNotNowRate)
        assertFalse(first.isShowing)
        assertFalse(rated(activity))

        activity.viewModel.onContinueWithAds()
        val second = shown(activity, "RateDialog")
        // Robolectric now fails `startActivity` for intents no registered activity handles, so the
        // store intent cannot open.
        shadowOf(activity.application).checkActivities(true) // no market app installed
        second.click(R.id.ivStar_5)
        second.click(R.id.btnRateApp)
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast())
        // "not now" is logged between the two displays, and the second five-star tap still logs
        // `rate_app_5` though no store app opened.
        assertEquals(listOf("rate_app_dialog_displayed", "rate_app_not_now", "rate_app_dialog_displayed",
            "rate_app_5"), rateEvents())
    }

    @Test
    fun controllerAsksOnEverySecondSendWhileItsConditionHolds() {
        var allowed = false
        var asked = 0
        // The lambda is the condition the controller checks on each send.
        val controller = RateDialogController { allowed }
        controller.setShowRateDialogListener(object : ShowRateDialogListener {
            override fun showRateDialog() { asked++ }
        })
        // The condition turns true just before send 3. Prompts then come at sends 4 and 6 but not
        // at 3, 5 or 7, giving counts 0,0,0,1,1,2,2.
        val counts = (1..7).map { if (it == 3) allowed = true; controller.onPostcardSent(); asked }
        assertEquals(listOf(0, 0, 0, 1, 1, 2, 2), counts)
    }
}
