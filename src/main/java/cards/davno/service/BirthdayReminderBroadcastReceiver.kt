/*
 * Shows a birthday reminder notification when contacts are found. It injects dependencies and
 * stops unless READ_CONTACTS is granted. It then loads contacts through BirthdayReminderUtils,
 * posts a notice built by NoticeFactory through NoticeManager, and logs the receipt.
 */
package cards.davno.service

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cards.davno.data.Analytics
import cards.davno.ui.notice.NoticeFactory
import cards.davno.ui.notice.NoticeManager
import cards.davno.utils.BirthdayReminderUtils
import cards.davno.utils.PermissionsUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

//reciver to show birthday reminders if we have contacts with dr
class BirthdayReminderBroadcastReceiver : BroadcastReceiver() {

    companion object {
        val TAG = "BirthdayReminderBroadcastReceiver"
    }

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)

        // A non-empty result is treated as permissions still missing, so the receiver exits
        // without a notice. The !! throws if the broadcast arrives with a null context.
        val permissions = PermissionsUtils.checkPermissions(context!!, Manifest.permission.READ_CONTACTS)
        if (!permissions.isEmpty()) {
            return
        }

        val contacts = BirthdayReminderUtils.getContacts(context)
        // A null or empty contact list posts nothing and records no analytics event.
        if (contacts != null && contacts.isNotEmpty()) {
            NoticeManager.notify(NoticeFactory.createBirthdayRemindNotice(context, contacts))

            analytics.birthdayReminderNotificationReceived()
        }
    }
}
