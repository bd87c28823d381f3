/*
 * Supplies the app's concrete configuration through a lazily created shared instance. It offers
 * one subscription SKU, maps the device language to "ru" or "en", and turns on both the store and
 * app rating.
 */
package cards.davno;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Config extends SimpleConfiguration {
    private static Config config;

    /**
     * The instance is created on the first call and reused for every later call.
     */
    public static IConfiguration get() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    @Override
    public List<String> getSkuList() {
        return Collections.singletonList("premium_users_hbd_60");
    }

    @Override
    public String getLanguage() {
        // Each of these languages maps to "ru". For example, a device language of "uk" returns
        // "ru", while "de" matches nothing and falls through to "en".
        String[] supportedLangList = {"ru", "uk", "be", "kk" };
        String deviceLang = Locale.getDefault().getLanguage();
        for (String lang : supportedLangList) {
            if (deviceLang.equalsIgnoreCase(lang)) {
                return "ru";
            }
        }
        return "en";
    }

    @Override
    public boolean hasStore() {
        return true;
    }

    @Override
    public boolean needAppRated() {
        return true;
    }
}
