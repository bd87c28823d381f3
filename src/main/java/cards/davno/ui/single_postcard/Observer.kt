/*
 * Groups the single-postcard screen's LiveData channels in one holder. The owner writes to the
 * mutable fields, and the screen observes them through events, whose methods return the same
 * objects typed as read-only LiveData.
 */
package cards.davno.ui.single_postcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cards.davno.ui.base.live_event.SingleLiveEvent
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.FacebookSharing
import cards.davno.ui.single_postcard.model.MessengerSharing
import cards.davno.ui.single_postcard.model.OtherSharing

class Observer {

    /**
     * title is a plain MutableLiveData that keeps its latest value, while every other channel here
     * is a SingleLiveEvent.
     */
    var title = MutableLiveData<String>()
    var finish = SingleLiveEvent<Boolean>()
    var openDownloadDialog = SingleLiveEvent<DownloadSharing>()
    var shareToFacebook = SingleLiveEvent<FacebookSharing>()
    var shareToMessenger = SingleLiveEvent<MessengerSharing>()
    var openMessageEnter = SingleLiveEvent<OtherSharing>()
    var openTextOverlayDialog = SingleLiveEvent<Boolean>()
    var showTextOverlayingProgress = SingleLiveEvent<Boolean>()
    var openStore = SingleLiveEvent<Boolean>()
    var checkAdsAfterSharing = SingleLiveEvent<Boolean>()
    var checkAdsAfterDownload = SingleLiveEvent<Boolean>()
    var openBirthdayReminderDialog = SingleLiveEvent<Boolean>()

    /**
     * As an inner class, each method reads the outer field when it is called. Because the fields
     * are var, an observer attached before a field is reassigned stays on the old object.
     */
    inner class Events {
        fun title(): LiveData<String> = title
        fun finish(): LiveData<Boolean> = finish
        fun openDownloadDialog(): LiveData<DownloadSharing> = openDownloadDialog
        fun shareToFacebook(): LiveData<FacebookSharing> = shareToFacebook
        fun shareToMessenger(): LiveData<MessengerSharing> = shareToMessenger
        fun openMessageEnter(): LiveData<OtherSharing> = openMessageEnter
        fun openTextOverlayDialog(): LiveData<Boolean> = openTextOverlayDialog
        fun showTextOverlayingProgress(): LiveData<Boolean> = showTextOverlayingProgress
        fun openStore(): LiveData<Boolean> = openStore
        fun checkAdsAfterSharing(): LiveData<Boolean> = checkAdsAfterSharing
        fun checkAdsAfterDownload(): LiveData<Boolean> = checkAdsAfterDownload
        fun openBirthdayReminderDialog(): LiveData<Boolean> = openBirthdayReminderDialog
    }

    var events = Events()
}
