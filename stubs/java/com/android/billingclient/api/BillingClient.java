// Stand-in for the Google Play Billing client (not served by any registry). No Play service:
// startConnection always connects; product details come from the product file
// (system property "billing.products", default stubs/billing/products.json, a JSON array of
// products as ProductDetails reads them); the purchases query answers the purchases in
// purchasesForTests, which only test code fills, so the app sees no purchases; a billing flow
// never completes (the purchases listener gets USER_CANCELED). Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    private static final String TAG = "BillingClient";

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    /**
     * Test only: the purchases the stand-in's "account" owns. Nothing but test code adds to it
     * (the billing flow never buys); queryPurchasesAsync answers from it, consumeAsync removes
     * from it.
     */
    public static final List<Purchase> purchasesForTests = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub; nothing is bound to a Play service, unlike the Play
     * library.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * A no-op in this stub.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even when setListener was never called, which the Play library refuses with an
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Never answers with a failure and never calls onBillingServiceDisconnected; ready stays
        // true for the life of the client.
        post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            BillingResult result;
            if (!ready) {
                result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
            } else {
                try {
                    List<ProductDetails> all = readProducts();
                    for (QueryProductDetailsParams.Product product : params.productList) {
                        for (ProductDetails details : all) {
                            if (details.getProductId().equals(product.productId)
                                    && details.getProductType().equals(product.productType)) {
                                found.add(details);
                            }
                        }
                    }
                    result = new BillingResult(BillingResponseCode.OK, "");
                } catch (Exception e) {
                    Log.w(TAG, "cannot read the product file", e);
                    result = new BillingResult(BillingResponseCode.ERROR, e.toString());
                }
            }
            responseListener.onProductDetailsResponse(result, found);
        });
    }

    private static List<ProductDetails> readProducts() throws Exception {
        // The file is read again on every query, so edits show on the next call; a missing file or
        // one malformed entry makes the whole query answer ERROR with an empty list.
        File file = new File(System.getProperty("billing.products", "stubs/billing/products.json"));
        JSONArray json = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        List<ProductDetails> products = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            products.add(new ProductDetails(json.getJSONObject(i)));
        }
        return products;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        post(() -> {
            List<Purchase> owned = new ArrayList<>();
            if (!ready) {
                responseListener.onQueryPurchasesResponse(
                        new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), owned);
                return;
            }
            for (Purchase purchase : purchasesForTests) {
                if (purchase.productType.equals(params.productType)) {
                    owned.add(purchase);
                }
            }
            responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
        });
    }

    /** Opens no payment sheet: the user leaves without paying, so the listener gets USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            Log.i(TAG, "billing flow for " + product.productDetails + " offer " + product.offerToken);
        }
        post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "no payment made"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Unlike the other calls here and the Play library, consumeAsync does not check ready, so it
     * answers even before startConnection.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        post(() -> {
            boolean owned = false;
            for (Purchase purchase : purchasesForTests) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    owned = purchasesForTests.remove(purchase);
                }
            }
            int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            responseListener.onConsumeResponse(new BillingResult(code, ""), params.purchaseToken);
        });
    }
}
