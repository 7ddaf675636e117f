/* Stand-in for Google Play Billing (not served here): it answers unpaid. The store knows no product
   and the user holds no purchase: both lists below are package-private and empty, so only a test in
   this package can fill them. Callbacks arrive on the main thread. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    static final List<ProductDetails> PRODUCTS = new ArrayList<>();
    static final List<Purchase> PURCHASES = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checks, unlike Play Billing, which throws IllegalArgumentException when
         * no listener was set or enablePendingPurchases was not called; here a missing listener
         * goes unnoticed until a purchase result is posted to it.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Always succeeds on a later main-looper turn and never calls onBillingServiceDisconnected,
     * unlike Play Billing, which binds to the Play Store service and can report failure or
     * disconnection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> held = new ArrayList<>();
        for (Purchase purchase : PURCHASES) {
            if (purchase.productType.equals(params.productType)) {
                held.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), held));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.productList) {
            ProductDetails known = find(wanted.productId);
            if (known != null && known.productType.equals(wanted.productType)) {
                found.add(known);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /** Buys the first product of the flow at once (no purchase screen), if the store knows it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = find(params.productDetailsParamsList.get(0).productDetails.productId);
        BillingResult result;
        if (product == null) {
            result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        } else if (owned(product.productId)) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        } else {
            // The purchase is PURCHASED and unacknowledged at once, never PENDING, and it stays in
            // the static list, seen by every later client.
            Purchase purchase = new Purchase(product.productId, product.productType, UUID.randomUUID().toString(),
                    Purchase.PurchaseState.PURCHASED);
            PURCHASES.add(purchase);
            BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
            main.post(() -> listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
            return ok;
        }
        main.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token not found.");
        for (Purchase purchase : PURCHASES) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        BillingResult answer = result;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private static ProductDetails find(String productId) {
        for (ProductDetails product : PRODUCTS) {
            if (product.productId.equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static boolean owned(String productId) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }
}
