/*
 * Shows a swipeable, circular pager of postcards with share, download, Facebook, Messenger and
 * back buttons, and turns the view model's events into navigation, dialogs, progress spinners and
 * ads. onCreateView builds the binding, tag box and pager, then subscribeViewModel initializes the
 * view model with the navigation args and observes its LiveData: data fills the pager, tags fill
 * the tag box, and the event streams open dialogs or start sharing. Button clicks pass the current
 * page's overlay text drawing options to the view model, which answers through those events. Share
 * and download flows show a shared progress dialog, wait 400 ms, then let the ads manager decide
 * whether an interstitial comes first. The page fragment registers itself through
 * setCurrentPageFragment, and onPostCardChanged records the id that the shop navigation needs.
 */
package cards.davno.ui.single_postcard

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import cards.davno.R
import cards.davno.app.AppToast
import cards.davno.data.Analytics
import cards.davno.databinding.FragmentSinglePostcardBinding
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.TagAction
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.base.BaseFragment
import cards.davno.ui.base.live_event.SingleLiveEvent
import cards.davno.ui.postcard_list.PostcardListFragment
import cards.davno.ui.single_postcard.adapter.CircularPostcardAdapter
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment
import cards.davno.ui.single_postcard.circular_view_pager.CircularViewPager
import cards.davno.ui.single_postcard.circular_view_pager.PostcardViewPagerOwner
import cards.davno.ui.single_postcard.component.OverlayingProgressDialogManger
import cards.davno.ui.single_postcard.component.ProgressDialogManager
import cards.davno.ui.single_postcard.component.SimpleFacebookDialogCallback
import cards.davno.ui.single_postcard.dialog.BirthdayReminderDialog
import cards.davno.ui.single_postcard.dialog.DownloadDialog
import cards.davno.ui.single_postcard.extension.ShopExtensionFactory
import cards.davno.ui.single_postcard.extension.UIExtensionFactory
import cards.davno.ui.single_postcard.model.Data
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.FacebookSharing
import cards.davno.ui.single_postcard.model.MessengerSharing
import cards.davno.ui.single_postcard.model.OtherSharing
import cards.davno.ui.tags.TagBoxHelper
import cards.davno.ui.text_overlay.DrawingOptions
import cards.davno.utils.freeze
import cards.davno.utils.permission.DexterPermissionListener

import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.karumi.dexter.Dexter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as the pager owner, receiving the visible page fragment, and as the view model's
 * postcard-change listener; subscribeViewModel passes the fragment as `this` for both roles to
 * viewModel.initialize.
 */
