/*
 * Tests the ads in the running app: banners on the list and single-card screens, interstitials
 * (counted as plain Dialogs shown), the disable-ads popup and its remove-ads button, a premium
 * user, and a recreated activity. The helpers swipeCards and swipeToDisableAdsPopup drive the card
 * pager and can be chained, since each carries on from the card already open. The last test drives
 * AdsController on its own with a recording listener to check the interstitial and popup schedule.
 * BillingClient.purchasesForTests is static, so it is cleared after every test.
 */
package cards.davno.ads

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.controller.AdsListener
import cards.davno.ui.disable_ads.DisableAdsDialog
import cards.davno.ui.main.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The interstitials the Appodeal stand-in has shown in this test (its plain full-screen dialogs). */
internal fun interstitials() = ShadowDialog.getShownDialogs().filter { it.javaClass == Dialog::class.java }

/** Opens the first card unless one is open, then swipes at most max cards until done(). */
internal fun swipeCards(activity: MainActivity, max: Int, done: () -> Boolean = { false }): Boolean {
    // A card is opened only when the single-card screen is not already showing, so a later call
    // keeps swiping from the current card.
    if (activity.navController.currentDestination?.id != R.id.singlePostcardFragment) {
        val list = activity.findViewById<RecyclerView>(R.id.rvCards)
        // Position 1 is tapped once its holder is bound; position 0 is never tapped here.
        AppTestSupport.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.waitUntil { activity.navController.currentDestination?.id == R.id.singlePostcardFragment }
    }
    val pager = activity.findViewById<ViewPager2>(R.id.imageViewPager)
    // With max 0 nothing is swiped: the call only opens the card and returns done(), which is
    // false by default.
    repeat(max) {
        // done is checked before each swipe, so a condition already met returns true without
        // swiping.
        if (done()) return true
        pager.setCurrentItem(pager.currentItem + 1, true) // as a finger's swipe
        // Advancing the main looper's clock by a second lets the smooth scroll finish before the
        // position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the circular pager jumps from its end copy back to the real card
        AppTestSupport.waitUntil { pager.currentItem in 1..pager.adapter!!.itemCount - 2 }
    }
    // Checked once more after the last swipe, so a condition met on the max-th swipe still counts.
    return done()
}

