// Stand-in for the Appodeal SDK (not served by any registry): interstitial event callbacks.
package com.appodeal.ads;

/** Interstitial events that {@link Appodeal} reports after {@link Appodeal#setInterstitialCallbacks}. */
public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();
}
