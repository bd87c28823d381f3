/*
 * Static default bodies for banner listener callbacks; each passes the banner listener to the
 * matching base-listener default, so banners behave as the shared defaults do.
 */
package com.criteo.publisher;

/**
 * Default implementations of the {@link CriteoBannerAdListener} callbacks.
 */
public final class CriteoBannerAdListener$_CC {

  /**
   * The error code goes through unchanged to the base default.
   */
  public static void $default$onAdFailedToReceive(CriteoBannerAdListener self, CriteoErrorCode code) {
    CriteoListener$_CC.$default$onAdFailedToReceive(self, code);
  }

  public static void $default$onAdLeftApplication(CriteoBannerAdListener self) {
    CriteoListener$_CC.$default$onAdLeftApplication(self);
  }

  public static void $default$onAdClicked(CriteoBannerAdListener self) {
    CriteoListener$_CC.$default$onAdClicked(self);
  }
}
