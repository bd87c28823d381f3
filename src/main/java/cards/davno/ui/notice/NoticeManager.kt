/*
 * Posts Notice objects, either as an ordinary notification or as a service's foreground
 * notification, and deletes channels by id. Both posting paths build through createNotification.
 * On O and later, it first registers the notice's channel if the system does not have it yet.
 */
package cards.davno.ui.notice

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber

object NoticeManager {

    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteChannel(context: Context, channelId: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannel(channelId) != null) {
            Timber.d("delete channel: $channelId")
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    /**
     * startForeground needs a non-zero id; ids from NoticeFactory start at 2.
     */
    fun notifyForeground(service: Service, notice: Notice) {
        val notification: Notification = createNotification(notice)
        service.startForeground(notice.notificationId, notification)
    }

    fun notify(notice: Notice) {
        val notification: Notification = createNotification(notice)
        val notificationManager = NotificationManagerCompat.from(notice.context)
        notificationManager.notify(notice.notificationId, notification)
    }

    private fun createNotification(notice: Notice): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            checkNotificationChannel(notice)
        }
        return notice.builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun checkNotificationChannel(notice: Notice) {
        val notificationManager = notice.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // An existing channel is never re-created, so changing its name or importance in code does
        // not reach an already registered channel. A Notice that holds only a channel id adds
        // nothing.
        if (notificationManager.getNotificationChannel(notice.channelId) == null) {
            notice.channel?.let { notificationManager.createNotificationChannel(it) }
        }
    }
}
