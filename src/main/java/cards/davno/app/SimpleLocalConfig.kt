package cards.davno.app

import cards.davno.domain.contract.LocalConfig

abstract class SimpleLocalConfig : LocalConfig {

    /**
     * The popup offers to remove ads in the store, so it is needed exactly when there is a store,
     * unless a subclass overrides this.
     */
    override fun needDisableAdsPopup(): Boolean {
        return hasStore()
    }
}
