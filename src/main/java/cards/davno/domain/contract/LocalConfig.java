package cards.davno.domain.contract;

import java.util.List;

/**
 * Per-build switches: store and purchases, reminder, ads, rating prompt, SKUs and server language.
 */
public interface LocalConfig {
    boolean hasStore();
    boolean hasOneTimePurchases();
    boolean hasBirthdayContactsReminder();
    boolean isAdsSchemeEnabled();
    boolean needAppRated();
    boolean needDisableAdsPopup();
    List<String> getSkuList();
    String getLanguage();
    List<String> getAppodealNetworksForDisabling();
}
