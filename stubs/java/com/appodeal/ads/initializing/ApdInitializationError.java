// Stand-in for the Appodeal SDK (not served by any registry): an initialisation error.
package com.appodeal.ads.initializing;

/** Why {@link com.appodeal.ads.Appodeal#initialize} could not set up the SDK. */
public class ApdInitializationError extends Exception {
    public ApdInitializationError(String message) {
        super(message);
    }
}
