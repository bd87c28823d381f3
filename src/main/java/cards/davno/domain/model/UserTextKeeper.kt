/*
 * Holds the user's text and publishes each assignment to observers through LiveData.
 */
package cards.davno.domain.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserTextKeeper {

    private val mutableTextLiveData = MutableLiveData<String>()

    fun textLiveData(): LiveData<String> = mutableTextLiveData

    var text: String? = null
        set(value) {
            // Null is stored as an empty string before posting, and postValue may pass only the
            // latest of rapid updates to observers.
            field = value ?: ""
            mutableTextLiveData.postValue(field)
        }

    /**
     * Throws only before the first assignment, because the setter never stores null.
     */
    fun requireText(): String = text!!

    fun isContainsText(): Boolean = text?.isNotBlank() == true
    fun isNotContainsText(): Boolean = isContainsText().not()
}
