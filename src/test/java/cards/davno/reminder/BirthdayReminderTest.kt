/*
 * Checks the birthday reminder offered when a postcard opens. OK schedules a daily alarm for
 * `BirthdayReminderBroadcastReceiver`, and firing it notifies the names of contacts whose birthday
 * is today. Tapping the notice opens `MainActivity`, and a boot broadcast schedules the alarm
 * again. Cancel stores the declined flag, turning the reminder off outlives a new controller, and
 * an empty permission answer counts as denied. A fake contacts provider, registered under
 * `ContactsContract.AUTHORITY` before the app starts, builds its rows from today's date, so the
 * expected names hold on any day of the run.
 */
package cards.davno.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import cards.davno.AppTestSupport
import cards.davno.R
import cards.davno.controller.BirthdayReminderController
import cards.davno.service.BirthdayReminderBroadcastReceiver
import cards.davno.ui.main.MainActivity
import cards.davno.ui.postcard_list.PostcardListFragmentDirections
import cards.davno.ui.single_postcard.dialog.BirthdayReminderDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BirthdayReminderTest {

    /** Contacts' events; a query gets the rows matching its "column = ?" terms joined by AND. */
    class Contacts : ContentProvider() {
        /**
         * ISO text `yyyy-MM-dd`; `drop(4)` keeps `-MM-dd`, so each row gets today's month and day
         * behind a chosen year, or behind nothing for Dana.
         */
        private val today = LocalDate.now().toString()
        /**
         * In `data2`, 3 is the birthday event type and 1 the anniversary type. Only Anna and Dana
         * have a birthday today; Boris's is tomorrow and Clara's event is an anniversary.
         */
        private val rows = listOf(
            listOf("Anna", "1990" + today.drop(4), "3"),
            listOf("Boris", "1985" + LocalDate.now().plusDays(1).toString().drop(4), "3"),
            listOf("Clara", "2010" + today.drop(4), "1"), // anniversary, not a birthday
            listOf("Dana", "-" + today.drop(4), "3")      // no year
        ).map { (name, date, type) ->
            mapOf("display_name" to name, "data1" to date, "data2" to type,
                "mimetype" to ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                           args: Array<String>?, sortOrder: String?) = MatrixCursor(projection).apply {
            // Only equality terms are understood: the i-th column name is matched to the i-th
            // argument. A null selection keeps every row, and a column a row lacks reads as null,
            // so that row is dropped.
            val columns = selection?.split(" AND ")?.map { it.substringBefore("=").trim() }.orEmpty()
            rows.filter { row -> columns.withIndex().all { (i, c) -> row[c] == args!![i] } }
                .forEach { row -> addRow(projection!!.map { row[it] }) }
        }

        /**
         * The provider is read-only; inserts, updates and deletes change nothing.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the alarm manager's current shadow.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(" ") }

    /** Opens the first postcard with contacts readable and returns the reminder dialog it shows. */
    private fun openReminderDialog(grant: Boolean = true): DialogFragment {
        // Skipped when testing the denied path, so reading contacts stays refused.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val navHost = AppTestSupport.startApp().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Opens postcard 0 directly rather than tapping the grid.
        navHost.findNavController().navigate(PostcardListFragmentDirections.toSinglePostcardFragment(0))
        var dialog: DialogFragment? = null
        // The dialog lives in the child fragment manager of the current single-postcard screen,
        // which exists only after navigation settles, so the lookup repeats until the dialog
        // shows.
        AppTestSupport.waitUntil {
            dialog = navHost.childFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.findFragmentByTag(BirthdayReminderDialog.TAG) as DialogFragment?
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
    }

    @Test
    fun okTurnsOnReminderThatNotifiesTodaysBirthdaysAndOpensApp() {
        val dialog = openReminderDialog()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        dialog.dialog!!.findViewById<View>(R.id.btnOk).performClick()
        AppTestSupport.waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(BirthdayReminderBroadcastReceiver::class.java.name,
            shadowOf(alarm.operation).savedIntent.component!!.className)

        // Firing sends the alarm's saved intent to the receiver, which queries the fake contacts
        // and posts the notice.
        alarms.fireAlarm(alarm)
        AppTestSupport.waitUntil { true }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Names follow row order; Boris and Clara are left out.
        assertEquals(app.getString(R.string.birthday_notification_main, "Anna, Dana"),
            notification.extras.getString(Notification.EXTRA_TEXT))

        // Clears activities started so far so the next read sees only what the notification's
        // intent opens.
        shadowOf(app).clearNextStartedActivities()
        notification.contentIntent.send()
        AppTestSupport.waitUntil { true }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf("birthday_reminder_allow", "birthday_reminder_notification_received",
            "birthday_reminder_notification_clicked"), events().filter { it.startsWith("birthday") })

        // Alarms are lost on a reboot; the boot receiver schedules the reminder again.
        app.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // No alarm remains at this point, so one appearing shows that the boot broadcast alone
        // schedules it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppTestSupport.waitUntil { true }
        // An equal `PendingIntent` shows the rebooted schedule targets the same receiver intent.
        assertEquals(alarm.operation, alarms.scheduledAlarms.single().operation)
    }

    @Test
    fun cancelDeclinesReminder() {
        openReminderDialog().dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        AppTestSupport.waitUntil { true }
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean(BirthdayReminderController.PREF_DIALOG_DECLINED_ON, false))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(listOf("birthday_reminder_decline"), events().filter { it.startsWith("birthday") })
    }

    @Test
    fun turningTheReminderOffLastsPastARestart() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Turning on then off on one instance, then reading from a fresh instance over the same
        // preferences, shows the off state is stored, not held in memory.
        BirthdayReminderController(prefs).apply { turnOnReminder(true); turnOnReminder(false) }
        assertEquals(false, BirthdayReminderController(prefs).subscribeReminderStatus().blockingFirst())
    }

    @Test
    fun interruptedPermissionAnswerCountsAsNotGranted() {
        val dialog = openReminderDialog(grant = false)
        // Android answers an interrupted request with empty arrays.
        dialog.onRequestPermissionsResult(1647, emptyArray(), IntArray(0))
        // An empty answer is not taken as a grant: the toast asks for permission, the dialog stays
        // open and no alarm is set.
        assertEquals(app.getString(R.string.need_permissions_for_read_contacts), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
