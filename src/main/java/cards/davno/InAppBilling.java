/*
 * Wraps the Play Billing client. It tracks whether a subscription is active and broadcasts
 * purchase state to registered listeners. Callers get the app-held instance through getInstance,
 * which opens the connection if it is not ready. Once setup succeeds, and after every purchase
 * update, the cached subscription and in-app purchases are queried again. The results are pushed
 * to PremiumChangeListener and InAppPurchasesExistListener subscribers. Both SKU queries use the
 * single list from Config.
 */
package cards.davno;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class InAppBilling implements PurchasesUpdatedListener {
    /**
     * Read once from Config, so both SKU queries below send the same one-element list.
     */
    private List<String> skuList = Config.get().getSkuList();
    private BillingClient billingClient;
    private boolean isPremiumActive;
    private Set<PremiumChangeListener> premiumChangeListeners;
    private Set<InAppPurchasesExistListener> inAppPurchasesChangedListeners;

    InAppBilling(Context context) {
        // The client is built with the application context from ThisApp and registers this object
        // as its purchase-update listener.
        billingClient = getBillingClient();
        premiumChangeListeners = new HashSet<>();
        inAppPurchasesChangedListeners = new HashSet<>();
    }

    public void addPremiumChangeListener(PremiumChangeListener listener) {
        premiumChangeListeners.add(listener);
    }

    public void removePremiumChangeListener(PremiumChangeListener listener) {
        premiumChangeListeners.remove(listener);
    }

    public void addInAppPurchasesExistListener(InAppPurchasesExistListener listener) {
        inAppPurchasesChangedListeners.add(listener);
    }

    public void removeInAppPurchasesExistListener(InAppPurchasesExistListener listener) {
        inAppPurchasesChangedListeners.remove(listener);
    }

    public boolean isPremiumActive() {
        return isPremiumActive;
    }

    public static boolean showAds() {
        return !getInstance().isPremiumActive();
    }

    /**
     * Any call made while the client is not ready starts a new connection. This includes showAds,
     * so repeated calls keep retrying after a disconnect.
     */
    public static InAppBilling getInstance() {
        InAppBilling billing = ThisApp.getInAppBilling();
        if (!billing.getBillingClient().isReady()) {
            billing.startConnection();
        }
        return billing;
    }

    /**
     * Builds the client at most once; later calls return the same client.
     */
    private BillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = new BillingClient.Builder(ThisApp.context()).setListener(this).build();
        }
        return billingClient;
    }

    private void startConnection() {
        getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                Timber.tag("ParBill").d("onBillingSetupFinished()");
                // 0 means the setup succeeded
                if (billingResponseCode == 0) {
                    // On success the cached subscriptions are read, which sets isPremiumActive and
                    // notifies listeners.
                    checkPremium();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                Timber.tag("ParBill").d("onBillingServiceDisconnected()");
            }
        });
    }

    /**
     * The response code and the passed list are not used. Both purchase types are re-read from the
     * client's cache instead.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        checkPremium();
        checkInAppPurchases();
    }

    private void checkPremium() {
        // If the result or its list is null, isPremiumActive keeps its old value and no listener
        // is notified.
        Purchase.PurchasesResult resultQuery = getBillingClient().queryPurchases(BillingClient.SkuType.SUBS);
        if (resultQuery != null && resultQuery.getPurchasesList() != null) {
            // Any subscription purchase counts as premium. For example, one purchase gives true
            // and an empty list gives false.
            isPremiumActive = !resultQuery.getPurchasesList().isEmpty();
            notifyPremiumListeners();
        }
    }

    private void notifyPremiumListeners() {
        for (PremiumChangeListener l : premiumChangeListeners) {
            l.onPremiumChanged(isPremiumActive);
        }
    }

    private void checkInAppPurchases() {
        // The list is passed on as returned, so listeners may receive null.
        List<Purchase> products = getBillingClient().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        notifyInAppPurchasesChangedListeners(products);
    }

    private void notifyInAppPurchasesChangedListeners(List<Purchase> purchases) {
        for (InAppPurchasesExistListener l : inAppPurchasesChangedListeners) {
            l.inAppPurchases(purchases);
        }
    }

    /**
     * The listener receives the details asynchronously; launchBillingFlow expects one of these
     * SkuDetails.
     */
    public void querySubs(SkuDetailsResponseListener listener) {
        getBillingClient().querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuList, listener);
    }

    public void queryInApp(SkuDetailsResponseListener listener) {
        getBillingClient().querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, listener);
    }

    /**
     * skuDetails must come from querySubs or queryInApp so that its SKU and type match what the
     * store offers.
     */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                .setSku(skuDetails.getSku())
                .setType(skuDetails.getType())
                .build();
        getBillingClient().launchBillingFlow(activity, flowParams);
    }

    public void consumeAsync(String purchaseToken) {
        // With a null listener, the outcome of the consume request is not reported back.
        getBillingClient().consumeAsync(purchaseToken, null);
    }

    public interface PremiumChangeListener {
        void onPremiumChanged(boolean premium);
    }

    public interface InAppPurchasesExistListener {
        void inAppPurchases(List<Purchase> purchases);
    }
}
