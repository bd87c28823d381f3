/*
 * Supplies LocalConfig on each get by calling the module's provideLocalConfig; it depends on
 * nothing besides the module.
 */
package cards.davno.di.module;

import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalConfigFactory implements Factory<LocalConfig> {
  private final AppModule module;

  public AppModule_ProvideLocalConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalConfig get() {
    return provideLocalConfig(module);
  }

  public static AppModule_ProvideLocalConfigFactory create(AppModule module) {
    return new AppModule_ProvideLocalConfigFactory(module);
  }

  public static LocalConfig provideLocalConfig(AppModule instance) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalConfig());
  }
}
