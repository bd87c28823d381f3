package cards.davno.ui.single_postcard

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import cards.davno.controller.AdsController
import cards.davno.controller.BirthdayReminderController
import cards.davno.controller.PremiumController
import cards.davno.controller.RateDialogController
import cards.davno.data.Analytics
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.gif_maker.TextOverlayMaker
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.UserTextKeeper
import cards.davno.ui.base.BaseViewModel
import cards.davno.ui.single_postcard.component.FacebookSharingDelegate
import cards.davno.ui.single_postcard.component.MessengerSharingDelegate
import cards.davno.ui.single_postcard.model.Data
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.OtherSharing
import cards.davno.ui.text_overlay.DrawingOptions

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject
import javax.inject.Named

class SinglePostcardViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel(), LifecycleObserver {

    interface PostCardChangedListener {
        fun onPostCardChanged(id: Int)
    }

    @Inject
    lateinit var textOverlayMaker: TextOverlayMaker

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    @Inject
    lateinit var postcardRepository: PostcardRepository

    @Inject
    lateinit var premiumController: PremiumController

    @Inject
    lateinit var adsController: AdsController

    @Inject
    lateinit var rateDialogController: RateDialogController

    @Inject
    lateinit var birthdayReminderController: BirthdayReminderController

    @Inject
    lateinit var userTextKeeper: UserTextKeeper

    @Inject
    lateinit var localConfig: LocalConfig

    private val observer = Observer()
    val events: Observer.Events = observer.events

    private val dataObserver = MutableLiveData<Data>()
    val data: LiveData<Data> = dataObserver

    private val tagsObserver = MutableLiveData<List<Tag>>()
    val tags: LiveData<List<Tag>> = tagsObserver

    private lateinit var facebookSharingDelegate: FacebookSharingDelegate
    private lateinit var messengerSharingDelegate: MessengerSharingDelegate

    /**
     * Index into postcards, the cards of the selected tag (all cards without a tag).
     */
    private var position = -1
    private var restoredPosition: Int? = null
    private var isInitialized = false
    private var postcards: List<Postcard> = emptyList()
    private var allPostcards: List<Postcard> = emptyList()

    /**
     * Id of the card last counted as shown. The pager reports the same card again after its jump
     * from a copy page and when the view is made again; those are not counted twice.
     */
    private var shownPostcardId: Int? = null
    private var isPremiumActive = false
    private var isReminderTurnedOn = false
    private var overlayingDisposable: Disposable? = null
    private var postCardChangedListener: PostCardChangedListener? = null

