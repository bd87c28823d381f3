/*
 * Holds one banner request that AdsDisplayManager queues before it is initialized. The request is
 * identified by banner type, screen lifecycle and target view.
 */
package cards.davno.ui.ads

import android.view.View
import androidx.lifecycle.Lifecycle

class PendingBanner(val bannerType: Int,
                    val lifecycle: Lifecycle,
                    val bannerView: View) {

    companion object {
        const val TYPE_LIST_BOTTOM = 1
        const val TYPE_SINGLE_BOTTOM = 2
    }

    /**
     * Hashing by type alone stays consistent with equals, since equal requests always share a
     * type.
     */
    override fun hashCode(): Int {
        return bannerType
    }

    /**
     * Requests with the same type, lifecycle and view count as equal, so a repeated request from
     * one screen is stored once in the pending set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PendingBanner

        if (bannerType != other.bannerType) return false
        if (lifecycle != other.lifecycle) return false
        if (bannerView != other.bannerView) return false

        return true
    }


}
