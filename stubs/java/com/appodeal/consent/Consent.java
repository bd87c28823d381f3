// Stand-in for the Appodeal consent manager (not served by any registry): a user's consent.
package com.appodeal.consent;

/** The consent the consent manager holds; UNKNOWN until the user has answered its form. */
public class Consent {
    public enum Status { UNKNOWN, PERSONALIZED, NON_PERSONALIZED }

    private final Status status;

    public Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Consent(" + status + ")";
    }
}
