/*
 * Sealed result type for Facebook sharing: link content to show in a share dialog, an Intent to
 * launch, or the error raised.
 */
package cards.davno.ui.single_postcard.model

import android.content.Intent

import com.facebook.share.model.ShareLinkContent

sealed class FacebookSharing {

    data class ShareDialog(val content: ShareLinkContent) : FacebookSharing()
    data class ShareIntent(val intent: Intent) : FacebookSharing()
    data class ShareError(val throwable: Throwable) : FacebookSharing()
}
