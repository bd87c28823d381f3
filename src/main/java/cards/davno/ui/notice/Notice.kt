/*
 * Bundles a notification id, a context, a channel id and a NotificationCompat builder preset with
 * icon and title. NoticeFactory adds content to the builder, and NoticeManager registers the
 * channel, builds the notification and posts it.
 */
package cards.davno.ui.notice

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

class Notice {
    val notificationId: Int
    val context: Context
    val channelId: String
    val builder: NotificationCompat.Builder
    /**
     * Only the O-and-later constructor sets this. NoticeManager registers it if the system lacks
     * it; while it stays null, no channel is created.
     */
    var channel: NotificationChannel? = null

    constructor(
        notificationId: Int,
        context: Context,
        channelId: String,
        @DrawableRes smallIcon: Int,
        title: String?
    ) {
        this.notificationId = notificationId
        this.context = context
        this.channelId = channelId
        builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
    }

    /**
     * Takes the channel id from the channel itself, so the id and the channel cannot disagree.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    constructor(
        notificationId: Int,
        context: Context,
        channel: NotificationChannel,
        @DrawableRes smallIcon: Int,
        title: String?
    ) {
        this.notificationId = notificationId
        this.context = context
        this.channelId = channel.id
        builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
        this.channel = channel
    }
}
