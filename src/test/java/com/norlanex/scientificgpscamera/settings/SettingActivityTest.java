/*
 * Drives each sheet of the settings screen opened through openSheet. A choice is made with
 * spinners, list rows, a text field or option rows, then Done (rl_select) or a cancel button is
 * pressed. The test checks the value stored under the sheet's preference key and the preview text
 * on the settings screen; for time and note it also checks the text MainActivity puts on its
 * stamp. Every interaction idles the main looper for one second so posted UI work and snackbars
 * settle first. It also checks share and rate, and that privacy, more apps and upgrade open their
 * screens online but warn offline.
 */
package com.norlanex.scientificgpscamera.settings;

import static com.norlanex.scientificgpscamera.support.Clock.openSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.Activity.*;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The settings screen: each sheet's choice reaches the preference the camera screen reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The Material snackbar's own text view id, so a snackbar's message can be read with
     * findViewById on the activity that shows it.
     */
    private static final int SNACK = com.google.android.material.R.id.snackbar_text;
    /**
     * The application Robolectric gives each test; the preference reads and the s() string lookups
     * both go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every main-looper task due within the next second, so short postDelayed work has
     * finished before the next step.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Device.settings() runs before the build, so the screen's onCreate sees what it prepares;
     * each call builds a new SettingActivity.
     */
    private static Activity settings() {
        Device.settings();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /**
     * pos is an index among the RecyclerView's attached children, not an adapter position; it only
     * holds while every row is laid out.
     */
    private static View row(Dialog d, int list, int pos, int id) {
        return ((RecyclerView) d.findViewById(list)).getChildAt(pos).findViewById(id);
    }

    private static void tapRow(Dialog d, int list, int pos, int id) {
        row(d, list, pos, id).performClick();
        idle();
    }

    /** The text of view id in an Activity, Dialog or View. */
    private static String text(Object in, int id) {
        // The lookup is picked by the container's type; anything that is neither an Activity nor a
        // Dialog is cast to View, and that cast fails for other types.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Resolves string resources against the application, so expected texts follow the same
     * resources the screens use.
     */
    private String s(int res) {
        return app.getString(res);
    }

    /**
     * setSelection only changes the spinner; its listener runs on the looper, which idle() then
     * drains.
     */
    private static void spin(Dialog d, int slot, int entry) {
        ((Spinner) d.findViewById(slot)).setSelection(entry);
        idle();
    }

    /**
     * Locale.US fixes the digits and the AM/PM text, so the expected string matches how the screen
     * formats the current time.
     */
    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Starts the camera screen on the installed device and reads a text of its stamp. */
    private static String stamp(int id) throws Exception {
        // MainActivity is built on the installed device and idled; the stamp text is then read
        // from the view CustomView returns from getCustomview().
        Device.installed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return text(((CustomView) main.findViewById(R.id.customView)).getCustomview(), id);
    }

    @Test
    public void dateFormatFromSpinnersThenFromRecentListAfterDelete() {
        Activity a = settings();
        Dialog d = openSheet(a, R.id.rl_date);
        spin(d, R.id.Vspinner1, 12); // yyyy
        spin(d, R.id.Vspinner2, 16); // .
        spin(d, R.id.Vspinner3, 7); // MM
        assertEquals(now("yyyy.MM"), text(d, R.id.txt_livedatetime));
        tap(d, R.id.rl_select);
        // Each spinner token is stored followed by "$": yyyy, then ".", then MM gives
        // "yyyy$.$MM$". The preview shows it without the separators, as "yyyy.MM".
        assertEquals("yyyy$.$MM$", SP.getStr(app, "FINAL_DATE_VALUE_FORMAT", ""));
        assertEquals(now("yyyy.MM"), text(a, R.id.txt_preview_date));

        // Reopened: delete the new format from the recent list and pick the default again.
        d = openSheet(a, R.id.rl_date);
        // Row 0 of the recent list is the newest entry, the "yyyy$.$MM$" just saved. Deleting it
        // moves the default to row 0, and the next tap picks it.
        tapRow(d, R.id.rcy_datetime, 0, R.id.img_del_note);
        tapRow(d, R.id.rcy_datetime, 0, R.id.rl_main_item);
        assertEquals(now("dd/MM/yyyy"), text(d, R.id.txt_livedatetime));
        tap(d, R.id.rl_select);
        // After the delete, the recent list holds only the def_date entry, and the final format
        // equals that resource as it stands.
        assertEquals(Arrays.asList(s(R.string.def_date)), SP.getDTArr(app, "DATES_FORMAT_LST", "", 1));
        assertEquals(s(R.string.def_date), SP.getStr(app, "FINAL_DATE_VALUE_FORMAT", ""));
        assertEquals(now("dd/MM/yyyy"), text(a, R.id.txt_preview_date));
    }

    @Test
    public void listedDateFormatBuiltWithSpinnersWithoutTap() {
        Activity a = settings();
        Dialog d = openSheet(a, R.id.rl_date);
        // The five slots, with entries 5, 14, 7, 14 and 12, spell dd / MM / yyyy. Building an
        // already listed format through the spinners, without tapping its row, must still store
        // def_date.
        int[] entries = {5, 14, 7, 14, 12}; // dd / MM / yyyy, the default already listed
        int[] slots = {R.id.Vspinner1, R.id.Vspinner2, R.id.Vspinner3, R.id.Vspinner4, R.id.Vspinner5};
        for (int i = 0; i < slots.length; i++) {
            spin(d, slots[i], entries[i]);
        }
        tap(d, R.id.rl_select);
        assertEquals(s(R.string.def_date), SP.getStr(app, "FINAL_DATE_VALUE_FORMAT", ""));
        assertEquals(now("dd/MM/yyyy"), text(a, R.id.txt_preview_date));
    }

    @Test
    public void timeFormatReachesTheCameraStamp() throws Exception {
        Activity a = settings();
        Dialog d = openSheet(a, R.id.rl_timeselect);
        spin(d, R.id.Vspinner1, 2); // HH
        spin(d, R.id.Vspinner2, 6); // a
        tap(d, R.id.rl_select);
        // Two spinners give "HH$a$". The preview shows HH followed directly by AM or PM, and the
        // camera stamp adds the "Time : " prefix.
        assertEquals("HH$a$", SP.getStr(app, "FINAL_TIME_VALUE_FORMAT", ""));
        assertEquals(now("HHa"), text(a, R.id.txt_preview_time));
        assertEquals("Time : " + now("HHa"), stamp(R.id.txt_time));
    }

    /**
     * Fills the note field, then presses Done, which reads edt_txt.
     */
    private static void note(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.edt_txt)).setText(text);
        tap(d, R.id.rl_select);
    }

    @Test
    public void notesAddPickDeleteAndEmptyDoneReachTheCameraStamp() throws Exception {
        Activity a = settings();
        note(openSheet(a, R.id.rl_note), "Site A");
        note(openSheet(a, R.id.rl_note), "Site B");
        // The newest note comes first: Site B, then Site A, then the default note already in the
        // list.
        assertEquals(Arrays.asList("Site B", "Site A", s(R.string.def_note)), SP.getSArr(app, "SELECT_NOTE", ""));
        assertEquals("Site B", text(a, R.id.txt_notepreview));

        Dialog d = openSheet(a, R.id.rl_note);
        // Deletes Site B at row 0, then taps cancel and Done. The snackbar and the still-showing
        // sheet that follow show that Done refuses an empty field and keeps the sheet open.
        tapRow(d, R.id.rcy_note, 0, R.id.img_del_note);
        tap(d, R.id.cancel);
        tap(d, R.id.rl_select);
        assertEquals(s(R.string.please_enter_note), text(d, SNACK));
        assertTrue(d.isShowing());
        // Row 0 is now Site A; picking it and pressing Done stores it as NOTE_VALUE and saves the
        // list without Site B.
        tapRow(d, R.id.rcy_note, 0, R.id.rl_main_item);
        tap(d, R.id.rl_select);
        assertEquals("Site A", SP.getStr(app, "NOTE_VALUE", ""));
        assertEquals(Arrays.asList("Site A", s(R.string.def_note)), SP.getSArr(app, "SELECT_NOTE", ""));
        assertEquals("Note : Site A", stamp(R.id.txt_stamp_note));
    }

    @Test
    public void notesListShortenedByDeleteThenEmptyDoneStillOpens() {
        // The chosen note is the default at index 2; deleting one row and pressing Done on an
        // empty field saves the shorter list, so the saved index must follow it.
        SP.putSArr(app, "SELECT_NOTE", new ArrayList<>(Arrays.asList("B", "A", s(R.string.def_note))));
        // Index 2 points at the default note, the last of three entries.
        SP.putInt(app, "TEMP_NOTE_POSITON", 2);
        Activity a = settings();
        Dialog d = openSheet(a, R.id.rl_note);
        // The default note's row has no delete button, so it can never be removed from the list.
        assertEquals(View.GONE, row(d, R.id.rcy_note, 2, R.id.img_del_note).getVisibility());
        // Deleting row 0 shrinks the list to A and the default, which moves the default from index
        // 2 to 1. An empty Done then saves that list, and rl_cancel closes the sheet.
        tapRow(d, R.id.rcy_note, 0, R.id.img_del_note);
        tap(d, R.id.cancel);
        tap(d, R.id.rl_select);
        tap(d, R.id.rl_cancel);
        d = openSheet(a, R.id.rl_note);
        // Reopening must show the default note, which it can only do if the saved index now points
        // at 1.
        assertEquals(s(R.string.def_note), text(d, R.id.edt_txt));
    }

    /** Taps option in the sheet behind row, then Done: key holds want and the row shows label. */
    private Activity choose(int row, int option, String key, int def, int want, int preview, int label) {
        Activity a = settings();
        Dialog d = openSheet(a, row);
        tap(d, option);
        tap(d, R.id.rl_select);
        // def differs from want in every caller (1 against 3, 1 against 3, 1 against 2, 2 against
        // 6), so this fails if Done stored nothing.
        assertEquals(want, SP.getInt(app, key, def));
        assertEquals(s(label), text(a, preview));
        return a;
    }

    @Test
    public void pitchMode() {
        choose(R.id.rl_pitch_angle, R.id.rl_offset_angle, "PITCH_VALUE", 1, 3, R.id.txt_pitch_preview, R.string.offset_angle_only);
    }

    @Test
    public void azimuthMode() {
        choose(R.id.rl_azimuth_angle, R.id.rl_direction, "AZIMUTH_ANGLE", 1, 3, R.id.txt_preview_azimuth, R.string.direction_only);
    }

    @Test
    public void unitType() {
        choose(R.id.rl_unittype, R.id.rl_imperial, "UNIT_TYPE", 1, 2, R.id.txt_preview_unittype, R.string.imperial_ft);
    }

    @Test
    public void coordinateFormatDoneStoresCancelDiscards() {
        // After UTM is stored as 6, the sheet is reopened, DMS is tapped and then cancel; the
        // value and the preview must both stay on UTM.
        Activity a = choose(R.id.rl_gpscordinate, R.id.rl_utm, "TYPE_GPS_COORDINATE", 2, 6, R.id.txt_preview_gpscoordinates, R.string.utm);
        Dialog d = openSheet(a, R.id.rl_gpscordinate);
        tap(d, R.id.rl_dms);
        tap(d, R.id.rl_cancel);
        assertEquals(6, SP.getInt(app, "TYPE_GPS_COORDINATE", 2));
        assertEquals(s(R.string.utm), text(a, R.id.txt_preview_gpscoordinates));
    }

    @Test
    public void shareAndRate() {
        Activity a = settings();
        // Share goes through a chooser; the inner intent sits in EXTRA_INTENT, and its text must
        // end with the share_link resource.
        a.findViewById(R.id.rl_share_app).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(s(R.string.share_link)));

        a.findViewById(R.id.rl_rate).performClick();
        idle();
        // The rate dialog is recognised by its img_star1 view.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.img_star1) != null);
    }

    @Test
    public void privacyMoreAppsUpgradeOpenOnlineAndWarnOffline() {
        Activity a = settings();
        // While online, each row starts its own screen. getNextStartedActivity hands out the
        // started intents in order, so they line up with the clicks.
        int[] rows = {R.id.rl_privacy_policy, R.id.rl_moreapp, R.id.rl_pro_purchase};
        Class<?>[] screens = {PrivacyPolicyActivity.class, MoreAppActivity.class, PurchaseActivity.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // With no active network, a new settings screen is built before the rows are clicked.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        a = settings();
        // Privacy offline shows privacy_snackbar instead of opening the policy screen.
        openSheet(a, R.id.rl_privacy_policy);
        assertEquals(s(R.string.privacy_snackbar), text(a, SNACK));
        a.findViewById(R.id.rl_moreapp).performClick();
        openSheet(a, R.id.rl_pro_purchase);
        // No started activity is left after the three offline clicks, and the latest snackbar
        // carries the general internet message.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(s(R.string.please_check_your_internet_connection), text(a, SNACK));
    }
}
