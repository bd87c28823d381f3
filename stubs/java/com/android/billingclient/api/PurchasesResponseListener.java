// Stand-in for the Google Play Billing client (not served by any registry): a listener.
package com.android.billingclient.api;

import java.util.List;

/** Answer to BillingClient.queryPurchasesAsync. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
