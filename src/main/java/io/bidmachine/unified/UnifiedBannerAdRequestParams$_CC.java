/*
 * Static default for banner request params: returns the given instance's own
 * getAdRequestParameters result unchanged; a null instance throws NullPointerException.
 */
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

/**
 * Default implementation of {@link UnifiedBannerAdRequestParams#getAdRequestParameters()}.
 */
public final class UnifiedBannerAdRequestParams$_CC {

  public static AdRequestParameters $default$getAdRequestParameters(UnifiedBannerAdRequestParams self) {
    return self.getAdRequestParameters();
  }
}
