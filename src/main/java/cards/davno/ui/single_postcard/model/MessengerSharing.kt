/*
 * Sealed result type for Messenger sharing: one of two Intent-carrying cases, told apart only by
 * type, or the error raised.
 */
package cards.davno.ui.single_postcard.model

import android.content.Intent

sealed class MessengerSharing {

    data class ShareIntent(val intent: Intent) : MessengerSharing()
    data class ShareDirect(val intent: Intent) : MessengerSharing()
    data class ShareError(val throwable: Throwable) : MessengerSharing()
}
