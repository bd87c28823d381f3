// Stand-in for the Appodeal SDK (not served by any registry): initialisation callback.
package com.appodeal.ads.initializing;

import java.util.List;

/** Told once {@link com.appodeal.ads.Appodeal#initialize} has finished; errors is null on success. */
public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
