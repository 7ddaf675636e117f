/*
 * Splash screen that decides whether an interstitial ad is shown before MainActivity opens.
 * onCreate records whether a compass exists and starts a billing query that restores an earlier
 * purchase into the "APP_PURCHASE" flag. Every onResume reruns the ad path. Offline or purchased
 * users wait three seconds; others pass through the consent form, then an ad is loaded and shown
 * on load or by a seven-second fallback. Each route ends in continueExe, and onPause cancels
 * pending delayed steps so they start over on the next resume.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivitySplashScreenBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Static and public so other screens can read it. It is recomputed on every onCreate of this
     * activity.
     */
    public static boolean isCompass = false;
    ActivitySplashScreenBinding splashScreenBinding;
    private ConsentInformation consentInformation;
    BillingClient billingClient;
    List<Purchase> purchaseHistory;
    boolean isPurchaseQueryPending;
    Handler handlerPro = new Handler();
    /**
     * Carries every delayed navigation step. It is cleared in onPause and again when an ad
     * finishes loading.
     */
    Handler handler = new Handler();
    /**
     * Set in onPause and cleared in adsCall. An ad that finishes loading while the screen is
     * paused is kept but not shown.
     */
    boolean isPause = false;
    /**
     * Null until an ad loads. It is reset on load or show failure and in continueExe.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Sets the purchase flag only after a successful acknowledgement. Failures leave it unchanged.
     */
    AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                SP.putBool(SplashActivity.this, "APP_PURCHASE", true);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashScreenBinding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        // FLAG_LAYOUT_NO_LIMITS lets the splash layout extend beyond the normal window bounds,
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(splashScreenBinding.getRoot());
        // The version label is the localized "version" string followed by a literal number.
        splashScreenBinding.txtVersion.setText(getString(R.string.version) + " 1.0.17");

        // Check whether a compass is available
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            isCompass = true;
        } else {
            isCompass = false;
        }

        // Billing connection
        billingConnection();
    }

    /**
     * Requests consent status with the under-age tag off, then shows the consent form only if one
     * is required. Afterwards, if ads may be requested the ad path runs; otherwise the app goes
     * straight on to MainActivity.
     */
    private void showGDPRDialog() {

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // This runs whether or not the form failed to load or show. A form
                                // error is only logged after the branch has been chosen.
                                if (consentInformation.canRequestAds()) {
                                    showAdAfterConsent();
                                } else {
                                    continueExe();
                                }
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("TAG_Concent", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("TAG_Concent", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));

                    // A failed consent status request still continues into the ad path rather than
                    // skipping ads.
                    showAdAfterConsent();


                });
    }

    /**
     * Purchased users proceed after 3000 ms. Otherwise an ad load starts if none is held, and
     * showAd is scheduled at 7000 ms as a fallback. If the ad loads sooner, the load callback
     * cancels that fallback and shows the ad immediately; if nothing has loaded by 7 s, showAd
     * simply continues on.
     */
    private void showAdAfterConsent() {
        if (SP.getBool(this, "APP_PURCHASE", false)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueExe();
                }
            }, 3000);

        } else {
            if (mInterstitialAd == null) {
                loadFullScreenAd();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd();
                }
            }, 7000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a flow whose timers were cancelled in onPause starts again
        // here.
        adsCall();

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> listSensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        // IS_SENSOR ends up true only when both an accelerometer and a gravity sensor are listed.
        // For example, an accelerometer without a gravity sensor stores false.
        if (listSensor.size() > 0) {
            SP.putBool(this, AppConstants.IS_SENSOR, true);


            List<Sensor> gravSensors = sensorManager.getSensorList(Sensor.TYPE_GRAVITY);
            if (gravSensors.size() > 0) {
                SP.putBool(this, AppConstants.IS_SENSOR, true);
            } else {
                SP.putBool(this, AppConstants.IS_SENSOR, false);
            }

        } else {
            SP.putBool(this, AppConstants.IS_SENSOR, false);
        }
    }

    /**
     * Only a connected, unpurchased user reaches the consent and ad path. Offline or purchased
     * users go to MainActivity after 3000 ms.
     */
    private void adsCall() {
        isPause = false;

        if (NetworkStatus.getConnectivityStatus(this)) {
            if (!SP.getBool(this, "APP_PURCHASE", false)) {

                showGDPRDialog();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueExe();
                    }
                }, 3000);
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueExe();
                }
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (handler != null) {
            // Removes every pending runnable, both the 3 s continuations and the 7 s showAd.
            // Consent and ad-load callbacks are not cancelled by this.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds its own client with pending purchases enabled and this activity as listener, then
     * queries owned one-time (INAPP) purchases once setup succeeds.
     */
    private void billingConnection() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingSetupResult) {
                if (billingSetupResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                    // The query's result code is not checked; only a non-empty
                                    // list is handled. The stored flag is never reset to false
                                    // here.
                                    if (list.size() > 0) {
                                        handlePurchases(list);
                                    }
                                }
                            });

                }
            }

            // Disconnection is not handled, and no reconnection is attempted.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * Required by PurchasesUpdatedListener. Updates delivered here are not acted on.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    /**
     * Same rules as in PurchaseActivity. Only the first product id is checked, unacknowledged
     * purchases are acknowledged (flag set in ackPurchase), and acknowledged ones set the flag
     * directly.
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

    /**
     * Loads an interstitial for the splash ad unit id. If it loads while the activity is paused,
     * it stays in mInterstitialAd; the next resume skips reloading and shows it through the 7 s
     * showAd.
     */
    public void loadFullScreenAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.Splash_Screen_FS), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            // If the ad cannot be shown, navigation continues instead of leaving
                            // the splash on screen.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                mInterstitialAd = null;
                                continueExe();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();

                            }

                            // Closing the ad is what moves the user on to MainActivity.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                continueExe();
                            }
                        });

                        // Cancels the pending 7 s fallback so showAd cannot run a second time once
                        // this ad is shown.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        if (!isDestroyed() && !isPause) {
                            mInterstitialAd.show(SplashActivity.this);
                        }

                    }

                    // The stored ad stays null, so the scheduled showAd takes its else branch and
                    // continues without an ad.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Clears the ad reference, starts MainActivity in a cleared task and finishes, so back never
     * returns to the splash.
     */
    private void continueExe() {
        mInterstitialAd = null;
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    private void showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SplashActivity.this);
        } else {
            continueExe();
        }
    }

    /**
     * Overridden without calling super, so back presses are ignored and the splash leaves only
     * through continueExe.
     */
    @Override
    public void onBackPressed() {

    }
}
