/*
 * Supplies a ShopViewModel to Dagger by forwarding a ShopFragment and a ViewModelInjection, taken
 * from the stored providers, to CommonViewModelModule.provideShopViewModel. get() resolves both
 * providers on every call and passes the values to the static helper, which checks the module's
 * result for null. No instance is kept here, so repeated get() calls each invoke the module
 * method.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.shop.ShopFragment;
import cards.davno.ui.shop.ShopViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideShopViewModelFactory implements Factory<ShopViewModel> {
    private final CommonViewModelModule module;

    private final Provider<ShopFragment> fragmentProvider;

    private final Provider<ViewModelInjection> viewModelInjectionProvider;

    public CommonViewModelModule_ProvideShopViewModelFactory(CommonViewModelModule module,
                                                             Provider<ShopFragment> fragmentProvider,
                                                             Provider<ViewModelInjection> viewModelInjectionProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelInjectionProvider = viewModelInjectionProvider;
    }

    /**
     * The fragment is obtained before the injection object, because Java evaluates arguments left
     * to right.
     */
    @Override
    public ShopViewModel get() {
        return provideShopViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
    }

    /**
     * Only wires the module and providers together; neither provider is called until get().
     */
    public static CommonViewModelModule_ProvideShopViewModelFactory create(CommonViewModelModule module,
                                                                           Provider<ShopFragment> fragmentProvider,
                                                                           Provider<ViewModelInjection> viewModelInjectionProvider) {
        return new CommonViewModelModule_ProvideShopViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
    }

    /**
     * Throws NullPointerException when the module method returns null instead of passing the null
     * on to the injection site.
     */
    public static ShopViewModel provideShopViewModel(CommonViewModelModule instance, ShopFragment fragment,
                                                     ViewModelInjection injection) {
        return Preconditions.checkNotNullFromProvides(instance.provideShopViewModel(fragment, injection));
    }
}