class SinglePostcardFragment : BaseFragment(), PostcardViewPagerOwner,
    SinglePostcardViewModel.PostCardChangedListener {

    private val args: SinglePostcardFragmentArgs by navArgs()

    @Inject
    lateinit var viewModel: SinglePostcardViewModel

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    @Inject
    lateinit var visualConfig: VisualConfig

    /**
     * Written only by onPostCardChanged and read in openStore with `!!`, so the non-extension shop
     * route needs the view model to have reported an id first.
     */
    private var processingPostcardId: Int? = null

    /**
     * Bridges the delayed handler callbacks in openDownloadDialog to the download dialog; only a
     * posted `true` leads to downloadDialog.show, and the observer ignores `false`.
     */
    private val openDialogLiveData = SingleLiveEvent<Boolean>()

    /**
     * Created on first use and then reused for every download on this fragment instance;
     * openDownloadDialog re-points it with setFile before each show.
     */
    private val downloadDialog: DownloadDialog by lazy {

        DownloadDialog().apply {
            onDownloadFinishedListener = { viewModel.onPostcardDownloaded() }
        }
    }

    private val birthdayReminderDialog: BirthdayReminderDialog by lazy {

        BirthdayReminderDialog()
            .apply {
                onDialogDeclinedListener = { viewModel.onBirthdayReminderDialogDeclined(it) }

                // Activating the reminder also runs the declined handler with the same argument,
                // right after onBirthdayReminderTurn.
                onReminderActivationListener = {
                    viewModel.onBirthdayReminderTurn(it)
                    viewModel.onBirthdayReminderDialogDeclined(it)
                }
            }
    }

    /**
     * Receives Facebook activity results from onActivityResult; without that forwarding, the
     * callback registered on fbShareDialog never hears back from a dialog share.
     */
    private val fbCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * The lambda handed to SimpleFacebookDialogCallback reports a Facebook share to the view
     * model, which is the only reporting path for the ShareDialog case in continueShareOnFacebook.
     */
    private val fbShareDialog: ShareDialog by lazy {

        ShareDialog(this)
            .apply {
                registerCallback(
                    fbCallbackManager,
                    SimpleFacebookDialogCallback {
                        viewModel.onFacebookOrMessengerShared()
                    }
                )
            }
    }

    /**
     * Uses requireContext when first touched, so it must first be read while the fragment is
     * attached; its cancel button asks the view model to stop text overlaying.
     */
    private val textOverlayingProgress: OverlayingProgressDialogManger by lazy {

        OverlayingProgressDialogManger(requireContext())
            .apply {
                onCancelClickListener = { viewModel.cancelTextOverlaying() }
            }
    }

    /**
     * One instance shared by the download, Facebook, Messenger and text-overlay progress flows, so
     * any of them can hide a spinner that another showed.
     */
    private val progressDialog: ProgressDialogManager by lazy {
        ProgressDialogManager(requireContext())
    }

    private lateinit var adapter: CircularPostcardAdapter
    private lateinit var tagBoxHelper: TagBoxHelper
    private lateinit var viewPager: CircularViewPager<Postcard>
    private var postcardSize: Int = 0

    /**
     * Null until a page fragment registers through setCurrentPageFragment; while null, the buttons
     * send null drawing options and openTextOverlayDialog does nothing.
     */
    private var currentFragment: PostcardPageFragment? = null

    lateinit var layout: FragmentSinglePostcardBinding

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into the bundle before the superclass saves its own;
        // restoreState in onCreateView reads it back.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish here because onCreateView reads viewModel and visualConfig, and
        // later steps use analytics and adsDisplayer.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false; the fragment framework adds the returned root itself.
        layout = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_single_postcard,
            container,
            false
        )

        // Runs before subscribeViewModel calls initialize; on a fresh start savedInstanceState is
        // null.
        viewModel.restoreState(savedInstanceState)

        tagBoxHelper = TagBoxHelper(layout.tagBox)
        tagBoxHelper.tagClickListener = { onTagClicked(it) }

        adapter = CircularPostcardAdapter(this)
        // The pager wraps the bound view pager and the adapter, and each page change goes to
        // onPageSelected.
        viewPager = CircularViewPager(layout.imageViewPager, adapter)
        viewPager.onPageSelectedListener = { onPageSelected(it) }

        setupWithVisualConfig(visualConfig)

        initClickListeners()
        // postcardPosition and postcardTag come from the navigation arguments; the tag may be
        // null.
        subscribeViewModel(args.postcardPosition, args.postcardTag)

        // Applying custom view extension
        UIExtensionFactory.get().extend(layout.root, this)

        return layout.root
    }

    /**
     * The back tag clears the list screen's filter and any other tag selects itself. The resulting
     * action goes to the previous back stack entry's savedStateHandle under
     * PostcardListFragment.SELECTED_TAG, then this screen pops. With no previous entry, the
     * safe-call chain drops the action but the pop still runs.
     */
    private fun onTagClicked(tag: Tag) {

        val tagAction = if (tagBoxHelper.isBackTag(tag)) {
            TagAction.clearTag()
        } else {
            TagAction.selectTag(tag)
        }

        with(findNavController()) {

            previousBackStackEntry?.savedStateHandle
                ?.getLiveData<TagAction>(PostcardListFragment.SELECTED_TAG)
                ?.postValue(tagAction)

            popBackStack()
        }
    }

    private fun onPageSelected(position: Int) {
        // The new position is recorded before the swipe is reported to the view model.
        viewModel.setPosition(position)
        viewModel.onPostcardSwipe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom banner decision gets this fragment's lifecycle together with the banner view
        // from the binding.
        adsDisplayer.decideShowPostcardBottomBanner(
            lifecycle,
            layout.singleCardBannerView
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun setupWithVisualConfig(visualConfig: VisualConfig) {

        (visualConfig.paddingInPx / 2).apply {
            layout.imageLeftField.setGuidelineBegin(this)
            layout.imageRightField.setGuidelineEnd(this)
        }
    }

    private fun initClickListeners() {

        // Every action button calls freeze on itself first, then hands the view model the current
        // page's overlay drawing options.
        layout.tvShare.setOnClickListener {
            freeze(it)
            viewModel.onShareButtonClick(fetchOverlayTextDrawingOptions())
        }

        layout.tvDownload.setOnClickListener {
            freeze(it)
            viewModel.onDownloadButtonClick(fetchOverlayTextDrawingOptions())
        }

        layout.tvFacebookShare.setOnClickListener {
            freeze(it)
            viewModel.onFacebookButtonClick(fetchOverlayTextDrawingOptions())
        }

        layout.tvMessengerShare.setOnClickListener {
            freeze(it)
            viewModel.onMessengerButtonClick(fetchOverlayTextDrawingOptions())
        }

        layout.tvBack.setOnClickListener {
            freeze(it)
            // Back leaves the screen directly, without asking the view model.
            navController().popBackStack()
        }
    }

    private fun subscribeViewModel(postcardPosition: Int, selectedTag: Tag?) {

        // Must run before the observers below are attached. All observers are bound to
        // viewLifecycleOwner, so they detach with the view and are attached again when a new view
        // is created.
        viewModel.initialize(postcardPosition, selectedTag, this, this)

        with(viewModel) {

            error().observe(viewLifecycleOwner, {
                showError(it)
            })

            data.observe(viewLifecycleOwner, {
                configureSwipeList(it)
            })

            tags.observe(viewLifecycleOwner, {
                updateTagBox(it)
            })

            with(viewModel.events) {

                title().observe(viewLifecycleOwner, {
                    showTitle(it)
                })

                finish().observe(viewLifecycleOwner, {
                    navController().popBackStack()
                })

                openMessageEnter().observe(viewLifecycleOwner, {
                    openMessageEnter(it)
                })

                openDownloadDialog().observe(viewLifecycleOwner, {
                    openDownloadDialog(it)
                })

                shareToFacebook().observe(viewLifecycleOwner, {
                    attemptSharingToFacebook(it)
                })

                shareToMessenger().observe(viewLifecycleOwner, {
                    attemptSharingToMessenger(it)
                })

                openTextOverlayDialog().observe(viewLifecycleOwner, {
                    openTextOverlayDialog(it)
                })

                showTextOverlayingProgress().observe(viewLifecycleOwner, {
                    showTextOverlayingProgress(it)
                })

                openStore().observe(viewLifecycleOwner, {
                    // The label is needed because, inside with(viewModel.events), a bare
                    // openStore() would call the events object's method rather than the
                    // fragment's.
                    this@SinglePostcardFragment.openStore()
                })

                checkAdsAfterSharing().observe(viewLifecycleOwner, {
                    Timber.tag("FBTag").d("checkAdsAfterSharingOrDownload")
                    // The share-completion route and the download-completion route below both lead
                    // to the same after-message interstitial check.
                    checkAdsAfterSharingOrDownload(it)
                })

                checkAdsAfterDownload().observe(viewLifecycleOwner, {
                    checkAdsAfterSharingOrDownload(it)
                })

                openBirthdayReminderDialog().observe(viewLifecycleOwner, {
                    openBirthdayReminderDialog(it)
                })

            }

            // The dialog is shown through LiveData bound to the view lifecycle, so a value posted
            // from the delayed callback shows it only while the view is active, and only once.
            openDialogLiveData.observe(viewLifecycleOwner, { isOpened ->
                if(isOpened)
                {
                    // Showing through the child fragment manager ties the dialog to this fragment.
                    downloadDialog.show(childFragmentManager, "DownloadDialog")
                }
            })
        }
    }

    private fun configureSwipeList(data: Data) {
        data.postcards.apply {
            postcardSize = size
            // Items are loaded before the position is applied, so the position indexes the new
            // list.
            adapter.setItems(this)
        }

        data.position.apply(viewPager::setCurrentItem)
    }

    private fun updateTagBox(tags: List<Tag>) {

        with(tagBoxHelper) {

            // The box is always emptied first; with an empty list it stays empty, with no back
            // tag.
            clearTagBox()

            // don't show tags if empty list
            if (tags.isNotEmpty()) {
                fillTagBoxWithSelecting(tags, addBackTag = true)
            }
        }
    }

    private fun showTitle(title: String) {
        layout.header.text = title
    }

    private fun openMessageEnter(otherSharing: OtherSharing) {
        // Any exception from building the action or navigating is printed and the user stays on
        // this screen.
        try {
            val action = SinglePostcardFragmentDirections.toMessageFragment(
                otherSharing.position,
                otherSharing.filePath
            )
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDownloadDialog(downloadSharing: DownloadSharing) {
        try {
            // The spinner goes up before the 400 ms delay and comes down on each of the three
            // branches below. When interstitials are enabled and
            // decideShowBeforeSendMessageInterstitial returns true, the hide and the dialog post
            // happen only in its callback; when it returns false, they happen at once. With
            // interstitials disabled, the ad decision is skipped.
            progressDialog.showDialog()
            downloadDialog.setFile(downloadSharing.fileName, downloadSharing.postcardFilePath)

            // Looper.myLooper() is the main looper here, because LiveData observers run on the
            // main thread.
            Handler(Looper.myLooper()!!).postDelayed( {

                // With interstitials on, the progress stays up until the ad callback runs. The
                // download dialog opens only after that, or at once when no ad is shown.
                if (adsDisplayer.isInterstitialEnabled()) {
                    if (!adsDisplayer.decideShowBeforeSendMessageInterstitial {
                        progressDialog.hideDialog()
                        Timber.tag("SharingTag").d("openDownloadDialog")
                        openDialogLiveData.postValue(true)
                    }) {
                        progressDialog.hideDialog()
                        openDialogLiveData.postValue(true)
                    }
                } else {
                    Timber.tag("SharingTag").d("closeProgressDialog")

                    progressDialog.hideDialog()
                    openDialogLiveData.postValue(true)
                }
            }
                , 400)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun attemptSharingToFacebook(facebookSharing: FacebookSharing) {

        // From API 30 (R) sharing starts at once. Below that, WRITE_EXTERNAL_STORAGE is requested
        // through Dexter, and only the granted path continues to shareToFacebook. A rationale
        // request is answered by continuing the request, and request errors show a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            shareToFacebook(facebookSharing)
        } else {

            val listener = DexterPermissionListener().apply {
                permissionGrantedListener = { shareToFacebook(facebookSharing) }
                permissionRationaleShouldBeShown = { _, token -> token.continuePermissionRequest() }
            }

            Dexter.withContext(context)
                .withPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(listener)
                .withErrorListener { error ->
                    AppToast.show(
                        "Error occurred: $error"
                    )
                }
                .onSameThread()
                .check()
        }
    }

    private fun shareToFacebook(facebookSharing: FacebookSharing) {
        // Unlike the download flow, isInterstitialEnabled is not checked here. The ad manager's
        // return value alone decides whether sharing continues now or inside the ad callback, and
        // in both cases sharing runs before the spinner is hidden.
        progressDialog.showDialog()
        Handler(Looper.myLooper()!!).postDelayed({
            if (!adsDisplayer.decideShowBeforeSendMessageInterstitial {
                    continueShareOnFacebook(facebookSharing)
                    progressDialog.hideDialog()
                }
            ) {
                continueShareOnFacebook(facebookSharing)
                progressDialog.hideDialog()
            }
        }, 400)
    }

    private fun continueShareOnFacebook(facebookSharing: FacebookSharing) {
        // The delay or the ad may outlast this screen (e.g. the screen turned): then nothing is
        // shared from it.
        if (!isAdded) return
        // ShareIntent reports the share right after starting the activity. ShareDialog reports it
        // only through the fbShareDialog callback, and shows an install prompt when canShow is
        // false. ShareError shows the throwable's message.
        when (facebookSharing) {

            is FacebookSharing.ShareIntent -> {
                startActivity(facebookSharing.intent)
                viewModel.onFacebookOrMessengerShared()
            }

            is FacebookSharing.ShareDialog -> {
                if (fbShareDialog.canShow(facebookSharing.content)) {
                    fbShareDialog.show(facebookSharing.content)
                } else {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.please_install_facebook)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }

            is FacebookSharing.ShareError -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(facebookSharing.throwable.localizedMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    private fun attemptSharingToMessenger(messengerSharing: MessengerSharing) {

        // Mirrors attemptSharingToFacebook: from API 30 sharing starts at once, and below that the
        // same storage permission request runs through Dexter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            shareToMessenger(messengerSharing)
        } else {

            val listener = DexterPermissionListener().apply {
                permissionGrantedListener = { shareToMessenger(messengerSharing) }
                permissionRationaleShouldBeShown = { _, token -> token.continuePermissionRequest() }
            }

            Dexter.withContext(context)
                .withPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(listener)
                .withErrorListener { error ->
                    AppToast.show(
                        "Error occurred: $error"
                    )
                }
                .onSameThread()
                .check()
        }
    }

    private fun shareToMessenger(messengerSharing: MessengerSharing) {
        progressDialog.showDialog()

        // The same 400 ms delay and ad decision as shareToFacebook, with Messenger sharing running
        // before the spinner is hidden.
        Handler(Looper.myLooper()!!).postDelayed( {

        if (!adsDisplayer.decideShowBeforeSendMessageInterstitial {
                continueShareInMessenger(messengerSharing)
                progressDialog.hideDialog()
            }) {
            continueShareInMessenger(messengerSharing)
            progressDialog.hideDialog()
        }
        },
            400)
    }

    private fun continueShareInMessenger(messengerSharing: MessengerSharing) {
        // Only ShareDirect catches ActivityNotFoundException and turns it into an install prompt;
        // ShareIntent starts its activity without a catch.
        if (!isAdded) return
        when (messengerSharing) {
            is MessengerSharing.ShareIntent -> {
                startActivity(messengerSharing.intent)
                viewModel.onFacebookOrMessengerShared()
            }
            is MessengerSharing.ShareError -> {
                val errorMessage = messengerSharing.throwable.localizedMessage
                AppToast.show(errorMessage)
            }
            is MessengerSharing.ShareDirect -> {
                try {
                    startActivity(messengerSharing.intent)
                    viewModel.onFacebookOrMessengerShared()
                } catch (e: ActivityNotFoundException) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.please_install_messenger)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }

    private fun openTextOverlayDialog(open: Boolean) {
        // Delegates text overlay dialog opening routine to current fragment

        // Checking current fragment
        val fragment = currentFragment ?: return

        // Checking if the fragment is created
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        // Delegating to fragment
        fragment.openUserOverlayTextDialog()
    }

    private fun showTextOverlayingProgress(show: Boolean) {
        Timber.tag("PostTag").d("showTextOverlayingProgress: $show")
        if (show) {
            // The shared progressDialog is used here rather than textOverlayingProgress, so
            // overlay work and sharing waits show the same spinner.
            progressDialog.showDialog()
        } else {
            progressDialog.hideDialog()
        }
    }

    private fun openStore() {
        try {

            // When the extension overrides the shop, it navigates by itself and
            // processingPostcardId is not read. Otherwise the recorded id is passed to the shop
            // screen. Any exception on either route is printed and the screen stays.
            if (ShopExtensionFactory.get().isOverrideShop()) {
                ShopExtensionFactory.get().navigateToShop(this)

            } else {

                val action = SinglePostcardFragmentDirections.toShopFragment(
                    processingPostcardId!!
                )

                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openBirthdayReminderDialog(open: Boolean) {
        // Only a `true` value opens the reminder dialog, under BirthdayReminderDialog.TAG.
        if (open) {
            birthdayReminderDialog.show(childFragmentManager, BirthdayReminderDialog.TAG)
        }
    }

    private fun checkAdsAfterSharingOrDownload(checkAdsAfter: Boolean) {
        Timber.tag("FBTag").d("checkAdsAfterSharingOrDownload() $checkAdsAfter")

        // A `false` value does nothing. A `true` value posts the interstitial decision to the root
        // view, so it runs after the current main-thread task finishes.
        if (!checkAdsAfter)
            return
        layout.root.post {
            adsDisplayer.decideShowAfterSendMessageInterstitial()
        }
    }

    override fun setCurrentPageFragment(fragment: PostcardPageFragment) {
        // Each call replaces the previous page, so the last page fragment to register is the one
        // used for overlay options and the text dialog.
        currentFragment = fragment
    }

    private fun fetchOverlayTextDrawingOptions(): DrawingOptions? {
        // Fetching drawing options from the hosted PostcardPageFragment
        return currentFragment?.getOverlayTextDrawingOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded to fbCallbackManager, which is how fbShareDialog learns the
        // outcome of a dialog share.
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the activity result to the facebook callback manager
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPostCardChanged(id: Int) {
        // Keeps the latest id reported by the view model for openStore.
        processingPostcardId = id
        Timber.tag("processingPostcardId").d(processingPostcardId.toString())
    }

}