    init {
        viewModelInjection.inject(this)
        facebookSharingDelegate = FacebookSharingDelegate(context)
        messengerSharingDelegate = MessengerSharingDelegate(context)

        add(premiumController.subscribePremiumActive()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isPremiumActive = it }, { errorObserver.value = it }))
    }

    /**
     * Called each time the fragment makes its view. The first call loads the cards; later calls
     * hand the current state to the new view and listener.
     */
    fun initialize(position: Int, tag: Tag?, owner: LifecycleOwner, listener: PostCardChangedListener) {
        owner.lifecycle.addObserver(this)
        postCardChangedListener = listener

        if (isInitialized) {
            currentPostcard()?.let {
                dataObserver.value = Data(postcards, this.position)
                listener.onPostCardChanged(it.id)
            }
            return
        }
        isInitialized = true
        this.position = restoredPosition ?: position
        loadPostcards(tag)
        checkBirthdayReminder()
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_POSITION, position)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(KEY_POSITION)) return
        restoredPosition = savedInstanceState.getInt(KEY_POSITION)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onOwnerDestroyed() {
        // The view model outlives its fragment on a configuration change; the next fragment sets
        // its own listener in initialize.
        postCardChangedListener = null
    }

    private fun loadPostcards(tag: Tag?) {
        add(postcardRepository.subscribePostcards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPostcardsLoaded(it, tag) }, {
                errorObserver.value = it
                observer.finish.value = true
            }))
    }

    private fun onPostcardsLoaded(all: List<Postcard>, tag: Tag?) {
        allPostcards = all
        // The same filter as the list screen, so the position names the card that was tapped.
        val postcards = if (tag == null) all else all.filter { it.containsTag(tag) }
        if (postcards.isEmpty()) {
            observer.finish.value = true
            return
        }
        if (postcards == this.postcards) return

        val isFirstLoad = this.postcards.isEmpty()
        this.postcards = postcards
        setPosition(position.coerceIn(0, postcards.size - 1))
        if (isFirstLoad) analytics.openScreenWithPostLink(postcards[position].id)
        dataObserver.value = Data(postcards, position)
    }

    fun setPosition(position: Int) {
        val postcard = postcards.getOrNull(position) ?: return
        this.position = position
        observer.title.value = postcard.title
        tagsObserver.value = postcardRepository.getTagsById(postcard.tags)
        postCardChangedListener?.onPostCardChanged(postcard.id)
    }

    fun onPostcardSwipe() {
        val postcard = currentPostcard() ?: return
        if (postcard.id == shownPostcardId) return
        // The first card shown is the one opened from the list, not a swipe.
        if (shownPostcardId != null) analytics.postcardSwipe(postcard.id)
        shownPostcardId = postcard.id
        adsController.onPostcardShown()
    }

    fun onShareButtonClick(drawingOptions: DrawingOptions?) {
        preparePostcardFile(drawingOptions) { postcard, filePath ->
            // The message screen looks the card up among all cards, not those of the tag.
            observer.openMessageEnter.value = OtherSharing(allPostcards.indexOf(postcard), filePath)
        }
    }

    fun onDownloadButtonClick(drawingOptions: DrawingOptions?) {
        preparePostcardFile(drawingOptions) { _, filePath ->
            observer.openDownloadDialog.value = DownloadSharing(File(filePath).name, filePath)
        }
    }

    fun onFacebookButtonClick(drawingOptions: DrawingOptions?) {
        preparePostcardFile(drawingOptions) { postcard, filePath ->
            observer.shareToFacebook.value =
                facebookSharingDelegate.prepareFacebookSharing(File(filePath).name, filePath, postcard.isGif)
        }
    }

    fun onMessengerButtonClick(drawingOptions: DrawingOptions?) {
        preparePostcardFile(drawingOptions) { postcard, filePath ->
            observer.shareToMessenger.value =
                messengerSharingDelegate.prepareMessengerSharing(File(filePath).name, filePath, postcard.isGif)
        }
    }

    /**
     * Runs onFileReady with the file to send: the downloaded card, or the card with the user's
     * text on it when the card takes text. Premium cards need premium while the store is on.
     */
    private fun preparePostcardFile(drawingOptions: DrawingOptions?, onFileReady: (Postcard, String) -> Unit) {
        val postcard = currentPostcard() ?: return

        if (!isSendingAllowed(postcard)) {
            analytics.trySendPremiumPostcard(postcard.id)
            observer.openStore.value = true
            return
        }

        // A card whose full image is not downloaded yet has no file, so the tap is ignored.
        val filePath = postcard.getCacheFullCardPath(context) ?: return

        if (drawingOptions == null) {
            onFileReady(postcard, filePath)
            return
        }

        // The card takes text but the user has entered none yet: ask for it first.
        if (userTextKeeper.isNotContainsText()) {
            observer.openTextOverlayDialog.value = true
            return
        }

        overlayText(postcard, drawingOptions, onFileReady)
    }

    private fun overlayText(
        postcard: Postcard,
        drawingOptions: DrawingOptions,
        onFileReady: (Postcard, String) -> Unit
    ) {
        overlayingDisposable?.dispose()
        observer.showTextOverlayingProgress.value = true

        overlayingDisposable = textOverlayMaker.overlayText(postcard, userTextKeeper.requireText(), drawingOptions)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                observer.showTextOverlayingProgress.value = false
                onFileReady(postcard, file.absolutePath)
            }, {
                observer.showTextOverlayingProgress.value = false
                errorObserver.value = it
            })
            .also { add(it) }
    }

    fun cancelTextOverlaying() {
        overlayingDisposable?.dispose()
        overlayingDisposable = null
        observer.showTextOverlayingProgress.value = false
    }

    private fun isSendingAllowed(postcard: Postcard): Boolean =
        !localConfig.hasStore() || !postcard.isPremium || isPremiumActive

    fun onPostcardDownloaded() {
        observer.checkAdsAfterDownload.value = true
    }

    fun onFacebookOrMessengerShared() {
        rateDialogController.onPostcardSent()
        observer.checkAdsAfterSharing.value = true
    }

    /**
     * The dialog is offered once per screen, when the config has the reminder and the user has
     * neither turned it on nor declined it.
     */
    private fun checkBirthdayReminder() {
        if (!localConfig.hasBirthdayContactsReminder()) return

        add(Flowable.combineLatest(
            birthdayReminderController.subscribeReminderStatus(),
            birthdayReminderController.subscribeReminderDialogDeclined(),
            BiFunction<Boolean, Boolean, Boolean> { isOn, isDeclined -> !isOn && !isDeclined })
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show ->
                if (show) observer.openBirthdayReminderDialog.value = true
            }, { errorObserver.value = it }))
    }

    fun onBirthdayReminderTurn(turnOn: Boolean) {
        birthdayReminderController.turnOnReminder(turnOn)
        if (turnOn) {
            isReminderTurnedOn = true
            analytics.allowBirthdayReminder()
        }
    }

    /**
     * Reached from both ways out of the dialog, so the dialog is not offered again either way;
     * only a real decline is logged as one.
     */
    fun onBirthdayReminderDialogDeclined(declined: Boolean) {
        birthdayReminderController.onDeclineDialog(declined)
        if (declined && !isReminderTurnedOn) analytics.declineBirthdayReminder()
    }

    private fun currentPostcard(): Postcard? = postcards.getOrNull(position)

    companion object {
        private const val KEY_POSITION = "single_postcard_position"
    }
}
