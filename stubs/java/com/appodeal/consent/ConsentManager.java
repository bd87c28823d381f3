// Stand-in for the Appodeal consent manager (not served by any registry). It shows no consent
// form (the app asks with its own GDPR screens), so the consent it holds stays UNKNOWN.
package com.appodeal.consent;

public final class ConsentManager {
    private static final Consent consent = new Consent(Consent.Status.UNKNOWN);

    private ConsentManager() {
    }

    public static Consent getConsent() {
        return consent;
    }
}
