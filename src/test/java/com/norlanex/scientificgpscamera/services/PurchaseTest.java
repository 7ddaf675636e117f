/*
 * Runs three purchase flows against PlayStore, whose products and held purchases each test sets up
 * and clears afterwards. With no product for sale, the price stays blank and the buy button does
 * nothing. With the product for sale, the price shows, the purchase is acknowledged, APP_PURCHASE
 * is stored, and a restart dialog relaunches MainActivity in a fresh task. The splash screen must
 * acknowledge a purchase that is already held.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.PlayStore;
import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.Activity.PurchaseActivity;
import com.norlanex.scientificgpscamera.Activity.SplashActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * PlayStore keeps its products and purchases across tests, so clearing it stops one test's
     * sale or held purchase from reaching the next.
     */
    @After
    public void emptyStore() {
        PlayStore.clear();
    }

    /**
     * Builds and sets up PurchaseActivity, then idles the main looper so billing callbacks posted
     * there have run before the caller reads the price.
     */
    private static Activity buyNow() {
        Activity screen = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String price(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt_purchase_value)).getText().toString();
    }

    /** The store knows no product: no price, and the buy button buys nothing. */
    @Test
    public void unpaidStoreShowsNoPriceAndBuysNothing() throws Exception {
        Application app = Device.installed();
        Activity screen = buyNow();
        // An unknown product leaves the price view as an empty string, with no placeholder text.
        assertEquals("", price(screen));
        screen.findViewById(R.id.ll_buy_now).performClick();
        ShadowLooper.idleMainLooper();
        // No held purchase means the click started no purchase; the checks for no dialog and no
        // APP_PURCHASE confirm nothing downstream ran either.
        assertTrue(PlayStore.held().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(SP.getBool(app, "APP_PURCHASE", false));
    }

    /** Price, buy, acknowledge, APP_PURCHASE, and the restart dialog whose button restarts the app. */
    @Test
    public void buyingShowsPriceAcknowledgesAndOffersRestart() throws Exception {
        Application app = Device.installed();
        // The product is sold under the same PRODUCT_ID resource the app queries, so the price
        // shows only if both ids match.
        PlayStore.sells(app.getString(R.string.PRODUCT_ID), "€ 4,99");
        Activity screen = buyNow();
        assertEquals("€ 4,99", price(screen));

        screen.findViewById(R.id.ll_buy_now).performClick();
        // One idle pass lets the purchase, its acknowledgement, the stored flag and the dialog all
        // run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(PlayStore.held().get(0).isAcknowledged());
        assertTrue(SP.getBool(app, "APP_PURCHASE", false));
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        // The positive button triggers the restart; idling again runs anything it posted before
        // the started intent is read.
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so the intent must carry NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    /** The splash acknowledges a held, unacknowledged purchase and stores APP_PURCHASE. */
    @Test
    public void splashAcknowledgesHeldPurchase() throws Exception {
        Application app = Device.installed();
        // holds() leaves an unacknowledged purchase of the product, as if it had been bought
        // earlier, for the splash screen to find and acknowledge.
        PlayStore.holds(app.getString(R.string.PRODUCT_ID));
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(PlayStore.held().get(0).isAcknowledged());
        assertTrue(SP.getBool(app, "APP_PURCHASE", false));
    }
}
