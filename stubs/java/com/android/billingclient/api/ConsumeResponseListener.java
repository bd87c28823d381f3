// Stand-in for the Google Play Billing client (not served by any registry): a listener.
package com.android.billingclient.api;

/** Answer to BillingClient.consumeAsync. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
