/*
 * Supplies an AdsController whenever get is called by delegating to the module's
 * provideAdsController; it has no providers of its own to resolve.
 */
package cards.davno.di.module;

import cards.davno.controller.AdsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsControllerFactory implements Factory<AdsController> {
  private final AdsModule module;

  public AdsModule_ProvideAdsControllerFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsController get() {
    return provideAdsController(module);
  }

  public static AdsModule_ProvideAdsControllerFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsControllerFactory(module);
  }

  public static AdsController provideAdsController(AdsModule instance) {
    // A null from the module method fails here with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsController());
  }
}
