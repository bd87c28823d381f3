/*
 * Static default for fullscreen request params: returns the given instance's own
 * getAdRequestParameters result unchanged; a null instance throws NullPointerException.
 */
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

/**
 * Default implementation of {@link UnifiedFullscreenAdRequestParams#getAdRequestParameters()}.
 */
public final class UnifiedFullscreenAdRequestParams$_CC {

    public static AdRequestParameters $default$getAdRequestParameters(UnifiedFullscreenAdRequestParams self) {
        return self.getAdRequestParameters();
    }
}
