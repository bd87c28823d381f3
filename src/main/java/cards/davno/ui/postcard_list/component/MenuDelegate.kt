/*
 * Keeps three flags for a menu and applies them to the matching items. The store pair is shown
 * only when the store flag is set, and the premium flag then picks which one of the two appears.
 * The consent item follows its own flag. Setters may run before inflate: they only record the flag
 * while the item references are still null, and inflate applies the recorded state once the items
 * exist.
 */
package cards.davno.ui.postcard_list.component

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import cards.davno.R

/** Управляем видимостью кнопок магазина и согласия GDPR в меню.
 * Так же, управляем видимостью нескольких кнопок относительно активности подписки
 */
class MenuDelegate {
    private var isPremiumActive = false
    private var isStoreMenuVisible = false
    private var isGDPRConsentVisible = false

    /**
     * Null until inflate runs; every update uses safe calls, so it does nothing before then.
     */
    private var miRemoveAds: MenuItem? = null
    private var miSubscription: MenuItem? = null
    private var miGDPRConsent: MenuItem? = null

    fun inflate(inflater: MenuInflater, menu: Menu) {
        inflater.inflate(R.menu.main, menu)
        miRemoveAds = menu.findItem(R.id.action_remove_ads)
        miSubscription = menu.findItem(R.id.action_subscription)
        miGDPRConsent = menu.findItem(R.id.action_gdpr_consent)

        // Состояние могло быть задано до раздувания меню, поэтому применяем его сразу
        setupStoreMenu()
        setupGDPRConsentVisibility()
    }

    fun setPremiumActive(isActive: Boolean) {
        isPremiumActive = isActive
        setupStoreMenu()
    }

    fun setStoreMenuVisible(isVisible: Boolean) {
        isStoreMenuVisible = isVisible
        setupStoreMenu()
    }

    private fun setupStoreMenu() {
        if (!isStoreMenuVisible) {
            miRemoveAds?.isVisible = false
            miSubscription?.isVisible = false
        } else {
            miRemoveAds?.isVisible = !isPremiumActive
            miSubscription?.isVisible = isPremiumActive
        }
    }

    fun setGDPRConsentVisible(isVisible: Boolean) {
        isGDPRConsentVisible = isVisible
        setupGDPRConsentVisibility()
    }

    private fun setupGDPRConsentVisibility() {
        miGDPRConsent?.let {
            it.isVisible = isGDPRConsentVisible
        }
    }
}
