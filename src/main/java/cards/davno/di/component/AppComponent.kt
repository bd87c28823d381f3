/*
 * Root Dagger graph of the app, built once from the ThisApp instance, with its singletons coming
 * from the listed modules. The builder binds ThisApp through @BindsInstance so any module may
 * depend on it. inject fills ThisApp's own fields, and viewModelComponent returns the subcomponent
 * that fills view model fields.
 */
package cards.davno.di.component

import cards.davno.app.ThisApp
import cards.davno.di.module.AdsModule
import cards.davno.di.module.AppCommonInjectionModule
import cards.davno.di.module.AppModule
import cards.davno.di.module.RateAppModule
import cards.davno.di.module.ReminderModule
import cards.davno.di.module.RepositoryModule
import cards.davno.di.module.RetrofitModule
import cards.davno.di.module.TextOverlayModule
import cards.davno.di.module.ViewModelModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AppCommonInjectionModule::class,
    AppModule::class,
    RetrofitModule::class,
    RepositoryModule::class,
    AdsModule::class,
    TextOverlayModule::class,
    ViewModelModule::class,
    RateAppModule::class,
    ReminderModule::class
])
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: ThisApp): Builder

        fun build(): AppComponent
    }

    fun inject(app: ThisApp)

    fun viewModelComponent(): ViewModelInjection
}
