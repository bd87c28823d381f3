// Stand-in for the Google Play Billing client (not served by any registry): a purchase. The
// stand-in never makes one itself; only test code creates them (see BillingClient.purchasesForTests).
package com.android.billingclient.api;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    final String productId;
    final String productType;
    private final int purchaseState;
    private final String purchaseToken;

    /** Test only: a purchase of productId (of BillingClient.ProductType productType). */
    public Purchase(String productId, String productType, int purchaseState, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", " + productType + ", state " + purchaseState + ")";
    }
}
