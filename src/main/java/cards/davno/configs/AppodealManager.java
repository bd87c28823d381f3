/*
 * Controls Appodeal ads from the ad flags stored by the config download. A shared instance is
 * built only when both the ad config JSON and the Appodeal id are in default preferences. Each
 * placement shows only when its flag is set and showAds allows ads. showAds allows them when
 * billing is off or no subscription is active. initialize must run first so banner or interstitial
 * ads are loaded. The resolve methods then show a bottom banner or an interstitial, and the resume
 * methods forward lifecycle events. Interstitial events go to one shared
 * SimpleInterstitialCallback.
 */
package cards.davno.configs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import cards.davno.Config;
import cards.davno.InAppBilling;
import cards.davno.R;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import timber.log.Timber;

public class AppodealManager {
    private AdsConfig adsConfig;
    private static AppodealManager mInstance;
    private final String appodealId;
    private boolean gdprConsent;
    private SimpleInterstitialCallback interstitialListener;

    /**
     * Returns null if either preference is missing. Nothing is cached in that case, so a later
     * call retries once the config has been saved.
     */
    public static AppodealManager getInstance(Context context) {
        if (mInstance == null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String adsConfigsJson = sp.getString("admob_config", null);
            String appodealId = sp.getString("appodeal_id", null);
            Timber.tag("AppDealTag").d("appodealId: " + appodealId);
            boolean gdprConsent = sp.getBoolean("gdpr_consent", false);
            if (adsConfigsJson == null || appodealId == null) {
                return null;
            }
            mInstance = new AppodealManager(adsConfigsJson, appodealId, gdprConsent);
        }
        return mInstance;
    }

    /**
     * Drops the cached instance so the preferences are read again, for example after a new config
     * download.
     */
    public static AppodealManager updateInstance(Context context) {
        mInstance = null;
        return getInstance(context);
    }

    private AppodealManager(String configsJson, String appodealId, boolean gdprConsent) {
        this.appodealId = appodealId;
        this.gdprConsent = gdprConsent;
        Gson gson = new GsonBuilder().create();
        this.adsConfig = gson.fromJson(configsJson, AdsConfig.class);
        this.interstitialListener = new SimpleInterstitialCallback();
        // Registers the shared callback with Appodeal for all interstitials, so the most recently
        // built manager's listener receives the events.
        Appodeal.setInterstitialCallbacks(interstitialListener);
    }

    public void initialize(Activity activity) {
        // The banner type is initialized if either bottom-banner placement is enabled while ads
        // are shown.
        if ((adsConfig.listBottomBanner && showAds()) || (adsConfig.cardBottomBanner && showAds())) {
            Appodeal.disableLocationPermissionCheck();
            Appodeal.initialize(activity, appodealId, Appodeal.BANNER, gdprConsent);
        }
        // Interstitials are initialized if either after-show or after-send placement is enabled.
        if ((adsConfig.afterShowBanner && showAds()) || (adsConfig.afterSendBanner && showAds())) {
            Appodeal.disableLocationPermissionCheck();
            Appodeal.initialize(activity, appodealId, Appodeal.INTERSTITIAL, gdprConsent);
        }
    }

    public boolean resolveListBottomBanner(Activity activity) {
        if (adsConfig.listBottomBanner && showAds()) {
            Timber.tag("AppDealTag").d("adsConfig.listBottomBanner");
            final RelativeLayout adViewContainer = activity.findViewById(R.id.adViewContainer);
            // Returns false when the current layout has no ad container. The banner itself is
            // bound to the view with id appodealBannerView.
            if (adViewContainer == null) {
                return false;
            }

            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(activity, Appodeal.BANNER_VIEW);
            return true;
        }
        return false;
    }

    public void resumeListBottomBanner(Activity activity) {
        if (adsConfig.listBottomBanner && showAds()) {
            Appodeal.onResume(activity, Appodeal.BANNER);
        }
    }

    public boolean resolveCardBottomBanner(Activity activity) {
        if (adsConfig.cardBottomBanner && showAds()) {
            final RelativeLayout adViewContainer = activity.findViewById(R.id.adViewContainer);
            if (adViewContainer == null) {
                return false;
            }
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.show(activity, Appodeal.BANNER_VIEW);
            return true;
        }
        return false;
    }

    public void resumeCardBottomBanner(Activity activity) {
        if (adsConfig.cardBottomBanner && showAds()) {
            Appodeal.onResume(activity, Appodeal.BANNER);
        }
    }

    /**
     * Same as the two-argument form, but leaves any callback already set on the shared listener in
     * place.
     */
    public boolean resolveAfterShowBanner(Activity activity) {
        return resolveAfterShowBanner(activity, null);
    }

    public boolean resolveAfterShowBanner(Activity activity, Runnable onShown) {
        if (adsConfig.afterShowBanner && showAds()) {
            Timber.tag("AppDealTag").d("adsConfig.afterShowBanner");

            if (onShown != null) {
                // The callback stays on the shared listener and also fires for later interstitials
                // until it is replaced.
                interstitialListener.setOnShownCallback(onShown);
            }

            // Returns false if no interstitial has finished loading yet, even though the callback
            // has already been set.
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(activity, Appodeal.INTERSTITIAL);
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers check eligibility without showing anything.
     */
    public boolean needAfterSendAds() {
        return adsConfig.afterSendBanner && showAds();
    }

    public boolean resolveAfterSendBanner(Activity activity) {
        return resolveAfterSendBanner(activity, null);
    }

    public boolean resolveAfterSendBanner(Activity activity, Runnable onShown) {
        if (adsConfig.afterSendBanner && showAds()) {
            Timber.tag("AppDealTag").d("adsConfig.afterSendBanner");

            if (onShown != null) {
                interstitialListener.setOnShownCallback(onShown);
            }

            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(activity, Appodeal.INTERSTITIAL);
                return true;
            }
        }
        return false;
    }

    /**
     * Asks Appodeal for up to count native ads it has loaded.
     */
    public List<NativeAd> getNativeAdsList(int count) {
        return Appodeal.getNativeAds(count);
    }

    /**
     * Gson fills these fields from the stored "admob_config" JSON using the names in the
     * annotations. Only the four Boolean flags are read in this class.
     */
    class AdsConfig {
        @SerializedName("adAppId")
        public String adAppId;
        @SerializedName("ListBottomBanner")
        public Boolean listBottomBanner;
        @SerializedName("ListBottomBannerId")
        public String listBottomBannerId;
        @SerializedName("CardBottomBanner")
        public Boolean cardBottomBanner;
        @SerializedName("CardBottomBannerId")
        public String cardBottomBannerId;
        @SerializedName("afterShowBanner")
        public Boolean afterShowBanner;
        @SerializedName("afterShowBannerId")
        public String afterShowBannerId;
        @SerializedName("afterSendBanner")
        public Boolean afterSendBanner;
        @SerializedName("afterSendBannerId")
        public String afterSendBannerId;
    }

    public static boolean showAds() {
        // Config's hasBilling is true, so the result here depends on InAppBilling. That lookup may
        // also start the billing connection.
        return !Config.get().hasBilling() || InAppBilling.showAds();
    }
}
