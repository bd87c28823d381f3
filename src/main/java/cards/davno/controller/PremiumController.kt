/*
 * Bridges InAppBilling to the app as RxJava streams for premium status, store availability and
 * bought postcards. On construction it registers itself as both kinds of billing listener and
 * publishes the store flag from LocalConfig. Billing callbacks then drive the subjects. A premium
 * change republishes both premium and store state. Each purchased in-app item is passed on for
 * consumption, announced on the postcard stream and marked in preferences to turn ads off.
 * querySubscriptions and queryInApp turn an IllegalArgumentException from billing into a disabled
 * store.
 */
package cards.davno.controller

import android.app.Activity
import android.content.SharedPreferences
import cards.davno.data.InAppBilling
import cards.davno.domain.contract.LocalConfig
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

class PremiumController(
    private val inAppBilling: InAppBilling,
    private val localConfig: LocalConfig,
    private val preferences: SharedPreferences
    ): InAppBilling.PremiumListener, InAppBilling.InAppPurchasesExistListener {

    /**
     * Preference key, set to true once any in-app item is purchased.
     */
    val PREF_APP_ADS_NOT_SHOW = "app_ads_not_show"

    private val storeEnabledSubject: Subject<Boolean> by lazy {
        BehaviorSubject.create<Boolean>()
    }

    private val premiumSubject: Subject<Boolean> by lazy {
        BehaviorSubject.create<Boolean>()
    }

    private val postcardBoughtSubject: Subject<Boolean> by lazy {
        BehaviorSubject.create<Boolean>()
    }

    /**
     * Postcard ids kept in memory only, so they are lost on restart. getPurchases returns this
     * same mutable set, typed as read-only.
     */
    private val purchases = mutableSetOf<Int>()

    init {
        inAppBilling.addPremiumListener(this)
        inAppBilling.addInAppPurchasesExistListener(this)
        // Emitted before any billing callback, so subscribers get a store flag at once.
        storeEnabledSubject.onNext(localConfig.hasStore())
    }

    fun subscribePremiumActive(): Flowable<Boolean> {
        return premiumSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun subscribeStoreEnabled(): Flowable<Boolean> {
        return storeEnabledSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun getPurchases(): Set<Int> {
        return purchases
    }

    fun addPurchase(postcardId: Int) {
        purchases.add(postcardId)
    }

    fun subscribePostcardBought(): Flowable<Boolean> {
        return postcardBoughtSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun querySubscriptions(listener: ProductDetailsResponseListener) {
        try {
           inAppBilling.querySubs(listener)
        } catch (ie: IllegalArgumentException) {
            // The store stays disabled until onPremiumChanged emits the config value again.
            storeEnabledSubject.onNext(false)
        }
    }

    fun queryInApp(listener: ProductDetailsResponseListener) {
        try {
            // Resets the postcard stream so a true left from an earlier purchase is not replayed
            // to new subscribers.
            postcardBoughtSubject.onNext(false)
            inAppBilling.queryInApp(listener)
        } catch (ie: IllegalArgumentException) {
            storeEnabledSubject.onNext(false)
        }
    }


    fun launchBillingFlow(activity: Activity, product: ProductDetails?) {
        // product must be non-null, or !! throws NullPointerException.
        inAppBilling.launchBillingFlow(activity, product!!)
    }

    override fun onPremiumChanged(isPremiumActive: Boolean) {
        Timber.tag("PremiumTag").d("isPremiumActive: $isPremiumActive")
        // Restores the store flag from config, which undoes a false set by a failed query.
        storeEnabledSubject.onNext(localConfig.hasStore())
        premiumSubject.onNext(isPremiumActive)
    }

    override fun inAppPurchases(purchasesList: List<Purchase>) {
        for(purchase in purchasesList) {
            // Pending or unspecified purchases are skipped, so they are neither consumed nor
            // announced.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val token = purchase.purchaseToken
            inAppBilling.consumeAsync(token)
            // Emits once per purchased item, so a list with two purchases yields true twice.
            postcardBoughtSubject.onNext(true) 
            preferences.edit().putBoolean(PREF_APP_ADS_NOT_SHOW, true).apply()
        }
    }
}
