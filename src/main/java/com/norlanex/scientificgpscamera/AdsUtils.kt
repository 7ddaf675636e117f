/*
 * Loads one AdMob native ad and shows it inside a given FrameLayout, filling a prebuilt medium
 * layout with the ad's assets. loadNative builds an AdLoader whose native-ad callback inflates the
 * layout, maps its child views to the ad view's asset slots, replaces the previously held ad,
 * fills the views and swaps them into the frame. The listener hides the progress bar and records
 * success or failure. The shown ad and the loaded flag live in the companion object, so every
 * caller shares them.
 */
package com.norlanex.scientificgpscamera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdsUtils {
    companion object{
        var currentNativeAd : NativeAd? = null
        var adLoaded = false

        fun loadNative(
            context: Context,
            adId: String,
            frameLayout: FrameLayout,
            pbNative: ProgressBar
        ) {
            val builder = AdLoader.Builder(context, adId)

            builder.forNativeAd { nativeAd: NativeAd ->
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent; the view is attached to the frame later by addView.
                val adView =
                    inflater.inflate(R.layout.admob_native_medium, null) as NativeAdView
                val mediaView = adView.findViewById<MediaView>(R.id.media_view)
                adView.mediaView = mediaView
                val primaryView = adView.findViewById<View>(R.id.primary)
                adView.headlineView = primaryView
                val secondaryView = adView.findViewById<View>(R.id.secondary)
                adView.bodyView = secondaryView
                val ctaView = adView.findViewById<View>(R.id.call_to_action)
                adView.callToActionView = ctaView
                val tertiaryView = adView.findViewById<View>(R.id.tertiary)
                adView.advertiserView = tertiaryView
                val imgView = adView.findViewById<View>(R.id.icon)
                adView.iconView = imgView

                // The previous ad is destroyed before it is replaced, so only one native ad is
                // held at a time across all calls.
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd

                if (null != currentNativeAd) {
                    populateUnifiedNativeAdView(adView, currentNativeAd!!)
                }
                frameLayout.visibility = android.view.View.VISIBLE
                // Earlier content, such as an older ad view, is cleared so the frame holds only
                // the new ad view.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }

            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // On failure the frame and the progress bar are hidden.
                    frameLayout.visibility = android.view.View.GONE
                    pbNative.visibility = android.view.View.GONE
                    // adLoaded is written only by these two callbacks, so it stays false until a
                    // load succeeds.
                    adLoaded = false
                }

                override fun onAdLoaded() {
                    adLoaded = true
                    pbNative.visibility = android.view.View.GONE
                }
            })
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
        /**
         * Headline, body and call-to-action views are cast to TextView without a null check, so
         * the layout must provide those ids as TextViews. Icon and advertiser are optional, and
         * their views become INVISIBLE, keeping their space, when the ad lacks that asset.
         */
        private fun populateUnifiedNativeAdView(adView: NativeAdView, nativeAd: NativeAd) {
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as TextView).text = nativeAd.callToAction
            val icon = nativeAd.icon

            if (icon == null) {
                adView.iconView?.visibility = android.view.View.INVISIBLE
            } else if (adView.iconView != null) {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView?.visibility = android.view.View.VISIBLE
            }

            val advertiserText = nativeAd.advertiser
            if (advertiserText == null) {
                adView.advertiserView?.visibility = android.view.View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = advertiserText
                adView.advertiserView?.visibility = android.view.View.VISIBLE
            }

            // Called after every asset view has been registered and filled, so the SDK binds the
            // ad to a complete view.
            adView.setNativeAd(nativeAd)
        }


    }
}
