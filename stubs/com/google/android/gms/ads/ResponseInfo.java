/* Stand-in for Google Mobile Ads (not served here): no ad response ever exists here. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
