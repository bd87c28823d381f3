// Stand-in for the Appodeal SDK (not served by any registry): banner event callbacks.
package com.appodeal.ads;

/** Banner events that {@link Appodeal} reports after {@link Appodeal#setBannerCallbacks}. */
public interface BannerCallbacks {
    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();

    void onBannerShown();

    void onBannerShowFailed();

    void onBannerClicked();

    void onBannerExpired();
}
