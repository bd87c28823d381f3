/*
 * Registers the classes Android creates itself that receive field injection: one activity, eight
 * fragments and three broadcast receivers. The generated subcomponents are children of
 * AppComponent, which lists this module, so the fields they fill can use any app singleton. An
 * injection call for a class that is not listed finds no factory in the dispatching injector and
 * throws at run time.
 */
package cards.davno.di.module

import cards.davno.service.BirthdayReminderActionReceiver
import cards.davno.service.BirthdayReminderBroadcastReceiver
import cards.davno.service.DeviceBootReciever
import cards.davno.ui.gdpr.fragment.GDPRAgreementFragment
import cards.davno.ui.gdpr.fragment.GDPRResultFragment
import cards.davno.ui.main.MainActivity
import cards.davno.ui.message.MessageFragment
import cards.davno.ui.other_apps.OtherAppsFragment
import cards.davno.ui.postcard_list.PostcardListFragment
import cards.davno.ui.shop.ShopFragment
import cards.davno.ui.single_postcard.SinglePostcardFragment
import cards.davno.ui.single_postcard.adapter.PostcardPageFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Each method stands for a generated AppCommonInjectionModule_Contribute<X> subcomponent, so the
 * activity, fragments and receivers below can call AndroidInjection / AndroidSupportInjection.
 */
@Module
abstract class AppCommonInjectionModule {

    /**
     * Abstract and never called: Dagger reads only the return type to decide which class the
     * generated subcomponent injects.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributePostcardListFragment(): PostcardListFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherAppsFragment(): OtherAppsFragment

    @ContributesAndroidInjector
    abstract fun contributeMessageFragment(): MessageFragment

    @ContributesAndroidInjector
    abstract fun contributeShopFragment(): ShopFragment

    @ContributesAndroidInjector
    abstract fun contributeSinglePostcardFragment(): SinglePostcardFragment

    @ContributesAndroidInjector
    abstract fun contributeGDPRAgreementFragment(): GDPRAgreementFragment

    @ContributesAndroidInjector
    abstract fun contributeGDPRResultFragment(): GDPRResultFragment

    @ContributesAndroidInjector
    abstract fun contributePostcardPageFragment(): PostcardPageFragment

    @ContributesAndroidInjector
    abstract fun contributeDeviceBootReceiver(): DeviceBootReciever

    @ContributesAndroidInjector
    abstract fun contributeBirthdayReminderBroadcastReceiver(): BirthdayReminderBroadcastReceiver

    @ContributesAndroidInjector
    abstract fun contributeBirthdayReminderActionReceiver(): BirthdayReminderActionReceiver
}
