/*
 * Static default for native request params: returns the given instance's own
 * getAdRequestParameters result unchanged; a null instance throws NullPointerException.
 */
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

/**
 * Default implementation of {@link UnifiedNativeAdRequestParams#getAdRequestParameters()}.
 */
public final class UnifiedNativeAdRequestParams$_CC {

    public static AdRequestParameters $default$getAdRequestParameters(UnifiedNativeAdRequestParams self) {
        return self.getAdRequestParameters();
    }
}
