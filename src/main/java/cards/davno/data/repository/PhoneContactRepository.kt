/*
 * Holds a BehaviorSubject of phone contact lists and returns the subject itself, so any holder can
 * both subscribe and push new lists.
 */
package cards.davno.data.repository

import cards.davno.domain.model.PhoneContact

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class PhoneContactRepository {
    private val phoneContactsSubject: Subject<List<PhoneContact>> =
        BehaviorSubject.create()

    fun subscribePhoneContacts(): Subject<List<PhoneContact>> {
        return phoneContactsSubject
    }

    private fun loadPhoneContacts() {}

    init {
        loadPhoneContacts()
    }
}
