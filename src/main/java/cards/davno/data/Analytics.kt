/*
 * Reports user actions in the postcard app to Firebase Analytics as named events. Each public
 * method builds a Bundle, adds a card id or a duration where the event needs one, and logs the
 * event at once. The methods keep no state between calls. An instance comes from Analytics.with,
 * which wraps the shared FirebaseAnalytics for the given context.
 */
package cards.davno.data

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Wraps one FirebaseAnalytics instance; the constructor is private, so instances come only from
 * the companion's with().
 */
class Analytics private constructor(var firebase: FirebaseAnalytics) {

    /**
     * Event names as sent to Firebase; renaming one starts a new event series in reports instead
     * of continuing the old one.
     */
    private val EVENT_CARD_CLICK = "card_click"
    private val EVENT_CARD_SWIPE = "card_swipe_left"
    private val EVENT_CARD_SEND = "card_send"
    private val EVENT_OPEN_SCREEN_WITH_POST_LINK = "open_screen_with_post_link"
    private val EVENT_ON_SCREEN_WITH_POST_LINK_CLICK = "screen_with_post_link_click"
    private val EVENT_REMOVE_ADS_CLICK = "remove_ads_click"
    private val EVENT_TRY_SEND_PREMIUM_POSTCARD = "try_send_premium_postcard"
    private val EVENT_RATE_APP_DIALOG_DISPLAYED = "rate_app_dialog_displayed"
    private val EVENT_RATE_APP_NOT_NOW = "rate_app_not_now"
    private val EVENT_RATE_APP_FIVE = "rate_app_5"
    private val EVENT_RATE_APP_MSG_TO_DEV = "rate_app_message_to_devs"
    private val EVENT_DATA_DOWNLOAD_TIME = "data_download_time"

    /**
     * Birthday reminder events; none of them carry parameters.
     */
    private val EVENT_BIRTHDAY_REMINDER_ALLOW = "birthday_reminder_allow"
    private val EVENT_BIRTHDAY_REMINDER_DECLINE = "birthday_reminder_decline"
    private val EVENT_BIRTHDAY_REMINDER_NOTIFICATION_RECEIVER = "birthday_reminder_notification_received"
    private val EVENT_BIRTHDAY_REMINDER_NOTIFICATION_CLICKED = "birthday_reminder_notification_clicked"

    /**
     * Parameter keys; every card event uses the same POSTCARD_ID key, so reports can compare
     * events for the same card id.
     */
    private val POSTCARD_ID = "postcard_id"
    private val TIME_IN_MILLIS = "time_in_millis"

    /**
     * Card events all follow this pattern: a Bundle with only the card id under POSTCARD_ID, then
     * one logEvent call.
     */
    fun postcardClick(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_CARD_CLICK, bundle)
    }

    fun postcardSwipe(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_CARD_SWIPE, bundle)
    }

    fun postcardSend(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_CARD_SEND, bundle)
    }

    fun openScreenWithPostLink(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_OPEN_SCREEN_WITH_POST_LINK, bundle)
    }

    fun screenWithPostLinkClick(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_ON_SCREEN_WITH_POST_LINK_CLICK, bundle)
    }

    /**
     * Events without parameters still pass an empty Bundle rather than no Bundle at all.
     */
    fun removeAdsClick() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_REMOVE_ADS_CLICK, bundle)
    }

    fun trySendPremiumPostcard(cardId: Int) {
        val bundle = Bundle().apply {
            putInt(POSTCARD_ID, cardId)
        }
        firebase.logEvent(EVENT_TRY_SEND_PREMIUM_POSTCARD, bundle)
    }

    fun rateAppDisplayed() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_RATE_APP_DIALOG_DISPLAYED, bundle)
    }

    fun rateAppNotNow() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_RATE_APP_NOT_NOW, bundle)
    }

    fun rateAppFive() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_RATE_APP_FIVE, bundle)
    }

    fun rateAppMsgToDev() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_RATE_APP_MSG_TO_DEV, bundle)
    }

    /**
     * Stored with putLong under TIME_IN_MILLIS, so a value such as 1500 is logged as the number
     * 1500 in milliseconds.
     */
    fun dataDownloadTime(timeInMillis: Long) {
        val bundle = Bundle().apply {
            putLong(TIME_IN_MILLIS, timeInMillis)
        }
        firebase.logEvent(EVENT_DATA_DOWNLOAD_TIME, bundle)
    }

    fun allowBirthdayReminder() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_ALLOW, bundle)
    }

    fun declineBirthdayReminder() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_DECLINE, bundle)
    }

    fun birthdayReminderNotificationReceived() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_NOTIFICATION_RECEIVER, bundle)
    }

    fun birthdayReminderNotificationClicked() {
        val bundle = Bundle()
        firebase.logEvent(EVENT_BIRTHDAY_REMINDER_NOTIFICATION_CLICKED, bundle)
    }

    companion object {
        /**
         * Requires a non-null context: the !! throws NullPointerException on null.
         * FirebaseAnalytics.getInstance returns a shared instance, so each call makes a new
         * lightweight wrapper around the same Firebase object.
         */
        fun with(context: Context?) = Analytics(
            FirebaseAnalytics.getInstance(context!!)
        )
    }
}
