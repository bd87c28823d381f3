/*
 * Holds the message screen's live data fields and exposes them read-only through the inner Events
 * object. Code that produces values sets the fields, and observers subscribe through events.
 */
package cards.davno.ui.message

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cards.davno.domain.model.Postcard
import cards.davno.ui.base.live_event.SingleLiveEvent

class Observer {
    var postcard: MutableLiveData<Postcard> = MutableLiveData()
    var finish: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var sharePostcard: SingleLiveEvent<Intent> = SingleLiveEvent()
    var onOpenAds: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var afterSendAds: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var events = Events()

    /**
     * It is inner so that each getter returns the current field of its own outer instance. The
     * getters upcast to LiveData so that subscribers cannot post values.
     */
    inner class Events {
        fun postcard(): LiveData<Postcard> = postcard

        fun finish(): LiveData<Boolean> = finish

        fun sharePostcard(): LiveData<Intent> = sharePostcard

        fun onOpenAds(): LiveData<Boolean> = onOpenAds

        fun afterSendAds(): LiveData<Boolean> = afterSendAds
    }
}
