// Stand-in for the Google Play Billing client (not served by any registry): a listener.
package com.android.billingclient.api;

import java.util.List;

/** Answer to BillingClient.queryProductDetailsAsync. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
