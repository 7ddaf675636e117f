/*
 * Drives the stamp preview screen's sheets for font, text size, text colour and background colour,
 * pressing Done and checking the stored keys and the preview views. Two tests build a fresh screen
 * and press Done with no tap, so the stored choice must already be selected. Picking a colour
 * twice builds a recent list, and tapping a row in it later selects that colour again. The last
 * test lets MainActivity store its stamp values first, then checks the preview's date, note and
 * UTM rows against them.
 */
package com.norlanex.scientificgpscamera.settings;

import static com.norlanex.scientificgpscamera.support.Clock.openSheet;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.Activity.StampPreviewActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The stamp preview screen: font, size and colours reach the preferences the camera screen reads. */
@RunWith(RobolectricTestRunner.class)
public class StampPreviewActivityTest {
    /**
     * Fully opaque ARGB values, so they compare equal to getCurrentTextColor and
     * ColorDrawable.getColor.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every main-looper task due within the next second, so what a tap or Done posted is done
     * before the checks.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Device.settings() runs before each build; tests call this again to get a fresh screen that
     * reads only what was stored.
     */
    private static Activity preview() {
        Device.settings();
        return Robolectric.buildActivity(StampPreviewActivity.class).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /**
     * pos is an index among the list's attached children, which equals the adapter position only
     * while every row is laid out.
     */
    private static View row(Dialog d, int list, int pos) {
        return ((RecyclerView) d.findViewById(list)).getChildAt(pos);
    }

    private static TextView tv(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Opens a colour sheet and, like a drag on the picker, moves it to color, then Done. */
    private static void pick(Activity a, int row, int color) {
        // setColor(color, true) fires the picker's listener as a drag would, so the sheet records
        // the colour before Done.
        Dialog d = openSheet(a, row);
        ((ColorPickerView) d.findViewById(R.id.cpv_text_colors)).setColor(color, true);
        tap(d.findViewById(R.id.rl_select));
    }

    @Test
    public void fontFromTheAssetListKeptOnDoneWithoutTap() {
        Activity a = preview();
        Dialog d = openSheet(a, R.id.rl_text_style);
        // Row 1 of the font list stores index 1 as FONT_TYPE and its display name as
        // PRE_FONTS_NAME.
        tap(row(d, R.id.rv_fonts, 1));
        tap(d.findViewById(R.id.rl_select));
        assertEquals(1, SP.getInt(app, "FONT_TYPE", 0));
        assertEquals("DejaVu Sans Mono", SP.getStr(app, "PRE_FONTS_NAME", ""));
        assertEquals("DejaVu Sans Mono", tv(a, R.id.txt_preview_textstyle).getText().toString());

        // A fresh screen: Done on the font already ticked keeps it.
        a = preview();
        tap(openSheet(a, R.id.rl_text_style).findViewById(R.id.rl_select));
        assertEquals(1, SP.getInt(app, "FONT_TYPE", 0));
        assertEquals("DejaVu Sans Mono", tv(a, R.id.txt_preview_textstyle).getText().toString());
    }

    @Test
    public void textSizeTappedAndKeptOnDoneWithoutTap() {
        Activity a = preview();
        Dialog d = openSheet(a, R.id.rl_text_size);
        // Row 2 holds size 12, so FINAL_TEXT_SIZE becomes 12 and TEXTSIZE_POS 2. The defaults
        // passed to the getters (14 and 3) differ, so a missing write would fail.
        tap(row(d, R.id.rcy_text_size, 2));
        tap(d.findViewById(R.id.rl_select));
        assertEquals(12f, SP.getFloat(app, "FINAL_TEXT_SIZE", 14f), 0f);
        assertEquals(2, SP.getInt(app, "TEXTSIZE_POS", 3));
        assertEquals("12", tv(a, R.id.txt_preview_txtsize).getText().toString());
        // The stored size is in sp; tx_latt must carry 12 times scaledDensity in pixels.
        assertEquals(12f * a.getResources().getDisplayMetrics().scaledDensity, tv(a, R.id.tx_latt).getTextSize(), 0.01f);

        // A fresh screen: Done on the size already ticked keeps it.
        a = preview();
        tap(openSheet(a, R.id.rl_text_size).findViewById(R.id.rl_select));
        assertEquals(12f, SP.getFloat(app, "FINAL_TEXT_SIZE", 14f), 0f);
    }

    @Test
    public void textColourFromPickerThenFromRecentColours() {
        Activity a = preview();
        pick(a, R.id.rl_text_color_picker, RED);
        assertEquals(RED, SP.getInt(app, "SEL_TEXT_COLOR", 0));
        assertEquals(RED, tv(a, R.id.tx_latt).getCurrentTextColor());
        pick(a, R.id.rl_text_color_picker, BLUE);
        // The stored list runs oldest first (RED, BLUE), while the sheet shows newest first, so
        // row 1 in the sheet is RED.
        assertEquals(Arrays.asList(RED, BLUE), SP.getArr(app, "FINAL_COL_LIST", ""));

        Dialog d = openSheet(a, R.id.rl_text_color_picker);
        tap(row(d, R.id.rcy_color, 1)); // newest first: RED is second
        tap(d.findViewById(R.id.rl_select));
        assertEquals(RED, SP.getInt(app, "SEL_TEXT_COLOR", 0));
        // The tapped row index 1 is stored, and the list keeps the same two entries in the same
        // order: picking a recent colour adds or moves nothing.
        assertEquals(1, SP.getInt(app, "SEL_RECENT_COLOR", 0));
        assertEquals(Arrays.asList(RED, BLUE), SP.getArr(app, "FINAL_COL_LIST", ""));
    }

    @Test
    public void backgroundColourFromPickerThenFromRecentColours() {
        Activity a = preview();
        pick(a, R.id.rl_back_color_picker, GREEN);
        pick(a, R.id.rl_back_color_picker, BLUE);
        assertEquals(BLUE, SP.getInt(app, "SEL_BGTEXT_COLOR", 0));
        assertEquals(Arrays.asList(GREEN, BLUE), SP.getArr(app, "FINAL_BG_COLOR_LIST", ""));

        Dialog d = openSheet(a, R.id.rl_back_color_picker);
        tap(row(d, R.id.rcy_color, 1));
        tap(d.findViewById(R.id.rl_select));
        assertEquals(GREEN, SP.getInt(app, "SEL_BGTEXT_COLOR", 0));
        assertEquals(1, SP.getInt(app, "SEL_BG_RECENT_COLOR", 0));
        // The background colour reaches the preview container as a ColorDrawable.
        assertEquals(GREEN, ((ColorDrawable) a.findViewById(R.id.rl_preview_stamp_bg_color).getBackground()).getColor());
    }

    @Test
    public void previewRowsShowWhatTheCameraScreenStored() throws Exception {
        Device.installed();
        // MainActivity is built and idled first so it stores the values the preview reads back.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // NOTE set to true must make the note row visible with the default note text.
        SP.putBool(app, "NOTE", true);
        Activity a = preview();
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        assertEquals("Date : " + today, tv(a, R.id.tx_date).getText().toString());
        assertEquals("Note : " + app.getString(R.string.def_note), tv(a, R.id.tx_note).getText().toString());
        assertEquals(View.VISIBLE, tv(a, R.id.tx_note).getVisibility());

        // UTM format: the UTM row replaces latitude and longitude.
        SP.putInt(app, "TYPE_GPS_COORDINATE", 6);
        // TYPE_GPS_COORDINATE 6 is the UTM option chosen in the settings test; the stored
        // PREVIEW_UTM text must appear verbatim while tx_latt is hidden.
        SP.putStr(app, "PREVIEW_UTM", "33T 500000 4649776");
        a = preview();
        assertEquals(View.GONE, tv(a, R.id.tx_latt).getVisibility());
        assertEquals(View.VISIBLE, tv(a, R.id.tx_utm).getVisibility());
        assertEquals("33T 500000 4649776", tv(a, R.id.tx_utm).getText().toString());
    }
}
