/*
 * Loads one postcard by its list position, builds the share intent for it and decides when the
 * message screen should close after sharing. The fragment drives it through initialize, the send
 * methods and the save and restore calls, and gets results as events exposed by the nested
 * observer. Sending sets shareIntentSent. When the screen later passes onStart and then onResume
 * with that flag set, the view model requests the rate dialog, the after-send ad check and a
 * finish. The flag survives recreation through the saved Bundle.
 */
package cards.davno.ui.message

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import cards.davno.R
import cards.davno.controller.RateDialogController
import cards.davno.data.Analytics
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.Postcard
import cards.davno.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class MessageViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel(), LifecycleObserver {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    /**
     * Set in onStart only when a share was already sent, so onResume can tell a return from the
     * share target apart from an ordinary resume.
     */
    private var isScreenRestarted = false
    private lateinit var postcard: Postcard
    private lateinit var postcardFilePath: String

    @Inject
    lateinit var postcardRepository: PostcardRepository

    @Inject
    lateinit var rateDialogController: RateDialogController

    /**
     * Marks a share made by this instance, so saveInstanceState keeps shareIntentSent true.
     */
    private var sendButtonClicked = false

    private var shareIntentSent = false

    /**
     * Starts at -1 so the first initialize with a real position loads the postcard; later calls
     * with the same position, as after view recreation, skip the reload.
     */
    private var cardPosition = -1
    private val observer = Observer()
    lateinit var events: Observer.Events
    private lateinit var shareDelegate: ShareIntentDelegate

    init {
        // Must run first: context has to be injected before ShareIntentDelegate is built from it.
        viewModelInjection.inject(this)
        events = observer.events
        shareDelegate = ShareIntentDelegate(context)
        Timber.tag("AdsTag").d("onOpenAds.value = true")
        // Requests the before-send ad check once per view model, delivered when the fragment
        // subscribes.
        observer.onOpenAds.value = true
    }

    fun initialize(cardPosition: Int, postcardFilePath: String, lifecycleOwner: LifecycleOwner) {
        // The lifecycle observer is registered on each call, even when the position matches and
        // loading is skipped.
        lifecycleOwner.lifecycle.addObserver(this)
        if (this.cardPosition == cardPosition) {
            return
        }
        this.cardPosition = cardPosition
        this.postcardFilePath = postcardFilePath
        loadPostcard()
    }

    private fun loadPostcard() {
        // Each emitted list is reduced to the element at cardPosition off the main thread;
        // position 2 of a five-card list gives the third card, while an index past the end throws
        // inside map and ends in onPostcardError.
        val disposable = postcardRepository.subscribePostcards()
                .map { t -> t[cardPosition] }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t -> onPostcardLoaded(t!!) }) { t -> onPostcardError(t) }
        add(disposable)
    }

    private fun onPostcardLoaded(postcard: Postcard) {
        this.postcard = postcard
        observer.postcard.value = postcard
    }

    private fun onPostcardError(throwable: Throwable) {
        errorObserver.value = throwable
        // A load failure both reports the error and closes the screen.
        observer.finish.value = true
    }

    fun onSendClicked(text: String) {
        // postcard is lateinit, so a click before the first load completes throws.
        prepareShareIntent(text, postcard.title)
    }

    fun onSendClickedPreNougat(text: String) {
        prepareShareIntent(text, postcard.title)
    }

    private fun prepareShareIntent(messageText: String, postcardTitle: String) {
        val postcardAttributes = configRepository.postcardAttributes
        val message = messageText + postcardAttributes.postfix
        // An empty title falls back to the configured subject: title "" gives
        // postcardAttributes.subject, while any non-empty title is used as is.
        val subject = if (postcardTitle.isNotEmpty()) postcardTitle else postcardAttributes.subject
        // Recorded before the intent is built, so a failed file save is still counted as a send.
        analytics.postcardSend(postcard.id)
        val shareIntent = shareDelegate.prepareShareIntent(postcard, postcardFilePath, subject, message)
        if (shareIntent != null) {
            sendButtonClicked = true
            observer.sharePostcard.value = shareIntent
            shareIntentSent = true
        } else {
            val errorMessage = context.resources.getString(R.string.failed_postcard_file_saving)
            // A null intent is reported as a NullPointerException carrying the file-saving error
            // text, and nothing is posted to sharePostcard.
            errorObserver.value = NullPointerException(errorMessage)
        }
    }

    fun saveInstanceState(outState: Bundle) {
        if (sendButtonClicked) {
            shareIntentSent = true
        }
        outState.putBoolean("shareIntentSent", shareIntentSent)
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        // Defaults to false when the key is absent.
        shareIntentSent = savedInstanceState.getBoolean("shareIntentSent", false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (shareIntentSent) {
            isScreenRestarted = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Both flags must be set, so the screen finishes only on a resume that follows a start
        // with a share already sent.
        if (shareIntentSent && isScreenRestarted) {
            rateDialogController.onPostcardSent()
            observer.afterSendAds.value = true
            observer.finish.value = true
        }
    }
}
