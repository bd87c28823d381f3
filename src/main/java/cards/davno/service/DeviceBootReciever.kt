package cards.davno.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import cards.davno.controller.BirthdayReminderController
import cards.davno.utils.BirthdayReminderUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

//Alarms do not survive a reboot, so the birthday reminder is scheduled again when it is on
class DeviceBootReciever : BroadcastReceiver() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)

        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return

        if (sharedPreferences.getBoolean(BirthdayReminderController.PREF_BIRTHDAY_REMINDER_ON, false)) {
            BirthdayReminderUtils.startReminderReceiver(context!!)
        }
    }
}
