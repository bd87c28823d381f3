/*
 * Exposes MainRepository's other-apps subject as a Flowable that replays the latest list and keeps
 * only the newest when the consumer lags.
 */
package cards.davno.data.repository

import cards.davno.domain.model.OtherApp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class OtherAppsRepository(
    val mainRepository: MainRepository
) {
    fun subscribeOtherApps(): Flowable<List<OtherApp>> {
        return mainRepository.otherAppsSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}
