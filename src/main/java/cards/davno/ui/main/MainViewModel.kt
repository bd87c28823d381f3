/*
 * Drives the main screen's state. On construction it injects its dependencies and chooses between
 * opening the main screen at once or showing progress. It then starts a repository update check
 * and subscribes to the visual config, premium, GDPR and birthday-reminder streams. The view reads
 * each outcome through a LiveData getter, while one-shot actions such as interstitials, the
 * disable-ads popup, rate events and opening the shop use event wrappers. Ads setup waits until
 * both premium status and GDPR consent are known, and showAds and showDisableAdsPopup share the
 * same fields. As the ads, rate and feedback listener, it sends popup answers back to
 * AdsController and records rating outcomes in SharedPreferences and analytics.
 */
package cards.davno.ui.main

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.controller.AdsListener
import cards.davno.controller.BirthdayReminderController
import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.controller.RateDialogController
import cards.davno.controller.ShowRateDialogListener
import cards.davno.data.Analytics
import cards.davno.data.repository.MainRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseViewModel
import cards.davno.ui.base.live_event.RemovableSingleLiveEvent
import cards.davno.ui.base.live_event.SingleLiveEvent
import cards.davno.ui.disable_ads.DisableAdsClickListener
import cards.davno.ui.rate.FeedbackListener
import cards.davno.ui.rate.RateListener

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Acts as the listener for ads, rating, feedback and disable-ads callbacks, so each interface
 * method below turns a callback into a LiveData value or a controller call.
 */
class MainViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel(), AdsListener,
    RateListener, FeedbackListener, DisableAdsClickListener {

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var adsController: AdsController

    @Inject
    lateinit var premiumController: PremiumController

    @Inject
    lateinit var gdprController: GDPRController

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var birthdayReminderController: BirthdayReminderController

    @Inject
    lateinit var localConfig: LocalConfig

    @Inject
    lateinit var rateDialogController: RateDialogController

    /**
     * PREF_APP_ALREADY_RATED is written once the user gives five stars or sends feedback, and it
     * then stops the rate popup. PREF_APP_ADS_NOT_SHOW is read only while premium is inactive, and
     * it can still mark the user as ad-free.
     */
    val PREF_APP_ALREADY_RATED = "app_already_rated"
    val PREF_APP_ADS_NOT_SHOW = "app_ads_not_show"

    private val openGDPRAgreementObserver = MutableLiveData<Boolean>()
    fun openGDPRAgreement(): LiveData<Boolean> = openGDPRAgreementObserver
    private val openMainScreenObserver = MutableLiveData<Boolean>()
    fun openMainScreen(): LiveData<Boolean> = openMainScreenObserver
    private val visualConfigObserver = MutableLiveData<VisualConfig>()
    fun visualConfig(): LiveData<VisualConfig> = visualConfigObserver
    private val showProgressObserver = MutableLiveData<Boolean>()
    fun showProgress(): LiveData<Boolean> = showProgressObserver
    private val initAdsDisplayerObserver = MutableLiveData<AdsInitializer>()
    fun initAdsDisplayer(): LiveData<AdsInitializer> = initAdsDisplayerObserver

    private val showInterstitialAdsObserver = SingleLiveEvent<Boolean>()
    fun showInterstitialAds(): LiveData<Boolean> = showInterstitialAdsObserver

    private val showDisableAdsObserver = RemovableSingleLiveEvent<Boolean>()
    fun showDisableAds(): LiveData<Boolean> = showDisableAdsObserver

    private val onRateEventObserver = RemovableSingleLiveEvent<OnRateEvent>()
    fun onRateEvent(): LiveData<OnRateEvent> = onRateEventObserver

    private val openShopObserver = SingleLiveEvent<Boolean>()
    fun openShop(): LiveData<Boolean> = openShopObserver

    private val birthdayReminderObserver = SingleLiveEvent<Boolean>()
    fun birthdayReminder(): LiveData<Boolean> = birthdayReminderObserver

    /**
     * Both fields stay null until their streams emit. subscribeAds treats null as not yet known
     * and holds back AdsInitializer. showAds compares with true, so a null premium status does not
     * block ads.
     */
    private var premiumStatus: Boolean? = null
    private var gdprConsentStatus: Boolean ? = null

    /**
     * Injection must run first because every lateinit field is used by the calls below. checkData
     * runs before the subscriptions, so the progress or main-screen state is set straight away.
     */
    init {
        viewModelInjection.inject(this)
        checkData()
        subscribeVisualConfigs()
        subscribeAds()
        // Lets RateDialogController trigger the rate popup, which still has to pass the checks in
        // showRateAppPopup.
        rateDialogController.setShowRateDialogListener(object : ShowRateDialogListener {
            override fun showRateDialog() {
                showRateAppPopup()
            }
        })
    }

    private fun subscribeVisualConfigs() {
        // Each disposable here is passed to add, as in every other subscription in this class.
        mainRepository
            .visualConfigObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ visualConfig ->
                visualConfigObserver.value = visualConfig
            }, { it.printStackTrace() }).also { add(it) }
    }

    private fun subscribePushNotificationsTopic() {
        if (localConfig.hasOneTimePurchases()) {
            Firebase.messaging.subscribeToTopic("cards.davno.bday")
                .addOnCompleteListener { task ->
                    val message = if (task.isSuccessful) {
                        "FCM connected"
                    } else {
                        "FCM failed"
                    }
                    Timber.tag("FCM").d(message)
                }
        }
    }

    private fun subscribeAds(){
        premiumController
            .subscribePremiumActive()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ isActive ->
                premiumStatus = if (!isActive) {
                    sharedPreferences.getBoolean(PREF_APP_ADS_NOT_SHOW, false)
                } else {
                    true
                }
                // Posts only once GDPR consent is known too. Whichever of the two streams emits
                // second posts the first AdsInitializer, and any later emission from either stream
                // posts again with current values.
                if (gdprConsentStatus != null) {
                    initAdsDisplayerObserver.value = AdsInitializer(premiumStatus!!, gdprConsentStatus!!)
                }
            }, { it.printStackTrace() }).also { add(it) }



        gdprController
            .subscribeGDPRConsentStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ isAgree ->
                gdprConsentStatus = isAgree
                // Mirrors the premium branch: consent alone does not post until premium status has
                // arrived.
                if (premiumStatus != null) {
                    initAdsDisplayerObserver.value = AdsInitializer(premiumStatus!!, gdprConsentStatus!!)
                }
            }, { it.printStackTrace() }).also { add(it) }


        // Passes the controller's show or hide decision for the consent dialog to the view
        // unchanged.
        gdprController
            .subscribeShowGDPRConsent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show ->
                openGDPRAgreementObserver.value = show
            }, { it.printStackTrace() }).also { add(it) }


        birthdayReminderController.subscribeReminderStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(show: Boolean?) {
                    birthdayReminderObserver.value = show
                }
            })
            .also { add(it) }

        // Makes AdsController's callbacks land in the overrides below.
        adsController.adsListener = this

    }

    /**
     * With cached data, the main screen opens at once and the update runs behind it. Without
     * cached data, progress shows until loadData succeeds or fails.
     */
    private fun checkData() {
        if (mainRepository.hasCachedData) {
            processOpenMainScreen()
        } else {
            showProgressObserver.value = true
        }
        loadData()
    }

    /**
     * Retry entry point. It shows progress even when the main screen is already open.
     */
    fun reloadData() {
        showProgressObserver.value = true
        loadData()
    }

    private fun loadData() {
        mainRepository.checkForUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDataLoaded() }, { onDataError(it) })
            .also { add(it) }
    }

    /**
     * Opens the main screen only if it is not open yet, so a cached start followed by a successful
     * update does not post true a second time.
     */
    private fun onDataLoaded() {
        showProgressObserver.value = false
        if (openMainScreenObserver.value != true) processOpenMainScreen()
    }

    /**
     * The main screen is not opened on error. With no cache, the user stays on the progress or
     * error state until reloadData succeeds.
     */
    private fun onDataError(t: Throwable) {
        t.printStackTrace()
        showProgressObserver.value = false
        errorObserver.value = t
    }

    private fun processOpenMainScreen() {
        openMainScreenObserver.value = true
    }


    override fun openStore() {
        Timber.tag("AdsTag").d("openStore")
        openShopObserver.value = true
    }

    /**
     * Premium users get no interstitials, and the local config can turn the ads scheme off for
     * everyone.
     */
    override fun showAds() {
        if (premiumStatus == true) return
        if (localConfig.isAdsSchemeEnabled) {
            showInterstitialAdsObserver.value = true
        }
    }

    /**
     * When the popup is not needed, AdsController receives false at once, the same answer as
     * continuing with ads.
     */
    override fun showDisableAdsPopup() {
        if (premiumStatus == true) return
        if (localConfig.needDisableAdsPopup()) {
            showDisableAdsObserver.value = true
        } else {
            adsController.onDisableAdsPopupResult(false)
        }
    }


    /**
     * Three gates apply in order: the config must ask for a rating, and the stored flag must be
     * unset. Only after both pass is the display logged, and only then is the dialog event posted.
     */
    override fun showRateAppPopup() {
        if (!localConfig.needAppRated()) return
        val rated = sharedPreferences.getBoolean(PREF_APP_ALREADY_RATED, false)
        if (rated) return
        analytics.rateAppDisplayed()
        onRateEventObserver.value = OnRateEvent.ShowRateAppDialog
    }




    /**
     * Each answer from the disable-ads popup goes back to AdsController as a boolean: true to
     * disable ads, false to keep them.
     */
    override fun onDisableAdsClick() {
        adsController.onDisableAdsPopupResult(true)
    }

    override fun onContinueWithAds() {
        adsController.onDisableAdsPopupResult(false)
    }


    override fun onRateDeferred() {
        analytics.rateAppNotNow()
    }

    /**
     * Only five stars counts as rated at this point. Rate 5 sets the flag and opens the store
     * rating. Rate 3 posts ShowFeedbackDialog(3) and leaves the flag unset until feedback is sent.
     */
    override fun onRate(rate: Int) {
        if (rate == 5) {
            analytics.rateAppFive()
            sharedPreferences.edit().putBoolean(PREF_APP_ALREADY_RATED, true).apply()
            onRateEventObserver.value = OnRateEvent.OpenGooglePlayRate
        } else {
            analytics.rateAppMsgToDev()
            onRateEventObserver.value = OnRateEvent.ShowFeedbackDialog(rate)
        }
    }

    /**
     * Sending feedback also sets the rated flag, so the popup will not appear again. The title is
     * the app name followed by the rate in parentheses, so rate 3 adds " (3)" using the default
     * locale's digits.
     */
    override fun onFeedbackMessage(rate: Int, text: String) {
        sharedPreferences.edit().putBoolean(PREF_APP_ALREADY_RATED, true).apply()
        val title = context.getString(R.string.app_name) + String.format(Locale.getDefault(), " (%d)", rate)
        onRateEventObserver.value = OnRateEvent.SendFeedback(title, text, "feedback@mail.example")
    }

    override fun onFeedbackCanceled() {

    }

}


/**
 * isPremiumActive carries the combined premium status computed in subscribeAds, and isGDPRAgree
 * carries the GDPR consent.
 */
class AdsInitializer(val isPremiumActive: Boolean, val isGDPRAgree: Boolean)
