/*
 * Opens the more-apps screen offline, with one fake installed app that has a launcher activity. It
 * checks the list built from the bundled defaults: three rows, "Open" on the installed app and
 * "Install" on the others. It also checks each button's intent: the launcher component, then a
 * market: URI, then the https store page once Robolectric resolves activities and only a browser
 * handles https. Glide is set up cache-only inside the test and torn down after it, so icon loads
 * never touch the network.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.norlanex.scientificgpscamera.Activity.MoreAppActivity;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

    /**
     * Glide keeps one instance for the whole process; tearing it down after each test stops this
     * test's cache-only setup from carrying into the next one.
     */
    @After
    public void dropGlide() {
        Glide.tearDown();
    }

    /**
     * Reads the TextView for view id in the row at a given position among the RecyclerView's
     * attached children. If id names a ViewGroup, the text comes from its first child, so
     * btn_install may be a layout wrapping a label or the label itself. The position is a child
     * index, so it equals the adapter position only while every row is laid out, as with these
     * three.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        View view = list.getChildAt(position).findViewById(id);
        return (TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view);
    }

    /** Entered offline: the list still comes from the defaults; an installed app opens, the others go to the store. */
    @Test
    public void listFromDefaultsOpensInstalledAppOrItsStorePage() throws Exception {
        Application app = Device.installed();
        // The icons are remote: Glide may only look in its cache, so no test reaches the network.
        Glide.init(app, new GlideBuilder().setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true)));
        // A null active network makes the device look offline, so the screen has to fill its list
        // from its bundled defaults.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // An installed package on its own has no launch intent; the activity and the MAIN/LAUNCHER
        // filter added below give it one, and this app's row is expected to read "Open".
        PackageInfo compass = new PackageInfo();
        compass.packageName = "com.example.levelapp";
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(compass);
        ComponentName compassMain = new ComponentName(compass.packageName, compass.packageName + ".MainActivity");
        packages.addActivityIfNotPresent(compassMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(compassMain, launcher);

        Activity screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // Idling runs the work the screen posted, such as hiding lin_progress and binding the
        // rows.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.lin_progress).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv_moreapp);
        // Three rows: row 0 is an app that is not installed and row 1 is the package installed
        // above; row 2 is used later for the web fallback.
        assertEquals(3, list.getChildCount());
        assertEquals("Example Map App", row(list, 0, R.id.txt_title).getText().toString());
        assertEquals("Install", row(list, 0, R.id.btn_install).getText().toString());
        assertEquals("Example Level App", row(list, 1, R.id.txt_title).getText().toString());
        assertEquals("Open", row(list, 1, R.id.btn_install).getText().toString());

        // Open on row 1 must start exactly the launcher component registered above.
        list.getChildAt(1).findViewById(R.id.btn_install).performClick();
        assertEquals(compassMain, shadowOf(app).getNextStartedActivity().getComponent());
        list.getChildAt(0).findViewById(R.id.btn_install).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.mapapp", store.getDataString());

        // No store app on the device, only a browser: the store's web page.
        shadowOf(app).checkActivities(true);
        // With checkActivities(true) set just above, Robolectric throws ActivityNotFoundException
        // for any intent no activity matches. No activity handles market: here, and only this
        // browser handles https, so row 2 has to fall back to the store's web address.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        list.getChildAt(2).findViewById(R.id.btn_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.measureapp",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
