/*
 * Supplies the ViewModelInjection on each get. It fetches the ThisApp instance from its provider
 * and passes it to the module's provideViewModelComponent.
 */
package cards.davno.di.module;

import cards.davno.app.ThisApp;
import cards.davno.di.component.ViewModelInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideViewModelComponentFactory implements Factory<ViewModelInjection> {
  private final AppModule module;

  private final Provider<ThisApp> appProvider;

  public AppModule_ProvideViewModelComponentFactory(AppModule module,
      Provider<ThisApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ViewModelInjection get() {
    // The app provider is queried on every call, and the module method runs each time.
    return provideViewModelComponent(module, appProvider.get());
  }

  public static AppModule_ProvideViewModelComponentFactory create(AppModule module,
      Provider<ThisApp> appProvider) {
    return new AppModule_ProvideViewModelComponentFactory(module, appProvider);
  }

  public static ViewModelInjection provideViewModelComponent(AppModule instance, ThisApp app) {
    // If the module returns null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelComponent(app));
  }
}
