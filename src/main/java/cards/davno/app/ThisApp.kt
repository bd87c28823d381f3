/*
 * Sets up process-wide services at startup and exposes the Dagger graph to Android components.
 * attachBaseContext installs MultiDex first. onCreate then initializes toasts, an RxJava error
 * handler, Firebase and Crashlytics, and lastly builds AppComponent and injects this application.
 * getViewModelInjection creates a ViewModelInjection from appComponent on first use and reuses it
 * afterwards, so it needs onCreate to have run.
 */
package cards.davno.app

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import cards.davno.di.component.AppComponent
import cards.davno.di.component.DaggerAppComponent
import cards.davno.di.component.ViewModelInjection
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class ThisApp: MultiDexApplication(), HasAndroidInjector {

    private lateinit var appComponent: AppComponent
    private var viewModelInjection: ViewModelInjection? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppToast.init(this)
        // Errors that RxJava cannot deliver are passed to an empty consumer and dropped, so they
        // do not go to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { t -> Functions.emptyConsumer<Throwable?>().accept(t) }
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        appComponent = DaggerAppComponent.builder()
            .application(this)
            .build()
        // Fills androidInjector, which androidInjector() hands to activities and fragments.
        appComponent.inject(this)
    }

    fun getViewModelInjection(): ViewModelInjection {
        if(viewModelInjection == null) {
            viewModelInjection = appComponent.viewModelComponent()
        }
        return viewModelInjection as ViewModelInjection
    }
}
