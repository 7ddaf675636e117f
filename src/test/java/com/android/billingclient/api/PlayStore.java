package com.android.billingclient.api;

import java.util.List;

/** Test side of the billing stand-in: what the store sells and what the user holds. */
public final class PlayStore {

    private PlayStore() {
    }

    public static void sells(String productId, String price) {
        BillingClient.PRODUCTS.add(new ProductDetails(productId, BillingClient.ProductType.INAPP, price));
    }

    /** An unacknowledged, purchased product. */
    public static void holds(String productId) {
        BillingClient.PURCHASES.add(new Purchase(productId, BillingClient.ProductType.INAPP, "token-" + productId,
                Purchase.PurchaseState.PURCHASED));
    }

    public static List<Purchase> held() {
        return BillingClient.PURCHASES;
    }

    public static void clear() {
        BillingClient.PRODUCTS.clear();
        BillingClient.PURCHASES.clear();
    }
}
