// Stand-in for the Google Play Billing client (not served by any registry): a listener.
package com.android.billingclient.api;

import java.util.List;

/** Told when a billing flow ends; purchases is null when nothing was bought. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
