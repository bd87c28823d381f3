/*
 * Gives read access to the postcards and tags that MainRepository publishes, as Flowables keeping
 * the newest list, plus a synchronous tag lookup.
 */
package cards.davno.data.repository

import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class PostcardRepository(val mainRepository: MainRepository) {
    fun subscribePostcards(): Flowable<List<Postcard>> {
        return mainRepository.postcardsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun subscribeTags(): Flowable<List<Tag>> {
        return mainRepository.tagsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Reads the last published tags. Results follow that list's order rather than the order of
     * ids, and unknown ids are skipped.
     */
    fun getTagsById(ids: List<Int>): List<Tag> {
        return mainRepository.tags.filter { ids.contains(it.id) }
    }
}
