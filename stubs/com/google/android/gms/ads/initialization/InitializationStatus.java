/* Stand-in for Google Mobile Ads (not served here): what MobileAds.initialize reports. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
