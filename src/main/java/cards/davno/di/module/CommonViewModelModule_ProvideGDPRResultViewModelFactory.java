/*
 * Builds a GDPRResultViewModel on each get. It resolves the GDPRResultFragment and then the
 * ViewModelInjection from their providers and passes both to the module's
 * provideGDPRResultViewModel. create stores the providers without calling them. The static method
 * serves callers that already hold the fragment and the injection object.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideGDPRResultViewModelFactory implements Factory<GDPRResultViewModel> {
  private final CommonViewModelModule module;

  private final Provider<GDPRResultFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideGDPRResultViewModelFactory(CommonViewModelModule module,
      Provider<GDPRResultFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public GDPRResultViewModel get() {
    // The fragment provider is queried on every get, so the view model is built for whatever
    // fragment that provider returns at that moment.
    return provideGDPRResultViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideGDPRResultViewModelFactory create(
      CommonViewModelModule module, Provider<GDPRResultFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideGDPRResultViewModelFactory(module, fragmentProvider, viewModelInjectionProvider);
  }

  public static GDPRResultViewModel provideGDPRResultViewModel(CommonViewModelModule instance,
      GDPRResultFragment fragment, ViewModelInjection viewModelInjection) {
    // A null from the module method raises a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGDPRResultViewModel(fragment, viewModelInjection));
  }
}
