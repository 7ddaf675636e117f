/*
 * Sells one in-app product, identified by the PRODUCT_ID string, and records ownership in the
 * shared "APP_PURCHASE" preference flag. On create it connects a billing client, queries the
 * product's details, keeps them and shows the formatted price. The buy button launches the billing
 * flow with those stored details, but only once the client reports ready. Play Billing results
 * arrive in onPurchasesUpdated. There matching purchases are acknowledged or recorded, and a
 * one-time dialog relaunches MainActivity in a fresh task.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.Purchase.BillingClientSetup;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityPurchaseBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    BillingClient billingClient;
    ActivityPurchaseBinding purchaseBinding;
    /**
     * Filled only by a successful, non-empty product details query and null until then. If buy is
     * tapped earlier, the get(0) in initiatePurchase throws, the catch there just prints it, and
     * no flow launches.
     */
    List<ProductDetails> mProductList;
    /**
     * Used as a 0/1 switch so repeated successful updates show the restart dialog only once. It
     * returns to 0 when the dialog's OK button is pressed.
     */
    int isDialogOpen = 0;

    /**
     * Stores the purchase flag only when acknowledgement succeeds. Any other response code leaves
     * the flag as it was.
     */
    AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                SP.putBool(PurchaseActivity.this, "APP_PURCHASE", true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseBinding = ActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(purchaseBinding.getRoot());


        // Connection is asynchronous, so the price label and mProductList are filled some time
        // after onCreate returns.
        setupBillingClient();

        purchaseBinding.imgBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        // Every tap goes to purchase(view), which silently does nothing while the billing client
        // is not ready.
        purchaseBinding.llBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchase(view);
            }
        });

    }

    /**
     * Only an OK result with a non-null list is processed. Acknowledgement inside handlePurchases
     * is asynchronous, so the restart dialog can appear before ackPurchase has stored the flag.
     * Cancelled and other results are ignored.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                list != null) {
            handlePurchases(list);

            createRestartDialog();

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode
                .USER_CANCELED) {

        } else {

        }
    }

    /**
     * Only the first product id of each purchase is compared with PRODUCT_ID. A purchased,
     * unacknowledged item is acknowledged and the flag is set in ackPurchase. A purchased, already
     * acknowledged item sets the flag at once, and pending or other states change nothing.
     */
    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {

            if (purchase.getProducts().get(0).equals(getString(R.string.PRODUCT_ID)) &&
                    purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);

                } else {
                    SP.putBool(this, "APP_PURCHASE", true);
                }


            } else if (purchase.getProducts().get(0).equals(getString(R.string.PRODUCT_ID)) &&
                    purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

            } else if (purchase.getProducts().get(0).equals(getString(R.string.PRODUCT_ID))) {

            }
        }
    }


    private void setupBillingClient() {

        // This activity is passed to BillingClientSetup both as context and as the second
        // argument. Everything else waits for onBillingSetupFinished.
        billingClient = BillingClientSetup.getInstance(this, PurchaseActivity.this);

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingSetupResult) {

                // The id list always holds exactly one entry, queried as a one-time "inapp"
                // product.
                List<String> productIds = new ArrayList<>();
                productIds.add(getString(R.string.PRODUCT_ID));

                if (billingSetupResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productIds.get(0))
                            .setProductType("inapp")
                            .build());

                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                            // A non-OK result or an empty list leaves mProductList null and the
                            // price label unchanged.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                if (!list.isEmpty()) {
                                    mProductList = list;

                                    // The label update is posted with runOnUiThread because the
                                    // billing callback is not guaranteed to run on the main
                                    // thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Wraps the one-time offer details in a one-element
                                            // list and takes the same object back out. PRICE is
                                            // therefore that offer's localized, formatted price
                                            // string.
                                            String PRICE = Collections.singletonList(list.get(0).getOneTimePurchaseOfferDetails()).get(0).getFormattedPrice();
                                            purchaseBinding.txtPurchaseValue.setText(PRICE);
                                        }
                                    });
                                }

                            }

                        }
                    });


                } else {
                    // On setup failure only the debug message is shown. No retry is made here, so
                    // the price never loads and buy stays inactive.
                    Toast.makeText(getApplicationContext(), "Error " + billingSetupResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // No reconnection is attempted. The isReady check in purchase is what then keeps buy
            // from launching a flow.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * Public with a View parameter so it matches a click handler signature, though the view itself
     * is unused.
     */
    public void purchase(View view) {
        if (billingClient != null && billingClient.isReady()) {
            initiatePurchase();
        }
    }

    /**
     * Launches the billing UI for the first stored product. Any exception from missing details is
     * caught and only printed, so the screen just stays as it is.
     */
    private void initiatePurchase() {

        try {
            List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
            productList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(mProductList.get(0))
                    .build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .build();

            billingClient.launchBillingFlow(PurchaseActivity.this, billingFlowParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Skipped if the activity is already finishing. The builder and dialog are created on every
     * call, but the isDialogOpen switch decides whether one is shown.
     */
    public void createRestartDialog() {
        try {
            if (!isFinishing()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                alertDialog.setTitle("Congratulations!!!");
                alertDialog.setMessage("You can now enjoy ad free version");
                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        isDialogOpen = 0;
                        Intent intent = new Intent(PurchaseActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the existing task, including
                        // this activity, so MainActivity starts fresh and rereads the purchase
                        // state.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });

                // The dialog cannot be dismissed by back or an outside tap, so the OK button is
                // the only way forward.
                alertDialog.setCancelable(false);
                final AlertDialog alert = alertDialog.create();

                if (isDialogOpen == 0) {
                    alert.show();
                    isDialogOpen = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
