/*
 * Loads configuration from a locally cached response at construction and from the server in
 * checkForUpdates, then converts each part with MainConverter and publishes it. Each part goes
 * through a BehaviorSubject that replays its latest value to new subscribers. The repository also
 * keeps the latest values in plain fields for synchronous reads. OtherAppsRepository and
 * PostcardRepository read the internal subjects and tags. Kotlin runs property initializers and
 * init in textual order, so the subjects already exist when init replays the cache.
 */
package cards.davno.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

import cards.davno.data.api.ServerApi
import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse
import cards.davno.data.converter.MainConverter
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.PostcardAttributes
import cards.davno.domain.model.Tag
import cards.davno.domain.model.VisualConfig

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import retrofit2.HttpException

class MainRepository(
    val serverApi: ServerApi,
    val preferences: SharedPreferences,
    val context: Context,
    val localConfig: LocalConfig
) {
    /**
     * Becomes true once a cached or downloaded response is obtained, and is never reset to false.
     */
    var hasCachedData = false
    /**
     * Default kept until a response carries visual attributes.
     */
    var visualConfig: VisualConfig = VisualConfig(4, Color.GRAY)
    var postcardAttributes: PostcardAttributes = PostcardAttributes("", "")
    /**
     * Subscribers get nothing until the first onNext, then always the latest list.
     */
    internal val tagsSubject: Subject<List<Tag>> = BehaviorSubject.create()
    internal val postcardsSubject: Subject<List<Postcard>> = BehaviorSubject.create()
    internal val otherAppsSubject: Subject<List<OtherApp>> = BehaviorSubject.create()
    internal val adsConfigSubject: Subject<AdsConfig> = BehaviorSubject.create()
    internal val gdprCoveredSubject: Subject<Boolean> = BehaviorSubject.create()
    private val visualConfigSubject: Subject<VisualConfig> = BehaviorSubject.create()
    val visualConfigObservable: Flowable<VisualConfig>
    private val cachedDataLoader: CachedDataLoader
    /**
     * Null until a response is handled; afterwards either converted or AdsConfig.empty().
     */
    internal var adsConfig: AdsConfig? = null
    private var converter: MainConverter
    /**
     * Only handleTagsResponse replaces it; getTagsById reads it synchronously.
     */
    internal var tags: List<Tag> = emptyList()
        private set

    /**
     * Without a cached response, hasCachedData stays false and no subject emits.
     */
    private fun loadCachedData() {
        val downloadConfigsResponse = cachedDataLoader.load()
        if (downloadConfigsResponse != null) {
            hasCachedData = true
            handleConfigResponse(downloadConfigsResponse)
        }
    }

    /**
     * Проверить, есть ли обновления в конфиге на сервере
     * @return Созерабельный обьект, который завершиться после получения обновлений
     */
    fun checkForUpdates(): Completable {
        // fromCallable defers the blocking execute() until subscription, on the subscriber's
        // scheduler. The response is handled in doOnNext and then discarded by ignoreElements, so
        // callers see only completion or error.
        return Observable.fromCallable {
            val request = DownloadConfigsRequest(
                context.packageName,
                localConfig.language,
                "API_KEY_PLACEHOLDER",
                "2"
            )
            val response = serverApi.downloadConfigs(request).execute()
            // A non-success response ends the Completable with an error before the cache is
            // touched.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }

            // The cache is saved before conversion, so a later conversion error still leaves the
            // new response for the next loadCachedData.
            cachedDataLoader.save(response.body())
            hasCachedData = true
            response.body()!!
        }
            .doOnNext { response -> handleConfigResponse(response) }
            .ignoreElements()
    }

    /**
     * Each section is handled independently. A missing section leaves its field and subject
     * unchanged, except ads, which always emits.
     */
    private fun handleConfigResponse(response: DownloadConfigsResponse) {
        // When the server omits ads, the empty config is still emitted, so ads subscribers always
        // receive a value.
        if (response.adsConfig != null) {
            adsConfig = converter.convertAdsConfig(response.appodealId, response.adsConfig!!)
            adsConfigSubject.onNext(adsConfig!!)
        } else {
            adsConfig = AdsConfig.empty()
            adsConfigSubject.onNext(adsConfig!!)
        }
        if (response.isCoveredGDPR != null) {
            gdprCoveredSubject.onNext(response.isCoveredGDPR!!)
        }
        if (response.visualAttributes != null) {
            visualConfig = converter.convertVisualConfig(response.visualAttributes!!)
            visualConfigSubject.onNext(visualConfig)
        }
        // Tags are recomputed only together with postcards, because filtering needs the postcard
        // list.
        if (response.greetingCards != null) {
            val postCards = converter.convertPostCards(response.greetingCards!!, response.stickers)
            postcardsSubject.onNext(postCards)
            handleTagsResponse(response.tagsMap, postCards)
        }
        if (response.otherApps != null) {
            otherAppsSubject.onNext(converter.convertOtherApps(response.otherApps!!))
        }
        // Postcard attributes are stored but not published through any subject.
        if (response.appInfo != null) {
            postcardAttributes = converter.convertPostcardAttributes(response.appInfo!!)
        }
    }

    private fun handleTagsResponse(tagsMap: Map<String, String>?, postcards: List<Postcard>) {
        // A missing map replaces earlier tags with an empty list instead of keeping them.
        if (tagsMap == null) {
            tags = emptyList()
            tagsSubject.onNext(tags)
            return
        }
        tags = removeUnusableTags(converter.convertTags(tagsMap), postcards)
        tagsSubject.onNext(tags)
    }

    // Keeps only the tags that at least one postcard refers to
    private fun removeUnusableTags(tags: List<Tag>, postcards: List<Postcard>): List<Tag> {
        // Example: tags 1, 2, 3 with postcards tagged [1] and [3, 1] give 1, 3, in the input tag
        // order. The break adds a tag once per occurrence in the input.
        val tagsCopy: MutableList<Tag> = java.util.ArrayList()
        for (tag in tags) {
            for (postcard in postcards) {
                if (postcard.tags.contains(tag.id)) {
                    tagsCopy.add(tag)
                    break
                }
            }
        }
        return tagsCopy
    }

    private fun subscribeIsCoveredGDPR(): Flowable<Boolean> {
        return gdprCoveredSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    init {
        // LATEST keeps only the newest config when the consumer lags.
        visualConfigObservable = visualConfigSubject.toFlowable(BackpressureStrategy.LATEST)
        cachedDataLoader = CachedDataLoader(context)
        converter = MainConverter(context)
        // This must stay last, because it uses cachedDataLoader and converter, which are assigned
        // on the lines above.
        loadCachedData()
    }
}
