/*
 * Handles the tap on the birthday reminder notification. After Dagger injection it records a click
 * through Analytics and opens MainActivity.
 */
package cards.davno.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import cards.davno.data.Analytics
import cards.davno.ui.main.MainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

//Receiver for notification click
class BirthdayReminderActionReceiver : BroadcastReceiver() {

    companion object {
        val TAG = "BithdayReminderActionReceiver"
    }

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context?, receivedIntent: Intent?) {
        // Injection must run first, because the lateinit analytics field is unset until then.
        AndroidInjection.inject(this, context)
        Log.d(TAG, "BithdayReminderActionReceiver start()")

        analytics.birthdayReminderNotificationClicked()

        //Need to start main activity
        val intent = Intent(context, MainActivity::class.java)
        // A receiver's context is not an Activity, so starting an activity from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a null context nothing is launched, but the click has already been recorded.
        context?.startActivity(intent)
    }
}
