package com.norlanex.scientificgpscamera.HelperClass;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdaptiveBannerAds {

    /**
     * Each call replaces the slot's banner with a new AdView (screens call it on every resume).
     */
    public static void bannerAds(Activity activity, RelativeLayout bannerFrameLayout , String unitId) {

        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        bannerFrameLayout.removeAllViews();
        bannerFrameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Size and unit id must be set before loadAd, or the load is rejected.
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp, which is what the
        // adaptive size call expects.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
