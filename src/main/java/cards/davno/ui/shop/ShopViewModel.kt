/*
 * Loads the shop's products from PremiumController and publishes them, with purchase state, as
 * LiveData for the screen. LocalConfig.hasOneTimePurchases picks the mode. One-time mode queries
 * in-app products and watches whether the postcard was bought. Subscription mode queries
 * subscriptions and starts watching premium status once they arrive. Results come back through
 * onProductDetailsResponse, because the view model registers itself as the listener.
 */
package cards.davno.ui.shop

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cards.davno.controller.PremiumController
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.ui.base.BaseViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ShopViewModel(viewModelInjection: ViewModelInjection) :
    BaseViewModel(),
    ProductDetailsResponseListener {

    @Inject
    lateinit var premiumController: PremiumController
    @Inject
    lateinit var localConfig: LocalConfig
    private val subscriptionsObserver = MutableLiveData<List<ProductDetails>>()
    fun subscriptions(): LiveData<List<ProductDetails>> = subscriptionsObserver
    private val onetimepurchaseObserver = MutableLiveData<ProductDetails>()
    fun oneTimePurchase(): LiveData<ProductDetails> = onetimepurchaseObserver
    private val postcardAlreadyBought = MutableLiveData<Boolean>()
    fun postcardAlreadyBought(): LiveData<Boolean> = postcardAlreadyBought
    private val premiumActiveObserver = MutableLiveData<Boolean>()
    private val checkInternetConnectionObserver = MutableLiveData<Boolean>()
    fun premiumActive(): LiveData<Boolean> = premiumActiveObserver
    private val closeShopObserver = MutableLiveData<Boolean>()
    fun internetConnection(): LiveData<Boolean> = checkInternetConnectionObserver
    fun closeShop(): LiveData<Boolean> = closeShopObserver

    /**
     * Set when a purchase flow starts and never cleared. Without it, a user who already owns the
     * product would see the shop close as soon as a status stream emits true.
     */
    private var billingFlowLaunched = false

    init {
        // Injection must run first, because loadData and the mode check read the lateinit fields
        // and would throw if they were still unset.
        viewModelInjection.inject(this)
        loadData()
        if (localConfig.hasOneTimePurchases()) {
            checkPurchase()
        }
    }


    private fun loadData() {
        if (localConfig.hasOneTimePurchases()) {
            premiumController.queryInApp(this)
        } else {
            premiumController.querySubscriptions(this)
        }
    }

    fun launchBillingFlow(activity: Activity, product: ProductDetails) {
        billingFlowLaunched = true
        premiumController.launchBillingFlow(activity, product)
    }

    private fun checkPremium() {
        add(premiumController.subscribePremiumActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isPremiumActive ->
                    onPremiumChanged(isPremiumActive)
                    // For example, opening the shop with premium already active emits true while
                    // the flag is false, so only premiumActive updates. After launchBillingFlow, a
                    // later true also closes the shop.
                    if (billingFlowLaunched && isPremiumActive) {
                        closeShopObserver.value = true
                    }
                }, {
                    errorObserver.value = it
                }))
    }

    private fun checkPurchase() {
        add(premiumController.subscribePostcardBought()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ skuWasBought ->
                    onSkuWasBought(skuWasBought)
                    if (billingFlowLaunched && skuWasBought) {
                        closeShopObserver.value = true
                    }
                }, {
                    errorObserver.value = it
                }))
    }

    private fun onPremiumChanged(isPremiumActive: Boolean) {
        premiumActiveObserver.value = isPremiumActive
    }

    private fun onSkuWasBought(skuWasBought: Boolean) {
        postcardAlreadyBought.value = skuWasBought
    }

    override fun onProductDetailsResponse(result: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        Timber.tag("TestTag").d( "onSkuDetailsResponse, result: ${result.debugMessage}    ${result.responseCode}")


        if (localConfig.hasOneTimePurchases()) {
            // Only the first product is offered in one-time mode. An empty list is treated as a
            // connection problem: the screen is asked to check the internet, and the shop closes.
            if (productDetailsList.isNotEmpty()) {
                // postValue works from any thread, unlike the value setter used in the Rx
                // handlers, which observe on the main thread.
                onetimepurchaseObserver.postValue(productDetailsList[0])
            } else {
                checkInternetConnectionObserver.postValue(true)
                closeShopObserver.postValue(true)
            }
        } else {
            subscriptionsObserver.postValue(productDetailsList)
            // In subscription mode, premiumActive stays empty until the first product response
            // arrives.
            checkPremium()
        }
    }
}
