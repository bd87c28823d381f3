/*
 * Returns fixed settings for SimpleLocalConfig's queries; only the language depends on the device,
 * being derived from its default locale.
 */
package cards.davno.app

import java.util.Locale

class AppLocalConfig: SimpleLocalConfig() {

    override fun getSkuList(): List<String> {
        return listOf("premium_users_hbd_60")
    }

    override fun hasStore(): Boolean {
        return true
    }

    override fun hasOneTimePurchases(): Boolean {
        return false
    }

    override fun hasBirthdayContactsReminder(): Boolean {
        return true
    }

    override fun isAdsSchemeEnabled(): Boolean {
        return true
    }

    override fun getLanguage(): String {
        val allowedLanguages = arrayOf("ru", "uk", "be", "kk")
        val language = Locale.getDefault().language
        // Russian, Ukrainian, Belarusian and Kazakh locales all map to "ru". Hindi maps to "in",
        // and any other locale, such as "de", falls back to "en".
        for (l in allowedLanguages) {
            if(language.equals(l, ignoreCase = true)) return "ru"
        }
        return if(language.equals("hi", ignoreCase = true)) "in"
        else "en"
    }

    override fun getAppodealNetworksForDisabling(): List<String> {
        return emptyList()
    }

    override fun needAppRated(): Boolean {
        return true
    }

}