/** Opens a card and swipes (at most 8 cards an interstitial) until the second one brings the popup. */
internal fun swipeToDisableAdsPopup(activity: MainActivity): DisableAdsDialog {
    // Round 1 waits for one interstitial, round 2 for two, each within 8 swipes; check fails the
    // test if a round ends without it, and dismissing the newest lets swiping go on.
    for (shown in 1..2) {
        check(swipeCards(activity, 8) { interstitials().size == shown })
        interstitials().last().dismiss()
    }
    // Looked up only after the second interstitial is dismissed; the cast fails if no fragment has
    // this tag.
    val popup = activity.supportFragmentManager.findFragmentByTag("DisableAdsDialog") as DisableAdsDialog
    AppTestSupport.waitUntil { popup.dialog?.isShowing == true }
    return popup
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Without this, a purchase added by one test would stay in the static list and make later
     * tests premium.
     */
    @After
    fun reset() = BillingClient.purchasesForTests.clear()

    private fun banner(activity: MainActivity, id: Int) = activity.findViewById<BannerView>(id)

    @Test
    fun bannersInterstitialsAndDisableAdsPopupWhoseRemoveAdsOpensShop() {
        val activity = AppTestSupport.startApp()
        // The banner counts as loaded once its BannerView holds one child.
        AppTestSupport.waitUntil { banner(activity, R.id.listBannerView).childCount == 1 }
        assertEquals(View.VISIBLE, banner(activity, R.id.listBannerView).visibility)
        assertEquals("stand-in-appodeal-key", Appodeal.getAppKey())

        // Zero swipes: this only opens the first card.
        swipeCards(activity, 0)
        AppTestSupport.waitUntil { banner(activity, R.id.singleCardBannerView).childCount == 1 }
        assertEquals(View.VISIBLE, banner(activity, R.id.singleCardBannerView).visibility)

        val popup = swipeToDisableAdsPopup(activity)
        popup.dialog!!.onBackPressed() // Back makes no choice: the popup stays
        // A condition that is already true runs the main looper once before the popup is checked.
        AppTestSupport.waitUntil { true }
        assertTrue(popup.dialog!!.isShowing)
        popup.dialog!!.findViewById<View>(R.id.btnRemoveAds).performClick()
        AppTestSupport.waitUntil { activity.navController.currentDestination?.id == R.id.shopFragment }
    }

    @Test
    fun premiumUserSeesNoBannersNorInterstitials() {
        // Added before the app starts, so the purchase is there from the first launch.
        BillingClient.purchasesForTests.add(
            Purchase("premium_users_hbd_60", BillingClient.ProductType.SUBS, Purchase.PurchaseState.PURCHASED, "ads"))
        val activity = AppTestSupport.startApp()
        // The checks below wait until the ads displayer reports premium, so they do not run before
        // it is set.
        AppTestSupport.waitUntil { activity.viewModel.initAdsDisplayer().value?.isPremiumActive == true }
        assertEquals(View.GONE, banner(activity, R.id.listBannerView).visibility)
        // Twenty swipes is well past the at most 8 cards between interstitials asserted below, yet
        // none may show.
        swipeCards(activity, 20)
        assertTrue(interstitials().isEmpty())
        assertEquals(View.GONE, banner(activity, R.id.singleCardBannerView).visibility)
        assertNull(activity.supportFragmentManager.findFragmentByTag("DisableAdsDialog"))

        // Premium lapses (billing's next check): the ads come back on the next screen.
        activity.viewModel.premiumController.onPremiumChanged(false)
        AppTestSupport.waitUntil { activity.viewModel.initAdsDisplayer().value?.isPremiumActive == false }
        // Back leads to the list screen, where the banner must load again now that premium is off.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil { banner(activity, R.id.listBannerView)?.childCount == 1 }
        assertEquals(View.VISIBLE, banner(activity, R.id.listBannerView).visibility)
    }

    @Test
    fun afterTheScreenTurnsAdsShowOnTheNewActivity() {
        // Reading server starts it and sets the URL property, which startApp would otherwise do.
        AppTestSupport.server
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTestSupport.waitUntil { banner(controller.get(), R.id.listBannerView)?.childCount == 1 }
        // recreate makes a new activity, and controller.get() then returns that new instance,
        // which must get its own banner.
        controller.recreate()
        val activity = controller.get()
        swipeCards(activity, 0)
        AppTestSupport.waitUntil { banner(activity, R.id.singleCardBannerView)?.childCount == 1 }
    }

    @Test
    fun interstitialEveryFourToEightCardsAndPopupOnSecondAndEveryEighth() {
        val events = mutableListOf<String>()
        val ads = AdsController()
        ads.adsListener = object : AdsListener {
            override fun openStore() { events += "shop" }
            override fun showAds() { events += "ad" }
            override fun showDisableAdsPopup() { events += "popup" }
            override fun showRateAppPopup() { events += "rate" }
        }
        val gaps = mutableSetOf<Int>()
        val popups = mutableListOf<Int>()
        // Each of the 100 rounds counts onPostcardShown calls until the listener records "ad".
        for (shown in 1..100) {
            var cards = 0
            while ("ad" !in events) { ads.onPostcardShown(); cards++ }
            // The extra call must record a second "ad": the interstitial stays due until
            // onInterstitialAdsShown.
            ads.onPostcardShown() // still due until an interstitial is shown
            assertEquals(listOf("ad", "ad"), events)
            events.clear()
            // Over all rounds the counts must come out as exactly the set 4, 5, 6, 7, 8.
            gaps += cards
            ads.onInterstitialAdsShown()
            // The popup is announced from onInterstitialAdsShown; the number of that interstitial
            // is recorded.
            if (events.remove("popup")) popups += shown
        }
        assertEquals((4..8).toSet(), gaps)
        // Expected popups come after the 2nd interstitial and then the 8th, 16th and so on up to
        // the 96th: 13 in all.
        assertEquals(listOf(2) + (8..100 step 8), popups)
        // A true result records the store, a false one the rate prompt, in that order.
        ads.onDisableAdsPopupResult(true)
        ads.onDisableAdsPopupResult(false)
        assertEquals(listOf("shop", "rate"), events)
    }
}
