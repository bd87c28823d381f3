/*
 * Creates Notice objects for two events, a saved postcard and birthday reminders, each with a
 * fresh id from shared preferences. Both go through createNotice. On O and later it attaches one
 * high-importance channel; on older versions, where channels do not exist, it sets high priority
 * and default sound, vibration and lights on the builder. Tapping the saved-postcard notice opens
 * the image in a viewer, while the reminder notice sends a broadcast and dismisses itself. A
 * returned Notice only appears once it is passed to NoticeManager.
 */
package cards.davno.ui.notice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import cards.davno.R
import cards.davno.domain.model.PhoneContact
import cards.davno.service.BirthdayReminderActionReceiver
import cards.davno.utils.BirthdayReminderUtils
import java.io.File

object NoticeFactory {
    private const val KEY_LAST_NOTIFY_ID = "last_notify_id"
    private const val importantChannelId = "important_channel_id"
    private const val importantChannelName = "Important notifications"

    /**
     * Ids start at 2, because the stored default of 1 is incremented before use, then continue 3,
     * 4 and so on. Distinct ids keep a new notice from replacing an earlier one. apply writes the
     * new value asynchronously.
     */
    private fun getNextId(context: Context): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val newId = pref.getInt(KEY_LAST_NOTIFY_ID, 1) + 1
        pref.edit().putInt(KEY_LAST_NOTIFY_ID, newId).apply()
        return newId
    }

    /**
     * The path appears in the notice text and is also the file the tap opens, so it must be
     * reachable through the FileProvider authority.
     */
    fun createPostcardSavedNotice(
        context: Context,
        imageFilePath: String
    ): Notice {
        val title = context.getString(R.string.app_name)
        val text = context.getString(R.string.postcard_saved, imageFilePath)
        return NoticeFactory.createImportantNotice(
            context = context,
            notificationId = getNextId(context),
            smallIcon = R.drawable.notify_saved_postcard,
            title = title,
            description = text,
            imagePath = imageFilePath
        )
    }

    private fun createNotice(
        context: Context,
        notificationId: Int,
        @DrawableRes smallIcon: Int,
        title: String
    ): Notice {
        val notice: Notice
        // On O and later importance lives on the channel, so the builder gets no priority. The
        // channel object is only attached here and is registered later by NoticeManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notice = Notice(
                notificationId = notificationId,
                context = context,
                channel = createImportantChannel(),
                smallIcon = smallIcon,
                title = title
            )
        } else {
            notice = Notice(
                notificationId = notificationId,
                context = context,
                channelId = importantChannelId,
                smallIcon = smallIcon,
                title = title
            )
            // Before O there are no channels, so priority and defaults are set on the builder
            // itself.
            notice.builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            notice.builder.priority = NotificationCompat.PRIORITY_HIGH
        }
        return notice
    }

    private fun createImportantNotice(
        context: Context,
        notificationId: Int,
        @DrawableRes smallIcon: Int,
        title: String,
        description: String,
        imagePath: String
    ): Notice {
        val notice = NoticeFactory.createNotice(context, notificationId, smallIcon, title)
        notice.builder.setContentText(description)
        notice.builder.setContentIntent(createContentIntent(context, imagePath))
        return notice
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createImportantChannel(): NotificationChannel {
        return NotificationChannel(
            importantChannelId,
            importantChannelName,
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    private fun createContentIntent(context: Context, imagePath: String): PendingIntent {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // A content URI from the app's FileProvider, which the read permission below opens.
            setDataAndType(FileProvider.getUriForFile(context, "cards.davno.bday", File(imagePath)), "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any PendingIntent whose intent matches on
        // action, data and type, ignoring extras. The same file path therefore shares one
        // PendingIntent, while different files get their own.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // immutable
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
                        or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    fun createBirthdayRemindNotice(context: Context, birthdayList: List<PhoneContact>): Notice {
        val title = context.getString(R.string.app_name)

        return NoticeFactory.createReminderImportantNotice(
            context = context,
            notificationId = getNextId(context),
            smallIcon = R.mipmap.ic_launcher,
            title = title,
            description = BirthdayReminderUtils.generateNotificationText(context, birthdayList)
        )
    }

    /**
     * The tap target is a broadcast rather than an activity. setAutoCancel removes the notice once
     * it is tapped. BigTextStyle shows the whole description when expanded, while setContentText
     * covers the collapsed view.
     */
    private fun createReminderImportantNotice(
        context: Context,
        notificationId: Int,
        @DrawableRes smallIcon: Int,
        title: String,
        description: String
    ): Notice {
        val notice = NoticeFactory.createNotice(context, notificationId, smallIcon, title)

        // This intent carries no data or extras, so every reminder shares the same PendingIntent.
        val cancelIntent = Intent(context, BirthdayReminderActionReceiver::class.java)
        val contentIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // immutable
                PendingIntent.getBroadcast(
                    context, 0, cancelIntent,
                    PendingIntent.FLAG_IMMUTABLE
                            or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        notice.builder
            .setContentText(description)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))

        return notice
    }
}
