/*
 * Supplies a SinglePostcardViewModel to Dagger by calling
 * CommonViewModelModule.provideSinglePostcardViewModel with a SinglePostcardFragment and a
 * ViewModelInjection. The constructor only records the module and the two providers. Each get()
 * resolves both providers, fragment first, and passes the results to the static helper, which
 * turns a null from the module into an exception. The result is not stored, so each get() produces
 * whatever the module method returns at that moment.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.single_postcard.SinglePostcardFragment;
import cards.davno.ui.single_postcard.SinglePostcardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider of SinglePostcardViewModel is
 * expected.
 */
public final class CommonViewModelModule_ProvideSinglePostcardViewModelFactory implements Factory<SinglePostcardViewModel> {
    private final CommonViewModelModule module;

    private final Provider<SinglePostcardFragment> fragmentProvider;

    private final Provider<ViewModelInjection> viewModelInjectionProvider;

    public CommonViewModelModule_ProvideSinglePostcardViewModelFactory(CommonViewModelModule module,
                                                                       Provider<SinglePostcardFragment> fragmentProvider,
                                                                       Provider<ViewModelInjection> viewModelInjectionProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelInjectionProvider = viewModelInjectionProvider;
    }

    /**
     * Provider values are fetched fresh on each call rather than once at construction, so a later
     * get() can see a different fragment if that provider changes what it returns.
     */
    @Override
    public SinglePostcardViewModel get() {
        return provideSinglePostcardViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
    }

    /**
     * Creates the factory without touching either provider; resolution is deferred until get().
     */
    public static CommonViewModelModule_ProvideSinglePostcardViewModelFactory create(CommonViewModelModule module,
                                                                                     Provider<SinglePostcardFragment> fragmentProvider,
                                                                                     Provider<ViewModelInjection> viewModelInjectionProvider) {
        return new CommonViewModelModule_ProvideSinglePostcardViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null; otherwise returns its value
     * unchanged.
     */
    public static SinglePostcardViewModel provideSinglePostcardViewModel(CommonViewModelModule instance,
                                                                         SinglePostcardFragment fragment,
                                                                         ViewModelInjection injection) {
        return Preconditions.checkNotNullFromProvides(instance.provideSinglePostcardViewModel(fragment, injection));
    }
}
