/*
 * Keeps two persisted flags, whether the birthday reminder is on and whether its dialog was
 * declined, and republishes them as streams. The constructor reads both from SharedPreferences,
 * defaulting to false, and seeds a BehaviorSubject for each. Any subscriber therefore gets the
 * current value at once, followed by each change made through turnOnReminder or onDeclineDialog.
 */
package cards.davno.controller

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class BirthdayReminderController(private val sharedPreferences: SharedPreferences) {

    companion object {
        val PREF_BIRTHDAY_REMINDER_ON = "birthday_reminder_on"
        val PREF_DIALOG_DECLINED_ON = "birthday_dialog_declined_on"
    }

    /**
     * Although lazy, both subjects are created during construction, because init emits into them.
     */
    private val onReminderStatusSubject: Subject<Boolean> by lazy {
        BehaviorSubject.create<Boolean>()
    }

    private val onReminderDialogDeclinedSubject: Subject<Boolean> by lazy {
        BehaviorSubject.create<Boolean>()
    }

    init {
        checkIfHasReminderDialog()
        checkReminderStatus()
    }

    fun subscribeReminderStatus(): Flowable<Boolean> {
        // LATEST lets a slow subscriber skip straight to the newest status.
        return onReminderStatusSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun subscribeReminderDialogDeclined(): Flowable<Boolean> {
        return onReminderDialogDeclinedSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    private fun checkIfHasReminderDialog() {
        // Emits the stored decline flag, which is false if the dialog was never declined.
        val hasReminderDialog = sharedPreferences.getBoolean(PREF_DIALOG_DECLINED_ON, false)
        onReminderDialogDeclinedSubject.onNext(hasReminderDialog)
    }

    private fun checkReminderStatus() {
        val reminderOn = sharedPreferences.getBoolean(PREF_BIRTHDAY_REMINDER_ON, false)
        onReminderStatusSubject.onNext(reminderOn)
    }

    /**
     * The status is written to preferences either way, so it lasts past a restart.
     */
    fun turnOnReminder(turnOn: Boolean) {
        sharedPreferences.edit()
            .putBoolean(PREF_BIRTHDAY_REMINDER_ON, turnOn)
            .apply()
        onReminderStatusSubject.onNext(turnOn)
    }

    /**
     * Only a decline is persisted. A false emission lasts for this session only.
     */
    fun onDeclineDialog(decline: Boolean) {
        if (decline) {
            sharedPreferences.edit()
                .putBoolean(PREF_DIALOG_DECLINED_ON, true)
                .apply()
        }
        onReminderDialogDeclinedSubject.onNext(decline)
    }

}
