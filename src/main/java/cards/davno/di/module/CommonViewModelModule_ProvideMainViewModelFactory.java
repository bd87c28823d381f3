/*
 * Builds a MainViewModel on each get. It resolves the MainActivity and then the ViewModelInjection
 * from their providers and passes both to the module's provideMainViewModel. create only stores
 * the providers. The static method lets a caller that already has both values skip the providers.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.main.MainActivity;
import cards.davno.ui.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final CommonViewModelModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideMainViewModelFactory(CommonViewModelModule module,
      Provider<MainActivity> activityProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried on every call, so the activity used is whichever one the activity
    // provider returns at that time.
    return provideMainViewModel(module, activityProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideMainViewModelFactory create(
      CommonViewModelModule module, Provider<MainActivity> activityProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideMainViewModelFactory(module, activityProvider, viewModelInjectionProvider);
  }

  public static MainViewModel provideMainViewModel(CommonViewModelModule instance,
      MainActivity activity, ViewModelInjection viewModelInjection) {
    // If the module returns null, this throws a NullPointerException instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel(activity, viewModelInjection));
  }
}
