/*
 * Tracks whether GDPR applies to the user and what consent they gave, through three streams:
 * coverage, consent status and whether to show the consent prompt. Coverage comes from the
 * repository's gdprCoveredSubject. Each first or changed coverage value reruns checkConsent, which
 * grants consent when GDPR does not apply, requests the prompt, or republishes the stored answer.
 * setGDPRConsentResponse stores the user's answer and hides the prompt. Consent status is emitted
 * only when it differs from the last emitted value.
 */
package cards.davno.controller

import android.content.SharedPreferences
import cards.davno.data.repository.MainRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class GDPRController(
    mainRepository: MainRepository,
    private val preferences: SharedPreferences
) {

    private val gdprCoveredSubject: Subject<Boolean> = BehaviorSubject.create()

    private val gdprConsentStatusSubject: Subject<Boolean> = BehaviorSubject.create()

    private val showGDPRConsentSubject: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Holds the repository subscription, which finalize disposes.
     */
    private var disposable: Disposable?

    private var isGDPRCovered: Boolean? = null
    private var isGDPRAgree: Boolean? = null

    init {
        disposable = mainRepository.gdprCoveredSubject
            .subscribe {isCovered ->
                onGDPRCoveredResult(isCovered)
            }
    }

    fun finalize() {
        // After this, coverage changes are no longer received.
        disposable?.dispose()
    }

    private fun onGDPRCoveredResult(isCovered: Boolean) {
        // Coverage is forwarded on every emission, but consent is rechecked only for the first
        // value or a change. For example, true, true, false triggers two checks.
        gdprCoveredSubject.onNext(isCovered)
        if (isGDPRCovered == null || isGDPRCovered!=isCovered) {
            isGDPRCovered = isCovered
            checkConsent()
        }
    }

    private fun checkConsent() {
        // isGDPRCovered is non-null here, because checkConsent is only called right after it is
        // set.
        if (!isGDPRCovered!!) {
            // Outside GDPR, consent counts as given.
            notifyGDPRAStatus(true)
            return
        }
        // This flag separates never asked from answered no, since gdpr_consent alone defaults to
        // false.
        val hasResult = preferences.getBoolean("gdpr_consent_has_result", false)
        if (!hasResult) {
            // have not gdpr consent information: need get result from the user
            showGDPRConsentSubject.onNext(true)
        } else {
            val isAgree = preferences.getBoolean("gdpr_consent", false)
            notifyGDPRAStatus(isAgree)
        }
    }

    fun setGDPRConsentResponse(isAgree: Boolean) {
        preferences.edit()
            .putBoolean("gdpr_consent_has_result", true)
            .putBoolean("gdpr_consent", isAgree)
            .apply()
        // Hides the prompt, then publishes the answer through the deduplicating path.
        showGDPRConsentSubject.onNext(false)
        notifyGDPRAStatus(isAgree)
    }

    private fun notifyGDPRAStatus(isAgree: Boolean) {
        // A repeated answer, such as true after true, emits nothing.
        if (isGDPRAgree == null || isGDPRAgree!=isAgree) {
            isGDPRAgree = isAgree
            gdprConsentStatusSubject.onNext(isAgree)
        }
    }

    fun subscribeGDPRConsentStatus(): Flowable<Boolean> {
        return gdprConsentStatusSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun subscribeGDPRCovered(): Flowable<Boolean> {
        return gdprCoveredSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun subscribeShowGDPRConsent(): Flowable<Boolean> {
        return showGDPRConsentSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

}
