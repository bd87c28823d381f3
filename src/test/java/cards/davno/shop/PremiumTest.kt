/*
 * Drives the premium subscription through the app on Robolectric. A free user sees the remove-ads
 * menu item and the list banner. That item opens the shop with the product's name, price and
 * trial, and Continue starts the billing flow. Without a purchase the user stays free in the shop.
 * With a PURCHASED premium_users_hbd_60 in BillingClient.purchasesForTests, the same click turns
 * premium on, returns to the list, hides the banner and shows the subscription item instead.
 */
package cards.davno.shop

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.ui.main.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * The list is reached through the class, so it outlives a single test; clearing it keeps this
     * purchase from starting a later test as premium.
     */
    @After
    fun reset() = BillingClient.purchasesForTests.clear()

    private fun MainActivity.view(id: Int): View = findViewById(id)
    /**
     * Gives null until the toolbar menu holds the item, hence the ?. in the waits.
     */
    private fun MainActivity.item(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)
    private fun MainActivity.destination() =
        Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id

    @Test
    fun shopOffersTheSubscriptionAndAPurchaseTurnsPremiumOn() {
        val activity = AppTestSupport.startApp()
        AppTestSupport.waitUntil { activity.item(R.id.action_remove_ads)?.isVisible == true }
        assertFalse(activity.item(R.id.action_subscription).isVisible)
        assertEquals(View.VISIBLE, activity.view(R.id.listBannerView).visibility)

        // Calls the activity's menu handler directly; 0 is Window.FEATURE_OPTIONS_PANEL.
        activity.item(R.id.action_remove_ads).also { activity.onMenuItemSelected(0, it) }
        AppTestSupport.waitUntil { activity.destination() == R.id.shopFragment }
        // The trial line shows only once the product details are in, so the shop texts are checked
        // after this wait rather than right after navigation.
        AppTestSupport.waitUntil { activity.findViewById<View>(R.id.tvFreeTrial)?.visibility == View.VISIBLE }
        assertEquals("Premium", (activity.view(R.id.tvName) as TextView).text)
        assertTrue((activity.view(R.id.tvPrice) as TextView).text.contains("$1.99"))
        assertTrue((activity.view(R.id.tvFreeTrial) as TextView).text.contains("7"))

        // The stand-in's flow ends without payment: the user stays without premium, the shop open.
        activity.view(R.id.btnContinue).performClick()
        // The log line with the -trial offer id shows that the click reached the billing flow.
        AppTestSupport.waitUntil { ShadowLog.getLogsForTag("BillingClient").any { it.msg.contains("premium_users_hbd_60-trial") } }
        assertEquals(R.id.shopFragment, activity.destination())
        assertEquals(View.VISIBLE, activity.view(R.id.subsButtons).visibility)
        assertFalse(activity.viewModel.initAdsDisplayer().value!!.isPremiumActive)

        // A subscription bought in the flow (only test code can buy) closes the shop.
        BillingClient.purchasesForTests.add(
            Purchase("premium_users_hbd_60", BillingClient.ProductType.SUBS, Purchase.PurchaseState.PURCHASED, "t1"))
        activity.view(R.id.btnContinue).performClick()
        AppTestSupport.waitUntil { activity.destination() == R.id.postcardListFragment }
        AppTestSupport.waitUntil { activity.item(R.id.action_subscription)?.isVisible == true }
        assertFalse(activity.item(R.id.action_remove_ads).isVisible)
        assertTrue(activity.viewModel.initAdsDisplayer().value!!.isPremiumActive)
        assertEquals(View.GONE, activity.view(R.id.listBannerView).visibility)

        // A premium user gets the management button instead of the buy buttons and the trial line.
        activity.item(R.id.action_subscription).also { activity.onMenuItemSelected(0, it) }
        AppTestSupport.waitUntil { activity.findViewById<View>(R.id.btnSubsManagement)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.view(R.id.subsButtons).visibility)
        assertEquals(View.GONE, activity.view(R.id.tvFreeTrial).visibility)
        assertEquals(R.id.shopFragment, activity.destination())
    }
}
