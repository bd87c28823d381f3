/*
 * Supplies a UserTextKeeper on each get by calling the module's provideUserTextKeeper; it needs
 * nothing but the module.
 */
package cards.davno.di.module;

import cards.davno.domain.model.UserTextKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserTextKeeperFactory implements Factory<UserTextKeeper> {
  private final AppModule module;

  public AppModule_ProvideUserTextKeeperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserTextKeeper get() {
    return provideUserTextKeeper(module);
  }

  public static AppModule_ProvideUserTextKeeperFactory create(AppModule module) {
    return new AppModule_ProvideUserTextKeeperFactory(module);
  }

  public static UserTextKeeper provideUserTextKeeper(AppModule instance) {
    // A null returned by the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTextKeeper());
  }
}
