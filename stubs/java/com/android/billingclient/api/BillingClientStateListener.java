// Stand-in for the Google Play Billing client (not served by any registry): a listener.
package com.android.billingclient.api;

/** Told when BillingClient.startConnection has set up (or failed to set up) the connection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
