/*
 * Dagger module that hands each screen its view model through ViewModelProvider, so the instance
 * lives in the owning activity's or fragment's store and survives configuration changes. Every
 * provider wraps the shared ViewModelInjection in a fresh ProviderFactory, and the factory is only
 * used when that store has no instance of the requested class yet. The module is open and the
 * factory protected, so subclasses can add or replace providers with the same mechanism.
 */
package cards.davno.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cards.davno.di.component.ViewModelInjection
import cards.davno.ui.gdpr.fragment.GDPRResultFragment
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel
import cards.davno.ui.main.MainActivity
import cards.davno.ui.main.MainViewModel
import cards.davno.ui.message.MessageFragment
import cards.davno.ui.message.MessageViewModel
import cards.davno.ui.other_apps.OtherAppsFragment
import cards.davno.ui.other_apps.OtherAppsViewModel
import cards.davno.ui.postcard_list.PostcardListFragment
import cards.davno.ui.postcard_list.PostcardListViewModel
import cards.davno.ui.shop.ShopFragment
import cards.davno.ui.shop.ShopViewModel
import cards.davno.ui.single_postcard.SinglePostcardFragment
import cards.davno.ui.single_postcard.SinglePostcardViewModel

import dagger.Module
import dagger.Provides

import java.lang.reflect.InvocationTargetException

@Module
open class CommonViewModelModule {

    /**
     * Creates view models reflectively, so each class requested through it must have a public
     * constructor taking exactly one ViewModelInjection.
     */
    protected class ProviderFactory(private val viewModelInjection: ViewModelInjection) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            try {
                // getConstructor matches parameter types exactly and finds only public
                // constructors, so a constructor with extra parameters or a different parameter
                // type ends in NoSuchMethodException.
                return modelClass.getConstructor(ViewModelInjection::class.java)
                        .newInstance(viewModelInjection) as T
            } catch (e: NoSuchMethodException) {
                // Each reflective failure is rethrown unchecked, so a bad view model class crashes
                // at injection time instead of yielding null; this branch alone skips printing the
                // stack trace.
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                throw RuntimeException(e)
            } catch (e: InstantiationException) {
                e.printStackTrace()
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps whatever the view model's own constructor threw,
                // so the real cause sits one level down.
                e.printStackTrace()
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Keyed by the activity, so one MainViewModel is shared for the activity's lifetime; the
     * providers below are keyed by their fragment, so each fragment's store holds its own
     * instance.
     */
    @Provides
    fun provideMainViewModel(activity: MainActivity, viewModelInjection: ViewModelInjection): MainViewModel {
        return ViewModelProvider(activity, ProviderFactory(viewModelInjection)).get(MainViewModel::class.java)
    }

    @Provides
    fun providePostcardListViewModel(fragment: PostcardListFragment, viewModelInjection: ViewModelInjection): PostcardListViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(PostcardListViewModel::class.java)
    }

    @Provides
    fun provideOtherAppsViewModel(fragment: OtherAppsFragment, viewModelInjection: ViewModelInjection): OtherAppsViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(OtherAppsViewModel::class.java)
    }

    @Provides
    fun provideMessageViewModel(fragment: MessageFragment, viewModelInjection: ViewModelInjection): MessageViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(MessageViewModel::class.java)
    }

    @Provides
    fun provideShopViewModel(fragment: ShopFragment, viewModelInjection: ViewModelInjection): ShopViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(ShopViewModel::class.java)
    }

    @Provides
    fun provideSinglePostcardViewModel(fragment: SinglePostcardFragment, viewModelInjection: ViewModelInjection): SinglePostcardViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(SinglePostcardViewModel::class.java)
    }

    @Provides
    fun provideGDPRResultViewModel(fragment: GDPRResultFragment, viewModelInjection: ViewModelInjection): GDPRResultViewModel {
        return ViewModelProvider(fragment, ProviderFactory(viewModelInjection)).get(GDPRResultViewModel::class.java)
    }
}
