/*
 * Supplies a BirthdayReminderController to Dagger by handing SharedPreferences from the stored
 * provider to ReminderModule.provideReminderController. get() resolves the preferences on each
 * call and goes through the static helper, which refuses a null result. The controller is not kept
 * by the factory, so repeated get() calls each reach the module method.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.BirthdayReminderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReminderModule_ProvideReminderControllerFactory implements Factory<BirthdayReminderController> {
    private final ReminderModule module;

    /**
     * Source of the SharedPreferences passed to the module; it is called lazily, once per get().
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ReminderModule_ProvideReminderControllerFactory(ReminderModule module,
                                                           Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public BirthdayReminderController get() {
        return provideReminderController(module, sharedPreferencesProvider.get());
    }

    /**
     * Builds the factory without resolving the preferences provider.
     */
    public static ReminderModule_ProvideReminderControllerFactory create(ReminderModule module,
                                                                         Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ReminderModule_ProvideReminderControllerFactory(module, sharedPreferencesProvider);
    }

    /**
     * Throws NullPointerException when the module method returns null; otherwise returns the
     * controller as is.
     */
    public static BirthdayReminderController provideReminderController(ReminderModule instance,
                                                                       SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideReminderController(sharedPreferences));
    }
}
