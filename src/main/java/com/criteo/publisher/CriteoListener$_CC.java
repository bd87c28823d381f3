package com.criteo.publisher;

/**
 * Default (no-op) implementations of the {@link CriteoListener} callbacks.
 */
public final class CriteoListener$_CC {

  /**
   * Does nothing with any code, even null; listeners override only the callbacks they need.
   */
  public static void $default$onAdFailedToReceive(CriteoListener self, CriteoErrorCode code) {
  }

  public static void $default$onAdLeftApplication(CriteoListener self) {
  }

  public static void $default$onAdClicked(CriteoListener self) {
  }
}
