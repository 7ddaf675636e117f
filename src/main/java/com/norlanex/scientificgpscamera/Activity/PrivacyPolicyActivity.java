/*
 * Shows the privacy policy page from a URL string resource in an embedded WebView. A progress bar
 * is visible while a page loads, and the back control in the included action bar closes the
 * screen.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding policyBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyBinding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(policyBinding.getRoot());


        // The shared action bar layout is reused here: its title becomes the privacy policy label
        // and its icon a back arrow.
        policyBinding.included.txtActionbar.setText(R.string.privacy_policy);
        policyBinding.included.imgActionbar.setImageResource(R.drawable.ic_back);



        policyBinding.webView.loadUrl(getString(R.string.privacy_url));
        policyBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Each page load toggles the progress bar. It appears in onPageStarted and is hidden in
        // onPageFinished, so it also reappears for any link followed inside the view.
        policyBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // show progress bar
                super.onPageStarted(view, url, favicon);
                policyBinding.progressbar.setVisibility(View.VISIBLE);
            }

            // handle when page finished loading
            @Override
            public void onPageFinished(WebView view, String url) {
                policyBinding.progressbar.setVisibility(View.GONE);
            }
        });

        // Tapping the action bar's cancel area finishes this activity and returns to whatever
        // screen opened it.
        policyBinding.included.rlCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

    }

}
