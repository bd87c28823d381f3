/*
 * Logs Appodeal interstitial events and runs an optional Runnable each time an interstitial is
 * shown. AppodealManager registers one shared instance and sets the Runnable before it shows an
 * ad.
 */
package cards.davno.configs;

import com.appodeal.ads.InterstitialCallbacks;

import timber.log.Timber;

public class SimpleInterstitialCallback implements InterstitialCallbacks {
    /**
     * Holds only the most recently set Runnable. It is not cleared after running, so it fires
     * again on every later shown event until it is replaced.
     */
    private Runnable onShown;

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Timber.tag("MessageTag").d("onInterstitialLoaded()");
    }

    @Override
    public void onInterstitialFailedToLoad() {
        Timber.tag("MessageTag").d("onInterstitialFailedToLoad()");
    }

    @Override
    public void onInterstitialShown() {
        Timber.tag("MessageTag").d("onInterstitialShown()");
        // Runs on whatever thread Appodeal delivers the event on.
        if (onShown != null) {
            onShown.run();
        }
    }

    @Override
    public void onInterstitialClicked() {
        Timber.tag("MessageTag").d("onInterstitialClicked()");
    }

    @Override
    public void onInterstitialClosed() {
        Timber.tag("MessageTag").d("onInterstitialClosed()");
    }

    public void setOnShownCallback(Runnable onShown) {
        this.onShown = onShown;
    }

    @Override
    public void onInterstitialExpired() {
        Timber.tag("MessageTag").d("onInterstitialExpired()");
    }
}
