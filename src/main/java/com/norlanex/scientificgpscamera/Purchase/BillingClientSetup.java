package com.norlanex.scientificgpscamera.Purchase;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Holds one shared BillingClient. It is rebuilt when a different listener asks, so purchase
 * updates always reach the screen that asked last rather than a finished one.
 */
public class BillingClientSetup {
    private static BillingClient instance;
    private static PurchasesUpdatedListener owner;

    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener) {
        if (instance == null || owner != listener) {
            owner = listener;
            instance = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
        }
        return instance;
    }
}
