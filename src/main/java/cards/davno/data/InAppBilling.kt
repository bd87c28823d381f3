/*
 * Wraps the Google Play Billing client to track whether the user has an active subscription and
 * which one-time purchases exist. The client is built in init, but the connection only starts when
 * the first premium listener is added. Once connected, the code queries subscriptions to set
 * isPremiumActive and notify premium listeners. When the config has one-time purchases, it also
 * queries those and passes the list to the in-app listeners. Purchase updates from
 * launchBillingFlow come back through onPurchasesUpdated, which runs the same queries again. The
 * class also offers product detail queries for the configured SKUs and consumption of a purchase
 * token.
 */
package cards.davno.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import cards.davno.domain.contract.LocalConfig

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import javax.inject.Inject

import timber.log.Timber

class InAppBilling(
    val context: Context,
    val localConfig: LocalConfig
) : PurchasesUpdatedListener {

    /**
     * One list of product ids from LocalConfig serves both querySubs and queryInApp; only the
     * product type differs between them.
     */
    private val skuList = localConfig.skuList

    private var billingClient: BillingClient? = null

    /**
     * Builds the client at most once and reuses it after that. The client registers this class as
     * its purchase listener, so results of launchBillingFlow arrive in onPurchasesUpdated.
     */
    private fun requireBillingClient(): BillingClient {
        if (billingClient != null) {
            return billingClient!!
        }
        billingClient =
            BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
        return billingClient!!
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Stays false until a subscription query finishes or billing reports failure. Only
     * checkPremium and billingUnavailable write it.
     */
    var isPremiumActive: Boolean = false
        private set
    /**
     * These are sets, so registering the same listener twice keeps a single entry and it is
     * notified once.
     */
    private val premiumListeners = mutableSetOf<PremiumListener>()
    private val inAppPurchasesChangedListeners = mutableSetOf<InAppPurchasesExistListener>()

    /**
     * Creates the client early but does not connect it; connecting waits for addPremiumListener.
     */
    init {
        billingClient = requireBillingClient()
    }

    /**
     * Adding a listener starts a check, and the new listener gets the current state through a
     * callback, not from the return value. The check notifies every registered listener, not only
     * the one just added.
     */
    fun addPremiumListener(listener: PremiumListener) {
        premiumListeners.add(listener)
        onNewPremiumListener()
    }

    fun removePremiumChangeListener(listener: PremiumListener) {
        premiumListeners.remove(listener)
    }

    fun addInAppPurchasesExistListener(listener: InAppPurchasesExistListener) {
        inAppPurchasesChangedListeners.add(listener)
    }

    fun removeInAppPurchasesExistListener(listener: InAppPurchasesExistListener) {
        inAppPurchasesChangedListeners.remove(listener)
    }

    /**
     * If the client is already connected, it queries at once; otherwise it connects, and a
     * successful connection runs the query.
     */
    private fun onNewPremiumListener() {
        Timber.tag("TestTag").d("billingClient.isReady(): ${billingClient?.isReady}")
        if (billingClient?.isReady == true) {
            checkPremium()
        } else {
            startConnection()
        }
    }

    /**
     * On OK, it checks in-app purchases when they are configured, then premium. Any other response
     * code, such as BILLING_UNAVAILABLE or SERVICE_UNAVAILABLE, sets premium to false and notifies
     * the listeners.
     */
    private fun startConnection() {
        requireBillingClient().startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.tag("TestTag").d("onBillingSetupFinished(), billingResult: $billingResult")
                when (val responseCode = billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (localConfig.hasOneTimePurchases()) {
                            checkInAppPurchases()
                        }
                        checkPremium()
                    }
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        billingUnavailable()
                    }
                    else -> {
                        billingUnavailable()
                    }
                }
            }

            // Only logs here. A later addPremiumListener finds the client not ready and starts a
            // new connection.
            override fun onBillingServiceDisconnected() {
                Timber.tag("ParBill").d("onBillingServiceDisconnected()")
            }
        })
    }

    /**
     * The result code and the purchase list are not read. Every update, including a cancelled
     * purchase, triggers fresh queries, so the listeners always get state the store has confirmed.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (localConfig.hasOneTimePurchases()) {
            checkInAppPurchases()
        }
        checkPremium()
    }

    /**
     * The response code is ignored. Premium is true when any subscription is PURCHASED: one
     * PENDING and one PURCHASED gives true, and only PENDING gives false.
     */
    private fun checkPremium() {
        requireBillingClient().queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchasesResult: List<Purchase> ->
            isPremiumActive = purchasesResult.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            notifyPremiumListeners()
        }
    }

    /**
     * Passes on the whole INAPP list, including pending purchases; the listeners decide which ones
     * count.
     */
    private fun checkInAppPurchases() {
        requireBillingClient().queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { _, purchasesResult: List<Purchase> ->
            notifyInAppPurchasesChangedListeners(purchasesResult)
        }
    }

    private fun billingUnavailable() {
        isPremiumActive = false
        notifyPremiumListeners()
    }

    private fun notifyPremiumListeners() {
        premiumListeners.forEach { it.onPremiumChanged(isPremiumActive) }
    }

    private fun notifyInAppPurchasesChangedListeners(purchasesList: List<Purchase>) {
        inAppPurchasesChangedListeners.forEach { it.inAppPurchases(purchasesList) }
    }

    /**
     * Queries every configured id as a subscription. It does not start a connection, so it depends
     * on one already opened through addPremiumListener.
     */
    fun querySubs(listener: ProductDetailsResponseListener) {
        val productList = skuList.map { sku ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(sku)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }.toList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        billingClient?.queryProductDetailsAsync(params.build(), listener)
    }

    /**
     * Same ids as querySubs, but queried as one-time products.
     */
    fun queryInApp(listener: ProductDetailsResponseListener) {
        val productList = skuList.map { sku ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(sku)
                .setProductType(BillingClient.ProductType.INAPP).build()
        }.toList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        billingClient?.queryProductDetailsAsync(params.build(), listener)
    }

    /**
     * A subscription product must carry at least one offer, and the first offer's token is used.
     * One-time products need no token. The purchase result arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, product: ProductDetails) {
        val productDetailsParamsList = if (product.productType == BillingClient.ProductType.SUBS) {
            val offerToken = product.subscriptionOfferDetails?.get(0)?.offerToken
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                    .setOfferToken(offerToken!!).build()
            )
        } else {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                    .build()
            )
        }
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        requireBillingClient().launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consuming a one-time purchase lets the user buy it again. The result of the consume call is
     * not read.
     */
    fun consumeAsync(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        requireBillingClient().consumeAsync(params) { _, _ -> }
    }

    interface PremiumListener {
        fun onPremiumChanged(isPremiumActive: Boolean)
    }

    interface InAppPurchasesExistListener {
        fun inAppPurchases(purchasesList: List<Purchase>)
    }
}
