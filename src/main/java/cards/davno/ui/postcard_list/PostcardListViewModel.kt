/*
 * Feeds the postcard list screen with LiveData for GDPR coverage, store availability, premium
 * status and a combined tags-plus-postcards value. On construction it injects its dependencies and
 * subscribes to the controller and repository Rx streams, each registered through the base class's
 * add and delivered on the main thread. Tags and postcards arrive on separate streams and are
 * cached separately. A PostcardsData is published only once both have been received, and then
 * again whenever either one changes.
 */
package cards.davno.ui.postcard_list

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Job

@SuppressLint("CheckResult")
class PostcardListViewModel(injection: ViewModelInjection) : BaseViewModel() {

    @Inject
    lateinit var premiumController: PremiumController

    @Inject
    lateinit var postcardRepository: PostcardRepository

    @Inject
    lateinit var gdprController: GDPRController


    private val storeEnabledObserver = MutableLiveData<Boolean>()
    private val premiumActiveObserver = MutableLiveData<Boolean>()
    private val gdprCoveredObserver = MutableLiveData<Boolean>()
    private var postcardsJob: Job? = null

    private val _postcardsData: MutableLiveData<PostcardsData> = MutableLiveData()
    val postcardsData: LiveData<PostcardsData> = _postcardsData

    /**
     * Null means this list has not been received yet, which is different from an empty list.
     */
    private var currentTags: List<Tag>? = null
    private var currentPostcards: List<Postcard>? = null

    init {
        // Must run before loadData, because loadData reads the lateinit controllers and repository
        // and would fail on uninitialised properties.
        injection.inject(this)
        loadData()
    }

    fun storeEnabled(): LiveData<Boolean> = storeEnabledObserver

    fun premiumActive(): LiveData<Boolean> = premiumActiveObserver

    fun gdprCovered(): LiveData<Boolean> = gdprCoveredObserver

    private fun loadData() {
        add(gdprController.subscribeGDPRCovered()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                gdprCoveredObserver.value = it
            })

        add(premiumController.subscribeStoreEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { available ->
                storeEnabledObserver.value = available
            })

        add(premiumController.subscribePremiumActive()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { active ->
                premiumActiveObserver.value = active
            })

        add(postcardRepository.subscribeTags()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tags ->
                    handleTags(tags ?: emptyList())
                },
                { throw it }
            ))

        add(postcardRepository.subscribePostcards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postcards ->
                    handlePostcards(postcards ?: emptyList())
                },
                { throw it }
            ))
    }

    /**
     * Comparison uses List equality, element by element, so an equal list emitted again publishes
     * nothing. For example, tags arriving first are only cached; the later postcards emission then
     * publishes both together.
     */
    private fun handleTags(tags: List<Tag>) {
        if (currentTags != tags) {
            currentTags = tags
            val postcards = currentPostcards
            if (postcards != null) {
                updatePostcardsData(tags, postcards)
            }
        }
    }

    /**
     * Mirrors handleTags: it caches the list and publishes only when tags are already known.
     */
    private fun handlePostcards(postcards: List<Postcard>) {
        if (currentPostcards != postcards) {
            currentPostcards = postcards
            val tags = currentTags
            if (tags != null) {
                updatePostcardsData(tags, postcards)
            }
        }
    }

    private fun updatePostcardsData(tags: List<Tag>, postcards: List<Postcard>) {
        // postValue hands the value to the main thread asynchronously; if several are posted
        // before dispatch, only the last is delivered.
        _postcardsData.postValue(PostcardsData(tags, postcards))
    }

}
