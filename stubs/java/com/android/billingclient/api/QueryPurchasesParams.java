// Stand-in for the Google Play Billing client (not served by any registry): purchases query.
package com.android.billingclient.api;

/** Which product type (BillingClient.ProductType) BillingClient.queryPurchasesAsync asks for. */
public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
