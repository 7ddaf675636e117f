/*
 * Shows a list of other apps read from Firebase Remote Config. onCreate sets up the toolbar and
 * calls getBannerData, which shows the progress view, configures Remote Config and starts
 * fetchAndActivate. Its completion listener calls displayData, which parses the JSON under
 * "otherapps" into mOtherAppList, marks each entry installed or not, and hands the list to
 * setAdapter. The progress view is hidden once the adapter is set, when the array is empty, or
 * when parsing fails.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlanex.scientificgpscamera.Adapter.MoreAppAdapter;
import com.norlanex.scientificgpscamera.HelperClass.HelperClass;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.Model.MoreappModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMoreAppBinding;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppActivity extends AppCompatActivity {

    ActivityMoreAppBinding moreAppBinding;
    MoreAppAdapter moreappAdapter;
    /**
     * A fresh list replaces this on each getBannerData call, and displayData fills it. setAdapter
     * passes this same instance to the adapter.
     */
    ArrayList<MoreappModel> mOtherAppList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreAppBinding = ActivityMoreAppBinding.inflate(getLayoutInflater());
        setContentView(moreAppBinding.getRoot());

        moreAppBinding.included.txtActionbar.setText(R.string.more_apps);
        moreAppBinding.included.imgActionbar.setImageResource(R.drawable.ic_back);

        moreAppBinding.included.rlCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });
        getBannerData();
    }

    public void getBannerData() {
        moreAppBinding.linProgress.setVisibility(View.VISIBLE);
        mOtherAppList = new ArrayList<>();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of 3600 seconds means a fetch within an hour of the last
        // successful one reuses cached values instead of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // addOnCompleteListener runs on success and failure alike, so displayData reads whatever
        // values are active, falling back to the XML defaults when nothing was fetched. Passing
        // this ties the listener to the activity's lifecycle.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> displayData(mFirebaseRemoteConfig));

    }

    private void displayData(FirebaseRemoteConfig mFirebaseRemoteConfig) {

        if (mFirebaseRemoteConfig != null) {

            String mOtherApps = mFirebaseRemoteConfig.getString("our_apps_1");
            mFirebaseRemoteConfig.getString("exit_native_ads_1");

            if (mOtherAppList == null) {
                mOtherAppList = new ArrayList<>();
            }

            if ((mOtherAppList != null) && (mOtherAppList.size() > 0)) {
                mOtherAppList.clear();
            }

            // The string must be a JSON object whose "otherapps" array holds objects with all six
            // keys. A missing key or malformed text throws JSONException, which skips setAdapter,
            // so no list appears.
            try {
                JSONObject json = new JSONObject(mOtherApps);
                JSONArray mJSONArray = json.getJSONArray("otherapps");
                for (int i = 0; i < mJSONArray.length(); i++) {
                    JSONObject mJSONObject = mJSONArray.getJSONObject(i);

                    String mAppName = mJSONObject.getString("app_name");
                    String mAppDesc = mJSONObject.getString("app_desc");
                    String mApppackagename = mJSONObject.getString("app_package_name");
                    String mAppShortUrl = mJSONObject.getString("app_short_url");
                    String mAppIconUrl = mJSONObject.getString("app_icon_url");
                    String mAppFeatureGraphicUrl = mJSONObject.getString("app_feature_garphic");


                    // The loop index becomes the model's first argument, so entries are numbered
                    // 0, 1, 2 in array order.
                    MoreappModel mdata = new MoreappModel(i, mAppName, mAppDesc, mApppackagename, mAppShortUrl, mAppIconUrl, mAppFeatureGraphicUrl);
                    mOtherAppList.add(mdata);
                }

                if (mOtherAppList.size() > 0) {

                    // Installed state is stored as an int, 1 for installed and 0 for not, checked
                    // by package name against the device when the list loads.
                    for (int i = 0; i < mOtherAppList.size(); i++) {
                        MoreappModel mdata = mOtherAppList.get(i);
                        if (HelperClass.isPackageInstalled(MoreAppActivity.this, mdata.getAppPackageName())) {
                            mdata.setAppinstalled(1); // installed
                        } else {
                            mdata.setAppinstalled(0); // not installed
                        }
                    }

                    setAdapter();

                } else {
                    moreAppBinding.linProgress.setVisibility(View.GONE);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                moreAppBinding.linProgress.setVisibility(View.GONE);
            }
        }
    }

    private void setAdapter() {

        moreAppBinding.linProgress.setVisibility(View.GONE);

        // Each call creates a new layout manager and a new adapter wrapping the list built by
        // displayData.
        moreAppBinding.rvMoreapp.setLayoutManager(new LinearLayoutManager(this));
        moreappAdapter = new MoreAppAdapter(this, mOtherAppList);
        moreAppBinding.rvMoreapp.setAdapter(moreappAdapter);

    }
}
