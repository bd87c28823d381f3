/*
 * Schedules a repeating alarm that wakes BirthdayReminderBroadcastReceiver, reads from the
 * contacts provider the people whose birthday is today, and builds the notification text naming
 * them. The boot receiver calls startReminderReceiver again after a reboot. The list from
 * getContacts is what generateNotificationText joins into the message.
 */
package cards.davno.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import cards.davno.R
import cards.davno.domain.model.PhoneContact
import cards.davno.service.BirthdayReminderBroadcastReceiver
import java.util.Calendar
import java.util.Locale

object BirthdayReminderUtils {

    private const val REMINDER_REQUEST_CODE = 1648
    private const val REMINDER_HOUR = 10

    /**
     * Has the alarm manager start BirthdayReminderBroadcastReceiver once a day, first at the next
     * REMINDER_HOUR o'clock. Calling it again replaces the alarm rather than adding one.
     */
    fun startReminderReceiver(context: Context) {
        val intent = Intent(context, BirthdayReminderBroadcastReceiver::class.java)
        // The same request code and intent give back the same PendingIntent, which
        // FLAG_UPDATE_CURRENT refreshes, so the new alarm replaces the old one. From Android 12 a
        // mutability flag is required.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // immutable
            PendingIntent.getBroadcast(
                context, REMINDER_REQUEST_CODE, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                context, REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val firstTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, REMINDER_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Because the check is <=, at 10:00 or later the first alarm goes to 10:00 tomorrow.
            // At 9:59 it is still today.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With an inexact repeat the system may shift delivery, and RTC_WAKEUP wakes the device at
        // that wall-clock time.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            firstTime.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    /**
     * Contacts with a birthday today. Birthdays are stored as "yyyy-MM-dd", or "--MM-dd" without a
     * year, so the month and day at the end are compared. Needs READ_CONTACTS.
     */
    fun getContacts(context: Context): List<PhoneContact> {
        val calendar = Calendar.getInstance()
        // MONTH is zero-based, hence the +1, so 5 March gives "-03-05". Locale.US keeps the digits
        // ASCII so they can match the stored dates.
        val today = String.format(
            Locale.US, "-%02d-%02d",
            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )

        val projection = arrayOf(
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Event.START_DATE
        )
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND " +
                "${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString()
        )

        // A linked set drops a name that appears on several birthday rows and keeps the rows'
        // order.
        val names = linkedSetOf<String>()
        // When the query returns null, the result is an empty list.
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
            val dateIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameIndex) ?: continue
                val date = cursor.getString(dateIndex) ?: continue
                // Both "1990-03-05" and "--03-05" end with "-03-05".
                if (date.trim().endsWith(today)) names += name
            }
        }
        return names.map { PhoneContact(it) }
    }

    /**
     * The reminder text naming the contacts, e.g. "Anna, Boris".
     */
    fun generateNotificationText(context: Context, contacts: List<PhoneContact>): String {
        return context.getString(
            R.string.birthday_notification_main,
            contacts.joinToString(", ") { it.name }
        )
    }
}
