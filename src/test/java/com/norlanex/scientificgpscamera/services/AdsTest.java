/*
 * Runs the settings screen under Robolectric and sends it through a pause and resume. It then
 * counts the children of its ad container, so a banner added again on resume would show up as a
 * second child.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.norlanex.scientificgpscamera.Activity.SettingActivity;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** One banner in the slot however often the screen resumes (the interstitial: ExitTest). */
    @Test
    public void oneBannerPerSlot() throws Exception {
        // Device.installed() runs before the activity is built, so onCreate already sees whatever
        // it prepares.
        Device.installed();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // The extra pause and resume is the point of the test: the count of 1 below must survive a
        // second onResume.
        controller.pause().resume();
        SettingActivity screen = controller.get();
        ViewGroup slot = screen.findViewById(R.id.ad_view_container);
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }
}
