// Stand-in for the Appodeal ads SDK (not served by any registry). No network: initialize
// "loads" one ad of each type asked for on the main looper and reports it through the
// callbacks; show puts a plain "Ad" placeholder in the BannerView set by setBannerViewId, or
// opens a full-screen "Ad" dialog as the interstitial (shown -> onInterstitialShown, dismissed
// -> onInterstitialClosed, then the next interstitial loads). What the app hands it (app key,
// consent, disabled networks) is readable through the getters marked "for tests".
package com.appodeal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.appodeal.consent.Consent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Appodeal {
    private static final String TAG = "Appodeal";
    private static final int BANNER_HEIGHT_DP = 50;

    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    /** Show style for {@link #show}: the banner goes into the view set by {@link #setBannerViewId}. */
    public static final int BANNER_VIEW = 4;

    private static String appKey;
    private static int initializedTypes;
    private static int loadedTypes;
    private static Consent consent;
    private static final Set<String> disabledNetworks = new LinkedHashSet<>();
    private static int bannerViewId = View.NO_ID;
    private static InterstitialCallbacks interstitialCallbacks;
    private static BannerCallbacks bannerCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes,
                                  ApdInitializationCallback callback) {
        Log.i(TAG, "initialize " + appKey + " adTypes " + adTypes);
        if (appKey == null || appKey.isEmpty()) {
            List<ApdInitializationError> errors = new ArrayList<>();
            errors.add(new ApdInitializationError("app key is empty"));
            post(() -> callback.onInitializationFinished(errors));
            return;
        }
        Appodeal.appKey = appKey;
        initializedTypes |= adTypes;
        post(() -> {
            callback.onInitializationFinished(null);
            if ((adTypes & BANNER) != 0) load(BANNER);
            if ((adTypes & INTERSTITIAL) != 0) load(INTERSTITIAL);
        });
    }

    private static void load(int adType) {
        loadedTypes |= adType;
        if (adType == BANNER && bannerCallbacks != null) {
            bannerCallbacks.onBannerLoaded(BANNER_HEIGHT_DP, false);
        } else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialLoaded(false);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void updateConsent(Consent consent) {
        Log.i(TAG, "updateConsent " + consent);
        Appodeal.consent = consent;
    }

    public static void disableNetwork(String network) {
        Log.i(TAG, "disableNetwork " + network);
        disabledNetworks.add(network);
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) == adType;
    }

    public static boolean show(Activity activity, int showStyle) {
        if (showStyle == BANNER_VIEW) {
            return showBanner(activity);
        }
        if (showStyle == INTERSTITIAL) {
            return showInterstitial(activity);
        }
        return false;
    }

    private static boolean showBanner(Activity activity) {
        if (!isLoaded(BANNER)) {
            return false;
        }
        View view = activity.findViewById(bannerViewId);
        if (!(view instanceof BannerView)) {
            if (bannerCallbacks != null) bannerCallbacks.onBannerShowFailed();
            return false;
        }
        ((BannerView) view).showAd(() -> {
            if (bannerCallbacks != null) bannerCallbacks.onBannerClicked();
        });
        if (bannerCallbacks != null) bannerCallbacks.onBannerShown();
        return true;
    }

    private static boolean showInterstitial(Activity activity) {
        if (!isLoaded(INTERSTITIAL)) {
            return false;
        }
        if (activity.isFinishing()) {
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialShowFailed();
            return false;
        }
        loadedTypes &= ~INTERSTITIAL;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialClicked();
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialClosed();
            // the next interstitial is cached again, as the SDK's auto cache does
            post(() -> load(INTERSTITIAL));
        });
        dialog.show();
        if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialShown();
        return true;
    }

    /** For tests: the app key given to the last successful {@link #initialize}. */
    public static String getAppKey() {
        return appKey;
    }

    /** For tests: whether {@link #initialize} was called for every type in adTypes. */
    public static boolean isInitialized(int adTypes) {
        return (initializedTypes & adTypes) == adTypes;
    }

    /** For tests: the consent last given to {@link #updateConsent}. */
    public static Consent getConsent() {
        return consent;
    }

    /** For tests: the networks given to {@link #disableNetwork}. */
    public static Set<String> getDisabledNetworks() {
        return Collections.unmodifiableSet(disabledNetworks);
    }
}
