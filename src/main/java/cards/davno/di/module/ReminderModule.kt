/*
 * Provides one BirthdayReminderController for the whole component, built on the same
 * SharedPreferences binding that other modules receive.
 */
package cards.davno.di.module

import android.content.SharedPreferences

import cards.davno.controller.BirthdayReminderController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ReminderModule {

    @Provides
    @Singleton
    fun provideReminderController(sharedPreferences: SharedPreferences): BirthdayReminderController {
        return BirthdayReminderController(sharedPreferences)
    }
}
