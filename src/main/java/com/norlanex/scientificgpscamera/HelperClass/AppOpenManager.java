/*
 * Ties one cached AppOpenAd to the app's lifecycle. The constructor registers for activity
 * callbacks, which track the activity to show over, and for process ON_START. Each ON_START shows
 * the cached ad over currentActivity when one is ready. If no ad is cached, one is already
 * showing, or no activity is known, it requests a new ad instead. Dismissal or a failed show drops
 * the ad and requests the next one. isLoading keeps to one load at a time, and everything stops
 * once APP_PURCHASE is true.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app returns to the foreground, unless APP_PURCHASE is set.
 * The first start only loads one. ON_START arrives through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ad-unit-placeholder-app-open";
    private final Application application;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * isLoading blocks a second request while one is in flight; isShowingAd stops another ON_START
     * from showing the same ad again.
     */
    private boolean isLoading, isShowingAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Registering here means each construction adds another set of callbacks, so the manager
        // must be created once per Application.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private boolean isPurchased() {
        return SP.getBool(application, "APP_PURCHASE", false);
    }

    private void fetchAd() {
        // A cached ad is kept until shown, so repeated ON_STARTs without an activity do not
        // replace it.
        if (isLoading || appOpenAd != null || isPurchased()) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // appOpenAd stays null after a failure, so the next ON_START sends a new request.
                isLoading = false;
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        if (isPurchased()) {
            return;
        }
        // On first start appOpenAd is still null, so this branch only loads; the ad appears on a
        // later return to the foreground.
        if (appOpenAd == null || isShowingAd || currentActivity == null) {
            fetchAd();
            return;
        }
        // The callback is set before show so that both dismissal and a failed show clear the state
        // and fetch the next ad.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adClosed();
            }
        });
        // Set before show, so an ON_START arriving while the ad is up takes the fetch branch and
        // fetchAd returns at once because appOpenAd is still set.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    private void adClosed() {
        // The shown ad is discarded and a fresh one is loaded for the next foreground return.
        appOpenAd = null;
        isShowingAd = false;
        fetchAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the most recent foreground activity is
        // the one the ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the current one, so a
        // destroyed activity is never used to show the ad.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
