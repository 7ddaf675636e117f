/*
 * Builds the privacy policy screen and checks that its WebView was given the privacy_url string
 * resource. It then checks that the progress bar follows the WebViewClient callbacks: visible at
 * first, gone after onPageFinished, and visible again on onPageStarted.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.norlanex.scientificgpscamera.Activity.PrivacyPolicyActivity;
import com.norlanex.scientificgpscamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /** The policy page loads in the WebView; the progress bar shows until the page has finished. */
    @Test
    public void loadsPolicyWithProgressUntilFinished() {
        Activity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        View progress = screen.findViewById(R.id.progressbar);
        String url = screen.getString(R.string.privacy_url);
        // getLastLoadedUrl records the address passed to loadUrl; Robolectric loads no page, so
        // the client callbacks never fire on their own.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The callbacks are called by hand on the client the activity installed. Calling finished
        // and then started shows the bar is toggled on each callback rather than hidden once for
        // good.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}
