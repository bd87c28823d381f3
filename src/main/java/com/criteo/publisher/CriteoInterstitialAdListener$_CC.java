/*
 * Static default bodies for interstitial listener callbacks: failure, leaving the application and
 * click forward to the base-listener defaults, while opened and closed have their own bodies.
 */
package com.criteo.publisher;

/**
 * Default implementations of the {@link CriteoInterstitialAdListener} callbacks.
 */
public final class CriteoInterstitialAdListener$_CC {

  public static void $default$onAdFailedToReceive(CriteoInterstitialAdListener self, CriteoErrorCode code) {
    CriteoListener$_CC.$default$onAdFailedToReceive(self, code);
  }

  public static void $default$onAdLeftApplication(CriteoInterstitialAdListener self) {
    CriteoListener$_CC.$default$onAdLeftApplication(self);
  }

  public static void $default$onAdClicked(CriteoInterstitialAdListener self) {
    CriteoListener$_CC.$default$onAdClicked(self);
  }

  /**
   * Empty body, so an opened interstitial triggers no default action; closing below is likewise a
   * no-op.
   */
  public static void $default$onAdOpened(CriteoInterstitialAdListener self) {

  }

  public static void $default$onAdClosed(CriteoInterstitialAdListener self) {

  }
}
