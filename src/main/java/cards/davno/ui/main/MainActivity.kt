/*
 * Hosts the app's navigation and reacts to streams from MainViewModel, which is injected before
 * anything reads it. A startup screen with a progress bar, an error group and a reload button is
 * shown until openMainScreen emits true. That emission sets the navigation graph and marks the
 * main screen as open, after which errors no longer show the error group. The disable-ads and rate
 * streams are observed only on certain destinations, tracked by a flag, and each rate event
 * becomes a dialog, a store page or an email chooser.
 */
package cards.davno.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import cards.davno.R
import cards.davno.databinding.ActivityMainBinding
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.disable_ads.DisableAdsDialog
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.rate.FeedbackDialog
import cards.davno.ui.rate.RateDialog
import cards.davno.ui.single_postcard.extension.ShopExtensionFactory
import cards.davno.ui.status_bar.StatusBarColorizer
import cards.davno.utils.BirthdayReminderUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    lateinit var layout: ActivityMainBinding

    lateinit var navController: NavController

    /**
     * Built when the activity object is constructed, before onCreate; it is only used later, when
     * visualConfig emits.
     */
    private val statusBarColorizer = StatusBarColorizer(this)

    /**
     * Created on first use and then reused for every later show; the view model gets the dialog's
     * callbacks.
     */
    private val rateDialog: RateDialog by lazy {
        val d = RateDialog()
        d.rateListener = viewModel
        d
    }

    private val feedbackDialog: FeedbackDialog by lazy {
        val d = FeedbackDialog()
        d.feedbackListener = viewModel
        d
    }

    private val disableAdsDialog: DisableAdsDialog by lazy {
        val d = DisableAdsDialog()
        d.disableAdsClickListener = viewModel
        d
    }

    /**
     * Set to true once the graph is loaded and never reset, so later errors leave the startup
     * error group hidden.
     */
    private var isMainScreenOpened = false

    /**
     * Stops the popup observers from being added twice when moving between the two popup
     * destinations, and from being removed when they were never added.
     */
    private var isPopupsObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("VisualTag").d("MainActivity onCreate")
        // Must run before any use of viewModel or adsDisplayer, since both are lateinit and throw
        // if read before injection.
        AndroidInjection.inject(this)
        layout = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        layout.reload.setOnClickListener {
            viewModel.reloadData()
        }
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        // The listener is added before any graph exists; it first fires when processOpenScreen
        // calls setGraph and the start destination is shown.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            onDestinationChanged(destination)
        }
        subscribeViewModel()
    }

    // Popups are only observed while the postcard list or a single postcard is shown
    private fun onDestinationChanged(destination: NavDestination) {
        Timber.d("onDestinationChanged: $destination")
        when (destination.id) {
            R.id.postcardListFragment, R.id.singlePostcardFragment -> {
                if (isPopupsObserved) return
                Timber.d("observe popups")
                viewModel.showDisableAds().observe(this, showDisableAdsObserver)
                viewModel.onRateEvent().observe(this, onRateEventObserver)
                isPopupsObserved = true
            }
            else -> {
                // Any other destination drops both popup observers, so neither dialog can open
                // there; removal works because the same observer fields are passed that were
                // added.
                if (!isPopupsObserved) return
                Timber.d("hasActiveObservers: ${viewModel.showDisableAds().hasActiveObservers()}")
                Timber.d("remove popups observer")
                viewModel.showDisableAds().removeObserver(showDisableAdsObserver)
                viewModel.onRateEvent().removeObserver(onRateEventObserver)
                Timber.d("hasActiveObservers: ${viewModel.showDisableAds().hasActiveObservers()}")
                isPopupsObserved = false
            }
        }
    }

    private fun subscribeViewModel() {
        // Every stream here is bound to this activity's lifecycle, so observers stop when it is
        // destroyed.
        viewModel.initAdsDisplayer().observe(this, Observer { adsInitializer ->
            processInitAdsDisplayer(adsInitializer)
        })

        viewModel.openGDPRAgreement().observe(this, Observer { openGDPR ->
            if (openGDPR) {
                openGDPRAgreement()
            }
        })

        viewModel.openMainScreen().observe(this, Observer { openMainScreen ->
            processOpenScreen(openMainScreen)
        })

        viewModel.showProgress().observe(this, Observer { show ->
            processShowProgress(show)
        })

        viewModel.visualConfig().observe(this, Observer { visualConfig ->
            colorizeTitle(visualConfig)
        })

        viewModel.error().observe(this, Observer { error ->
            processError(error)
        })

        viewModel.showInterstitialAds().observe(this, Observer {
            showInterstitialAds()
        })
        viewModel.openShop().observe(this, Observer {
            openShop()
        })
        viewModel.birthdayReminder().observe(this, Observer { start ->
            startReminderBroadcastReceiver(start)
        })
    }

    private fun processInitAdsDisplayer(adsInitializer: AdsInitializer) {
        adsDisplayer.initialize(this, adsInitializer.isPremiumActive, adsInitializer.isGDPRAgree)
    }

    private fun openGDPRAgreement() {
        val intent = Intent(this, GDPRActivity::class.java)
        intent.putExtra("back_enabled", false)
        startActivity(intent)
    }

    private fun processOpenScreen(openMainScreen: Boolean) {
        Timber.tag("TestTag").d("processOpenScreen: $openMainScreen")
        if (openMainScreen) {
            // Only true ever reaches this field, because false emissions skip this block.
            isMainScreenOpened = openMainScreen
            layout.errorGroup.visibility = View.GONE
            layout.progressBar.visibility = View.GONE
            // Replaces the current graph and shows its start destination, which triggers
            // onDestinationChanged.
            navController.setGraph(R.navigation.main_graph)
        }
    }

    private fun processShowProgress(show: Boolean) {
        if (show) {
            // Showing progress also hides the error group, but hiding progress leaves the error
            // group as it is.
            layout.errorGroup.visibility = View.GONE
            layout.progressBar.visibility = View.VISIBLE
        } else {
            layout.progressBar.visibility = View.GONE
        }
    }

    private fun colorizeTitle(visualConfig: VisualConfig) {
        statusBarColorizer.colorize(visualConfig.actionBarColor)
    }

    private fun processError(t: Throwable) {
        // The throwable is not read; only the error group's visibility changes, and only before
        // the main screen opens.
        if (!isMainScreenOpened) {
           layout.errorGroup.visibility = View.VISIBLE
        }
    }

    private fun showInterstitialAds() {
        adsDisplayer.showInterstitial()
    }

    private fun showDisableAds() {
        Timber.d("showDisableAds()")
        disableAdsDialog.show(supportFragmentManager,"DisableAdsDialog")
    }

    private fun openShop() {
        try {
            // An override from ShopExtensionFactory handles its own navigation; otherwise the
            // built-in shop destination is used, and any exception is printed and swallowed.
            if(ShopExtensionFactory.get().isOverrideShop()) {
                ShopExtensionFactory.get().navigateToShop(navController)
            } else {
                navController.navigate(R.id.shopFragment)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun startReminderBroadcastReceiver(start: Boolean) {
        if (start) {
            BirthdayReminderUtils.startReminderReceiver(this)
        }
    }

    /**
     * Kept as fields, not inline lambdas, so onDestinationChanged can pass the same instances to
     * removeObserver; they are set when the activity is constructed, before any destination
     * change.
     */
    private val showDisableAdsObserver = Observer<Boolean> {
        showDisableAds()
    }

    private val onRateEventObserver = Observer<OnRateEvent> {
        onRateEvent(it)
    }

    private fun onRateEvent(onRateEvent: OnRateEvent) {
        Timber.tag("AdsTag").d("onRateEvent()")
        // The when covers all four OnRateEvent subclasses, so each event has exactly one action.
        when(onRateEvent) {
            is OnRateEvent.ShowRateAppDialog ->
                rateDialog.show(supportFragmentManager,"RateDialog")
            is OnRateEvent.OpenGooglePlayRate ->
                openGooglePlayRate()
            is OnRateEvent.ShowFeedbackDialog ->
                showFeedbackDialog(onRateEvent.rate)
            is OnRateEvent.SendFeedback ->
                sendFeedback(onRateEvent)
        }
    }

    private fun openGooglePlayRate() {
        // Opens the store listing for this app's own package through the market scheme; if no app
        // handles that URI, startActivity throws and a toast is shown.
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this, "unable to find market app",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showFeedbackDialog(rate: Int) {
        // The rate is passed to the reused dialog instance before each show, so it holds the
        // latest value.
        feedbackDialog.setRate(rate)
        feedbackDialog.show(supportFragmentManager, "FeedbackDialog")
    }

    private fun sendFeedback(feedback: OnRateEvent.SendFeedback) {
        // The address goes both into the mailto URI and into EXTRA_EMAIL, which expects an array;
        // a chooser lets the user pick the mail app.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto", feedback.email, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, feedback.title)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedback.email))
        intent.putExtra(Intent.EXTRA_TEXT, feedback.message)
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
        }
        catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_installed_email_clients,
                Toast.LENGTH_SHORT).show()
        }
    }


}
