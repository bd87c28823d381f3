/*
 * Builds one RateDialogController per component, wrapping a RateDialogCondition made here from the
 * injected LocalConfig.
 */
package cards.davno.di.module

import cards.davno.controller.RateDialogController
import cards.davno.domain.contract.LocalConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RateAppModule {

    @Provides
    @Singleton
    fun provideRateDialogController(localConfig: LocalConfig): RateDialogController {
        return RateDialogController(RateDialogCondition(localConfig))
    }
}
