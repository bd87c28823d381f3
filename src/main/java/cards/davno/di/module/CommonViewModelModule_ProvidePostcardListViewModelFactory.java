/*
 * Supplies a PostcardListViewModel to Dagger's object graph by delegating to
 * CommonViewModelModule.providePostcardListViewModel. The constructor stores the module and two
 * providers. Each get() pulls a fragment and a ViewModelInjection from those providers and hands
 * them, with the module, to the static helper, which rejects a null result. Nothing here caches
 * the view model, so every get() reaches the module method again.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.postcard_list.PostcardListFragment;
import cards.davno.ui.postcard_list.PostcardListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvidePostcardListViewModelFactory implements Factory<PostcardListViewModel> {
    /**
     * Module whose providePostcardListViewModel method actually builds the view model; the factory
     * only forwards to it.
     */
    private final CommonViewModelModule module;

    private final Provider<PostcardListFragment> fragmentProvider;

    private final Provider<ViewModelInjection> viewModelInjectionProvider;

    public CommonViewModelModule_ProvidePostcardListViewModelFactory(CommonViewModelModule module,
                                                                     Provider<PostcardListFragment> fragmentProvider,
                                                                     Provider<ViewModelInjection> viewModelInjectionProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelInjectionProvider = viewModelInjectionProvider;
    }

    /**
     * Java evaluates arguments left to right, so on every call the fragment provider is queried
     * before the injection provider.
     */
    @Override
    public PostcardListViewModel get() {
        return providePostcardListViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
    }

    /**
     * Equivalent to the constructor; it stores the providers without calling them, so no
     * dependency is resolved until get() runs.
     */
    public static CommonViewModelModule_ProvidePostcardListViewModelFactory create(CommonViewModelModule module,
                                                                                   Provider<PostcardListFragment> fragmentProvider,
                                                                                   Provider<ViewModelInjection> viewModelInjectionProvider) {
        return new CommonViewModelModule_ProvidePostcardListViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
    }

    /**
     * Static so the same construction and null check can run without a factory instance; throws
     * NullPointerException if the module method returns null, so callers never receive a null view
     * model.
     */
    public static PostcardListViewModel providePostcardListViewModel(CommonViewModelModule instance,
                                                                     PostcardListFragment fragment,
                                                                     ViewModelInjection injection) {
        return Preconditions.checkNotNullFromProvides(instance.providePostcardListViewModel(fragment, injection));
    }
}
