/*
 * Builds an OtherAppsViewModel on each get. It resolves the OtherAppsFragment and then the
 * ViewModelInjection from their providers and passes both to the module's
 * provideOtherAppsViewModel. create only stores the providers, so nothing is resolved until get
 * runs. The static method serves callers that already have both values.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.other_apps.OtherAppsFragment;
import cards.davno.ui.other_apps.OtherAppsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideOtherAppsViewModelFactory implements Factory<OtherAppsViewModel> {
  private final CommonViewModelModule module;

  private final Provider<OtherAppsFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideOtherAppsViewModelFactory(CommonViewModelModule module,
      Provider<OtherAppsFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public OtherAppsViewModel get() {
    // Both providers are queried on every call; the fragment used is whatever the fragment
    // provider returns at that moment.
    return provideOtherAppsViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideOtherAppsViewModelFactory create(
      CommonViewModelModule module, Provider<OtherAppsFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideOtherAppsViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
  }

  public static OtherAppsViewModel provideOtherAppsViewModel(CommonViewModelModule instance,
      OtherAppsFragment fragment, ViewModelInjection viewModelInjection) {
    // If the module method returns null, this throws a NullPointerException, so get never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherAppsViewModel(fragment, viewModelInjection));
  }
}
