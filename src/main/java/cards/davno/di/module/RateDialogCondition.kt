/*
 * True only when the ads scheme is off and the local config says the app needs rating.
 */
package cards.davno.di.module

import cards.davno.domain.contract.LocalConfig

internal class RateDialogCondition(private val localConfig: LocalConfig) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return localConfig.isAdsSchemeEnabled.not() && localConfig.needAppRated()
    }
}
