/*
 * Supplies a RateDialogController to Dagger by passing a LocalConfig, resolved from the stored
 * provider on each get(), to RateAppModule.provideRateDialogController. The static helper wraps
 * that call in a null check, and nothing is cached here, so every get() invokes the module method
 * again.
 */
package cards.davno.di.module;

import cards.davno.controller.RateDialogController;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateDialogControllerFactory implements Factory<RateDialogController> {
    private final RateAppModule module;

    private final Provider<LocalConfig> localConfigProvider;

    public RateAppModule_ProvideRateDialogControllerFactory(RateAppModule module,
                                                            Provider<LocalConfig> localConfigProvider) {
        this.module = module;
        this.localConfigProvider = localConfigProvider;
    }

    /**
     * The LocalConfig provider is queried on every call, not once when the factory is built.
     */
    @Override
    public RateDialogController get() {
        return provideRateDialogController(module, localConfigProvider.get());
    }

    public static RateAppModule_ProvideRateDialogControllerFactory create(RateAppModule module,
                                                                          Provider<LocalConfig> localConfigProvider) {
        return new RateAppModule_ProvideRateDialogControllerFactory(module, localConfigProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so a null controller never reaches
     * an injection site.
     */
    public static RateDialogController provideRateDialogController(RateAppModule instance, LocalConfig localConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideRateDialogController(localConfig));
    }
}
