/*
 * Shows a sample GPS stamp built from values saved through SP and lets the user restyle it.
 * onCreate reads the saved sample values, the line visibility flags, the font index, the text size
 * and the two colors, and applies them to the stamp's text lines. It then wires three bottom
 * sheets: a font list, a size list and one color picker that serves both text and background. Each
 * sheet keeps the pending choice in activity fields and saves it through SP only when its done
 * button is pressed, then restyles the preview. Leaving goes through adsshow, which counts exits
 * in SP and may show an interstitial ad before finishing.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlanex.scientificgpscamera.Adapter.ColorAdapter;
import com.norlanex.scientificgpscamera.Adapter.FontsAdapter;
import com.norlanex.scientificgpscamera.Adapter.SizeAdapter;
import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.CPD;
import com.norlanex.scientificgpscamera.HelperClass.FontSelectionListener;
import com.norlanex.scientificgpscamera.HelperClass.FontUtils;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.Model.FontsData;
import com.norlanex.scientificgpscamera.Model.SizeModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityStampPreviewBinding;
import com.norlanex.scientificgpscamera.databinding.ColorPickerLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.TextSizeLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.TextStyleLayoutBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity whose fields carry the pending choices of whichever bottom sheet is open between the
 * tap on a row and the tap on the done button.
 */
public class StampPreviewActivity extends AppCompatActivity {
    ActivityStampPreviewBinding binding;
    int color_code;
    ColorAdapter colorAdapter;
    int color_bg_code;
    /**
     * Index into FontUtils.getAllFonts of the font the open font sheet would save; it is only
     * meaningful while that list keeps the same order.
     */
    int sel_font_position;
    Typeface Main_final_font;
    /**
     * Rebuilt each time the size sheet opens; SizeAdapter positions index into it.
     */
    private ArrayList<SizeModel> recyclerDataArrayList;
    /**
     * Index into the size list, persisted as TEXTSIZE_POS; the default 3 points at "14".
     */
    int TEXTSIZE_POS;
    /**
     * Size string such as "16" that the size sheet's done button parses and applies.
     */
    String text_size;
    /**
     * Reassigned on every openColorPicker call, so the listeners always work on the sheet that is
     * currently open.
     */
    ColorPickerLayoutBinding colorBinding;
    /**
     * Positions inside the reversed recent-color lists, saved so that ColorAdapter can mark the
     * same swatch next time.
     */
    int SEL_RECENT_COLOR, SEL_BG_RECENT_COLOR;
    /**
     * True when the current pick came from a recent swatch and false after the color wheel moves;
     * the background done branch uses this to decide whether to add the color to its recent list.
     */
    boolean IS_TEXT_RECENT_COLOR, IS__BG_RECENT_COLOR;
    /**
     * Holds the 7-second fallback posted by adsshow so that onAdLoaded can cancel it.
     */
    Handler handler;
    /**
     * Font label without its extension, shown and saved as PRE_FONTS_NAME when a font is
     * confirmed.
     */
    String pre_font_name = null;
    String latt;
    /**
     * Null until an ad load succeeds, and reset to null after the ad closes or fails to show;
     * showInterstitial treats null as nothing to show.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStampPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only sets which stamp lines are visible; the text, font, size and colors are applied
        // below.
        updatestampstatus();

        // These keys hold sample values saved elsewhere; a missing key yields the default, so a
        // line shows just its label, e.g. "Latitude : ".
        String PREVIEW_LATT = SP.getStr(this, "PREVIEW_LATT", "");
        String PREVIEW_LONG = SP.getStr(this, "PREVIEW_LONG", "");
        String PREVIEW_DATE = SP.getStr(this, "PREVIEW_DATE", "");
        String PREVIEW_TIME = SP.getStr(this, "PREVIEW_TIME", "");
        String PREVIEW_NOTE = SP.getStr(this, "PREVIEW_NOTE", "noteval");
        String PREVIEW_PITCH = SP.getStr(this, "PREVIEW_PITCH", "");
        String PREVIEW_ACCURACY = SP.getStr(this, "PREVIEW_ACCURACY", "");
        String PREVIEW_ELEVATION = SP.getStr(this, "PREVIEW_ELEVATION", "0.00");
        String PREVIEW_UTM = SP.getStr(this, "PREVIEW_UTM", "");
        String PREVIEW_AZIMUTH = SP.getStr(this, "PREVIEW_AZIMUTH", "");

        binding.txUtm.setText(PREVIEW_UTM);
        binding.txLatt.setText("Latitude : " + PREVIEW_LATT);
        binding.txLong.setText("Longitude : " + PREVIEW_LONG);
        binding.txDate.setText("Date : " + PREVIEW_DATE);
        binding.txTime.setText("Time : " + PREVIEW_TIME);
        binding.txNote.setText("Note : " + PREVIEW_NOTE);
        binding.txAzimuth.setText("Azimuth: " + PREVIEW_AZIMUTH);
        binding.txPitch.setText("Pitch : " + PREVIEW_PITCH);
        binding.txAccu.setText("Accuracy : " + PREVIEW_ACCURACY);
        binding.txElevation.setText("Elevation : " + PREVIEW_ELEVATION);

        // The saved index must be within the font list range, or get throws; 0 selects the first
        // font.
        int sel_pos = SP.getInt(this, "FONT_TYPE", 0);
        ArrayList<FontsData> arrayList = FontUtils.getAllFonts(this);
        FontsData fontsData = arrayList.get(sel_pos);
        // Fonts are loaded from the app's assets under custom_font/, using the file name from
        // FontsData.
        Main_final_font = Typeface.createFromAsset(getAssets(), "custom_font/" + fontsData.getTypeFaceName());

        binding.txLatt.setTypeface(Main_final_font);
        binding.txLong.setTypeface(Main_final_font);
        binding.txLatt.setTypeface(Main_final_font);
        binding.txElevation.setTypeface(Main_final_font);
        binding.txAccu.setTypeface(Main_final_font);
        binding.txAzimuth.setTypeface(Main_final_font);
        binding.txPitch.setTypeface(Main_final_font);
        binding.txDate.setTypeface(Main_final_font);
        binding.txTime.setTypeface(Main_final_font);
        binding.txNote.setTypeface(Main_final_font);
        binding.txUtm.setTypeface(Main_final_font);

        binding.rlActionbar.txtActionbar.setText(R.string.stamp_setting);
        binding.rlActionbar.imgActionbar.setImageResource(R.drawable.ic_back);

        // Label for the font row; it falls back to the given default until a font is confirmed.
        String PRE_FONTS_NAME = SP.getStr(this, "PRE_FONTS_NAME", "A Work Sans");
        binding.txtPreviewTextstyle.setText(PRE_FONTS_NAME);

        // The default 14.0 matches the default size index 3, whose entry is "14".
        Float FINAL_TEXT_SIZE = SP.getFloat(this, "FINAL_TEXT_SIZE", 14.0F);
        // Float.toString gives "14.0", which SetStampTextSize can parse back; the label uses the
        // shorter form below.
        String txtsize = Float.toString(FINAL_TEXT_SIZE);

        // "#.##" drops trailing zeros, so 14.0 shows as "14" and 14.5 as "14.5".
        DecimalFormat df = new DecimalFormat("#.##");
        String formattedValue = df.format(FINAL_TEXT_SIZE);

        binding.txtPreviewTxtsize.setText(formattedValue);
        // TextView.setTextSize with a single float uses scaled-pixel units, so this size follows
        // the user's font scale.
        SetStampTextSize(txtsize);

        // Colors are ARGB ints; when no color has been saved, white text on the stamp_bg_color
        // resource is used.
        color_code = SP.getInt(this, "SEL_TEXT_COLOR", getResources().getColor(R.color.white));
        color_bg_code = SP.getInt(this, "SEL_BGTEXT_COLOR", getResources().getColor(R.color.stamp_bg_color));

        // The same background color fills the preview row's swatch and the stamp's own background.
        binding.cpvPreSelBgTextColor.setCircleBackgroundColor(color_bg_code);
        binding.rlPreviewStampBgColor.setBackgroundColor(color_bg_code);

        binding.txLatt.setTextColor(color_code);
        binding.txLong.setTextColor(color_code);
        binding.txLatt.setTextColor(color_code);
        binding.txElevation.setTextColor(color_code);
        binding.txAccu.setTextColor(color_code);
        binding.txAzimuth.setTextColor(color_code);
        binding.txPitch.setTextColor(color_code);
        binding.txDate.setTextColor(color_code);
        binding.txTime.setTextColor(color_code);
        binding.txNote.setTextColor(color_code);
        binding.txUtm.setTextColor(color_code);

        binding.cpvPreTextColor.setCircleBackgroundColor(color_code);

        // The toolbar back button goes through onBackPressed, so it also counts toward the
        // interstitial counter.
        binding.rlActionbar.rlCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                onBackPressed();
            }
        });

        binding.rlTextStyle.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // A new dialog and binding are created on each tap; the local binding hides the
                // activity field, so the activity's views are reached through
                // StampPreviewActivity.this.binding.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(StampPreviewActivity.this, R.style.BottomSheetStyle);
                TextStyleLayoutBinding binding = TextStyleLayoutBinding.inflate(getLayoutInflater());
                sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetDialog.setContentView(binding.getRoot());
                sheetDialog.show();

                binding.included.txtActionbar.setText(getString(R.string.text_style));
                binding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                binding.included.selectActionbar.setImageResource(R.drawable.ic_done);

                binding.included.rlCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        sheetDialog.dismiss();
                    }
                });

                // A banner is requested only when the device reports connectivity and the
                // APP_PURCHASE flag is false.
                if (NetworkStatus.getConnectivityStatus(StampPreviewActivity.this)) {
                    if (!SP.getBool(StampPreviewActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(StampPreviewActivity.this, binding.adViewContainer, getString(R.string.Details_banner_ads));

                    }
                }


                // The same list instance backs both the adapter callbacks and the done handler, so
                // a position from the adapter indexes the font that the user tapped.
                ArrayList<FontsData> fontsList = FontUtils.getAllFonts(StampPreviewActivity.this);

                FontsAdapter adapter = new FontsAdapter(StampPreviewActivity.this, new FontSelectionListener() {
                    @Override
                    public void onFontSelected(int position, Typeface typeface) {
                        // sel_font_position is a field, seeded from FONT_TYPE when the sheet opens;
                        // Select saves whatever it holds.
                        sel_font_position = position;
                        // Strips one of four extension spellings, e.g. "Roboto.ttf" becomes
                        // "Roboto"; a name with no matching extension leaves pre_font_name at its
                        // previous value.
                        FontsData selectedFont = fontsList.get(position);
                        String fontname = selectedFont.getTypeFaceName();
                        try {
                            if (fontname.contains(".ttf")) {
                                pre_font_name = fontname.replace(".ttf", "");
                            }
                            if (fontname.contains(".TTF")) {
                                pre_font_name = fontname.replace(".TTF", "");
                            }
                            if (fontname.contains(".otf")) {
                                pre_font_name = fontname.replace(".otf", "");
                            }
                            if (fontname.contains(".OTF")) {
                                pre_font_name = fontname.replace(".OTF", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The list highlights the saved FONT_TYPE; seeded from it so that Done without a
                // tap keeps the font and its label.
                int fontpos = SP.getInt(StampPreviewActivity.this, "FONT_TYPE", 0);
                sel_font_position = fontpos;
                // Taken from the current label so that confirming without a tap saves the same
                // name again.
                pre_font_name = StampPreviewActivity.this.binding.txtPreviewTextstyle.getText().toString();
                // The second argument is the position the adapter marks as selected.
                adapter.setFonts(fontsList, fontpos);

                binding.rvFonts.setLayoutManager(new LinearLayoutManager(StampPreviewActivity.this));
                binding.rvFonts.setAdapter(adapter);

                binding.included.rlSelect.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        SP.putInt(StampPreviewActivity.this, "FONT_TYPE", sel_font_position);
                        // Read back from SP after the write, so the typeface is built from the
                        // index that was just stored.
                        int sel_pos = SP.getInt(StampPreviewActivity.this, "FONT_TYPE", 0);
                        FontsData fontsData = fontsList.get(sel_pos);
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "custom_font/" + fontsData.getTypeFaceName());

                        // Saved together with FONT_TYPE so that the label and the font stay paired
                        // the next time onCreate runs.
                        SP.putStr(StampPreviewActivity.this, "PRE_FONTS_NAME", pre_font_name);
                        StampPreviewActivity.this.binding.txtPreviewTextstyle.setText(pre_font_name);

                        StampPreviewActivity.this.binding.txLong.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txLatt.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txElevation.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txAccu.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txAzimuth.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txPitch.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txDate.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txTime.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txNote.setTypeface(typeface);
                        StampPreviewActivity.this.binding.txUtm.setTypeface(typeface);

                        sheetDialog.dismiss();

                    }
                });
            }
        });

        // Mode 1 edits the text color and mode 2 edits the background color; openColorPicker
        // branches on this value throughout.
        binding.rlTextColorPicker.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                openColorPicker(1);
            }
        });

        binding.rlBackColorPicker.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                openColorPicker(2);
            }
        });

        binding.rlTextSize.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(StampPreviewActivity.this, R.style.BottomSheetStyle);
                TextSizeLayoutBinding binding = TextSizeLayoutBinding.inflate(getLayoutInflater());
                sheetDialog.setContentView(binding.getRoot());
                // setCancelable(false) blocks closing with the back key, and the later
                // setCanceledOnTouchOutside(true) still lets an outside tap close the sheet.
                sheetDialog.setCancelable(false);
                sheetDialog.setCanceledOnTouchOutside(true);
                sheetDialog.show();

                binding.included.txtActionbar.setText(R.string.text_size);
                binding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                binding.included.selectActionbar.setImageResource(R.drawable.ic_done);

                if (NetworkStatus.getConnectivityStatus(StampPreviewActivity.this)) {
                    if (!SP.getBool(StampPreviewActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(StampPreviewActivity.this, binding.adViewContainer, getString(R.string.Details_banner_ads));
                    }
                }

                // Ten fixed sizes from 8 to 26 in steps of 2; TEXTSIZE_POS must stay within 0 to
                // 9.
                recyclerDataArrayList = new ArrayList<>();
                recyclerDataArrayList.add(new SizeModel("8"));
                recyclerDataArrayList.add(new SizeModel("10"));
                recyclerDataArrayList.add(new SizeModel("12"));
                recyclerDataArrayList.add(new SizeModel("14"));
                recyclerDataArrayList.add(new SizeModel("16"));
                recyclerDataArrayList.add(new SizeModel("18"));
                recyclerDataArrayList.add(new SizeModel("20"));
                recyclerDataArrayList.add(new SizeModel("22"));
                recyclerDataArrayList.add(new SizeModel("24"));
                recyclerDataArrayList.add(new SizeModel("26"));

                // A first visit uses index 3, which is "14".
                TEXTSIZE_POS = SP.getInt(StampPreviewActivity.this, "TEXTSIZE_POS", 3);
                // Seeded from the ticked size so that Done without a tap keeps it.
                text_size = recyclerDataArrayList.get(TEXTSIZE_POS).getTextsize();

                // The third argument tells SizeAdapter which row to mark as selected.
                SizeAdapter sizeAdapter = new SizeAdapter(recyclerDataArrayList, StampPreviewActivity.this, TEXTSIZE_POS, new OnItemClickListener() {
                    @Override
                    public void onItemClick(String message, int position) {
                        // Select parses text_size, so it must hold a number string such as "16".
                        TEXTSIZE_POS = position;
                        SizeModel data = recyclerDataArrayList.get(position);
                        text_size = data.getTextsize();
                    }

                    @Override
                    public void onRemove(List<String> arrayList, int p) {

                    }
                });

                // The sizes scroll horizontally, unlike the vertical font list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(StampPreviewActivity.this, LinearLayoutManager.HORIZONTAL, false);
                binding.rcyTextSize.setLayoutManager(layoutManager);
                binding.rcyTextSize.setAdapter(sizeAdapter);

                binding.included.rlCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        sheetDialog.dismiss();
                    }
                });

                binding.included.rlSelect.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        // The index and the parsed float are saved as a pair: the index marks the
                        // row when the sheet next opens, and the float sizes the stamp in
                        // onCreate.
                        SP.putInt(StampPreviewActivity.this, "TEXTSIZE_POS", TEXTSIZE_POS);
                        // "16" is stored as 16.0f; onCreate later formats it back to "16" for the
                        // label.
                        SP.putFloat(StampPreviewActivity.this, "FINAL_TEXT_SIZE", Float.parseFloat(text_size));
                        SetStampTextSize(text_size);
                        // The label gets the raw list string, which for these whole sizes matches
                        // what onCreate shows after formatting.
                        StampPreviewActivity.this.binding.txtPreviewTxtsize.setText(text_size);
                        sheetDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Runs from onResume, so a banner request is made each time the activity returns to the
     * foreground.
     */
    private void showbottomads() {
        if (NetworkStatus.getConnectivityStatus(StampPreviewActivity.this)) {
            if (!SP.getBool(StampPreviewActivity.this, "APP_PURCHASE", false)) {
                AdaptiveBannerAds.bannerAds(StampPreviewActivity.this, binding.adViewContainer, getString(R.string.Details_banner_ads));
            }
        }
    }

    /**
     * Parses the string once per line; the string must be a valid float such as "14.0" or "16", or
     * parseFloat throws NumberFormatException.
     */
    private void SetStampTextSize(String _text_size) {
        binding.txLatt.setTextSize(Float.parseFloat(_text_size));
        binding.txLong.setTextSize(Float.parseFloat(_text_size));
        binding.txElevation.setTextSize(Float.parseFloat(_text_size));
        binding.txAccu.setTextSize(Float.parseFloat(_text_size));
        binding.txAzimuth.setTextSize(Float.parseFloat(_text_size));
        binding.txPitch.setTextSize(Float.parseFloat(_text_size));
        binding.txDate.setTextSize(Float.parseFloat(_text_size));
        binding.txTime.setTextSize(Float.parseFloat(_text_size));
        binding.txNote.setTextSize(Float.parseFloat(_text_size));
        binding.txUtm.setTextSize(Float.parseFloat(_text_size));
    }

    /**
     * The same sheet handles both modes, and the two modes differ only in preference keys, title,
     * default color and how the recent list is updated.
     */
    private void openColorPicker(int iscolor) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(StampPreviewActivity.this, R.style.BottomSheetStyle);
        colorBinding = ColorPickerLayoutBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(colorBinding.getRoot());
        // The sheet cannot be dragged or closed with the back key, but an outside tap still
        // dismisses it without saving.
        sheetDialog.setCancelable(false);
        sheetDialog.getBehavior().setDraggable(false);
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.show();


        if (NetworkStatus.getConnectivityStatus(StampPreviewActivity.this)) {
            if (!SP.getBool(StampPreviewActivity.this, "APP_PURCHASE", false)) {
                AdaptiveBannerAds.bannerAds(StampPreviewActivity.this, colorBinding.adViewContainer, getString(R.string.Details_banner_ads));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(StampPreviewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        colorBinding.rcyColor.setLayoutManager(layoutManager);

        // This loaded flag applies to text mode only; background mode keeps IS__BG_RECENT_COLOR
        // from earlier in this activity's life.
        IS_TEXT_RECENT_COLOR = SP.getBool(StampPreviewActivity.this, "IS_RECENT_COLOR", false);

        colorBinding.included.rlCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                sheetDialog.dismiss();
            }
        });

        // White is the starting color; each mode branch below replaces it with its saved color.
        int color = getResources().getColor(R.color.white);
        colorBinding.cpvTextColors.setColor(color, true);
        colorBinding.cpvTextColors.setColor(color);

        // Any wheel change updates the swatch and hex label and clears the recent flag for the
        // current mode, so a swatch tap followed by a wheel move counts as a new color.
        colorBinding.cpvTextColors.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                if (iscolor == 1) {
                    colorBinding.cpvSelTextColor.setColor(selectedColor);
                    // "%08X" prints all four ARGB bytes, e.g. opaque red -65536 gives "#FFFF0000";
                    // the mask with 0xFFFFFFFF leaves the int unchanged.
                    String hexColor = String.format("#%08X", (0xFFFFFFFF & selectedColor));
                    colorBinding.txtColorHex.setText(hexColor);
                    IS_TEXT_RECENT_COLOR = false;
                } else {
                    colorBinding.cpvSelTextColor.setColor(selectedColor);
                    String hexColor = String.format("#%08X", (0xFFFFFFFF & selectedColor));
                    colorBinding.txtColorHex.setText(hexColor);
                    IS__BG_RECENT_COLOR = false;
                }
            }
        });

        colorBinding.included.imgActionbar.setImageResource(R.drawable.ic_close);
        colorBinding.included.selectActionbar.setImageResource(R.drawable.ic_done);

        if (iscolor == 1) {
            SEL_RECENT_COLOR = SP.getInt(StampPreviewActivity.this, "SEL_RECENT_COLOR", 0);
            colorBinding.included.txtActionbar.setText(R.string.text_color);
            // Colors are added to the end of the stored list when saved, so reversing it puts the
            // most recent color first.
            ArrayList<Integer> recentTextColors = SP.getArr(StampPreviewActivity.this, "FINAL_COL_LIST", "");
            Collections.reverse(recentTextColors);
            // Positions reported by this adapter refer to the reversed list, which is why
            // SEL_RECENT_COLOR is only valid against the list in that order.
            colorAdapter = new ColorAdapter(StampPreviewActivity.this, recentTextColors, SEL_RECENT_COLOR, new OnItemClickListener() {
                @Override
                public void onItemClick(String message, int position) {
                    // Moves the wheel, swatch and hex label to the tapped color, so the done
                    // button reads the same value from the wheel.
                    SEL_RECENT_COLOR = position;
                    IS_TEXT_RECENT_COLOR = true;
                    Integer data = recentTextColors.get(position);
                    colorBinding.cpvTextColors.setColor(data);
                    colorBinding.cpvSelTextColor.setColor(data);
                    String hexColor = String.format("#%08X", data);
                    colorBinding.txtColorHex.setText(hexColor);
                }

                @Override
                public void onRemove(List<String> arrayList, int p) {
                }
            });

            colorBinding.rcyColor.setAdapter(colorAdapter);
            // Opens at the saved text color so that confirming without any change keeps it.
            int sel_color = SP.getInt(StampPreviewActivity.this, "SEL_TEXT_COLOR", getResources().getColor(R.color.white));
            colorBinding.cpvTextColors.setColor(sel_color);
            colorBinding.cpvSelTextColor.setColor(sel_color);

            String hexColor = String.format("#%08X", sel_color);
            colorBinding.txtColorHex.setText(hexColor);
        } else {
            // The background mode mirrors the text mode but uses its own preference keys and the
            // stamp_bg_color default.
            SEL_BG_RECENT_COLOR = SP.getInt(StampPreviewActivity.this, "SEL_BG_RECENT_COLOR", 0);
            colorBinding.included.txtActionbar.setText(R.string.background_color);
            ArrayList<Integer> recentBgColors = SP.getArr(StampPreviewActivity.this, "FINAL_BG_COLOR_LIST", "");
            Collections.reverse(recentBgColors);
            colorAdapter = new ColorAdapter(StampPreviewActivity.this, recentBgColors, SEL_BG_RECENT_COLOR, new OnItemClickListener() {
                @Override
                public void onItemClick(String message, int position) {
                    SEL_BG_RECENT_COLOR = position;
                    IS__BG_RECENT_COLOR = true;
                    Integer data = recentBgColors.get(position);
                    colorBinding.cpvTextColors.setColor(data);
                    colorBinding.cpvSelTextColor.setColor(data);
                    String hexColor = String.format("#%08X", data);
                    colorBinding.txtColorHex.setText(hexColor);
                }

                @Override
                public void onRemove(List<String> arrayList, int p) {
                }
            });
            colorBinding.rcyColor.setAdapter(colorAdapter);

            int sel_color = SP.getInt(StampPreviewActivity.this, "SEL_BGTEXT_COLOR", getResources().getColor(R.color.stamp_bg_color));
            colorBinding.cpvTextColors.setColor(sel_color);
            colorBinding.cpvSelTextColor.setColor(sel_color);

            String hexColor = String.format("#%08X", sel_color);
            colorBinding.txtColorHex.setText(hexColor);
        }

        // The done button always reads the final color from the wheel, whether it was set by
        // dragging or by a recent swatch tap.
        colorBinding.included.rlSelect.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (iscolor == 1) {
                    // In text mode, a color not already in FINAL_COL_LIST is appended whether it
                    // came from the wheel or a swatch; contains compares Integer values, so
                    // duplicates are skipped.
                    int tx_color = colorBinding.cpvTextColors.getColor();
                    ArrayList<Integer> recentlyUsedColor = SP.getArr(StampPreviewActivity.this, "FINAL_COL_LIST", "");
                    if (recentlyUsedColor != null) {
                        if (!recentlyUsedColor.contains(tx_color)) {
                            recentlyUsedColor.add(tx_color);
                            SP.putArr(StampPreviewActivity.this, "FINAL_COL_LIST", recentlyUsedColor);
                            sheetDialog.dismiss();
                        }
                    }

                    // Both branches save and apply the same text color to every line and to the
                    // preview swatch; they differ only in the order of the writes.
                    if (IS_TEXT_RECENT_COLOR) {
                        SP.putInt(StampPreviewActivity.this, "SEL_TEXT_COLOR", tx_color);
                        SP.putInt(StampPreviewActivity.this, "SEL_RECENT_COLOR", SEL_RECENT_COLOR);

                        binding.txLatt.setTextColor(tx_color);
                        binding.txLong.setTextColor(tx_color);
                        binding.txElevation.setTextColor(tx_color);
                        binding.txAccu.setTextColor(tx_color);
                        binding.txAzimuth.setTextColor(tx_color);
                        binding.txPitch.setTextColor(tx_color);
                        binding.txDate.setTextColor(tx_color);
                        binding.txTime.setTextColor(tx_color);
                        binding.txNote.setTextColor(tx_color);
                        binding.txUtm.setTextColor(tx_color);
                        binding.cpvPreTextColor.setCircleBackgroundColor(tx_color);
                    } else {
                        SP.putInt(StampPreviewActivity.this, "SEL_TEXT_COLOR", tx_color);
                        binding.txLatt.setTextColor(tx_color);
                        binding.txLong.setTextColor(tx_color);
                        binding.txElevation.setTextColor(tx_color);
                        binding.txAccu.setTextColor(tx_color);
                        binding.txAzimuth.setTextColor(tx_color);
                        binding.txPitch.setTextColor(tx_color);
                        binding.txDate.setTextColor(tx_color);
                        binding.txTime.setTextColor(tx_color);
                        binding.txNote.setTextColor(tx_color);
                        binding.txUtm.setTextColor(tx_color);

                        binding.cpvPreTextColor.setCircleBackgroundColor(tx_color);
                        SP.putInt(StampPreviewActivity.this, "SEL_RECENT_COLOR", SEL_RECENT_COLOR);
                        SP.putInt(StampPreviewActivity.this, "SEL_TEXT_COLOR", colorBinding.cpvTextColors.getColor());
                    }
                } else {
                    // In background mode, only a color picked on the wheel is added to
                    // FINAL_BG_COLOR_LIST; a recent swatch pick is already in that list.
                    int tx_bg_color = colorBinding.cpvTextColors.getColor();
                    if (IS__BG_RECENT_COLOR) {
                        SP.putInt(StampPreviewActivity.this, "SEL_BGTEXT_COLOR", tx_bg_color);
                        SP.putInt(StampPreviewActivity.this, "SEL_BG_RECENT_COLOR", SEL_BG_RECENT_COLOR);
                        binding.cpvPreSelBgTextColor.setCircleBackgroundColor(tx_bg_color);
                        binding.rlPreviewStampBgColor.setBackgroundColor(tx_bg_color);
                    } else {
                        SP.putInt(StampPreviewActivity.this, "SEL_BGTEXT_COLOR", tx_bg_color);
                        binding.cpvPreSelBgTextColor.setCircleBackgroundColor(tx_bg_color);
                        binding.rlPreviewStampBgColor.setBackgroundColor(tx_bg_color);

                        // An absent list is checked against null before use; if it is null,
                        // nothing is recorded.
                        ArrayList<Integer> recentlyUsedColor = SP.getArr(StampPreviewActivity.this, "FINAL_BG_COLOR_LIST", "");
                        if (recentlyUsedColor != null) {
                            if (!recentlyUsedColor.contains(tx_bg_color)) {
                                recentlyUsedColor.add(tx_bg_color);
                                SP.putArr(StampPreviewActivity.this, "FINAL_BG_COLOR_LIST", recentlyUsedColor);
                            }
                        }

                        SP.putInt(StampPreviewActivity.this, "SEL_BG_RECENT_COLOR", SEL_BG_RECENT_COLOR);
                        SP.putInt(StampPreviewActivity.this, "SEL_BGTEXT_COLOR", colorBinding.cpvTextColors.getColor());
                    }
                }
                // Both modes close the sheet here after saving and applying.
                sheetDialog.dismiss();
            }
        });
    }

    /**
     * Sets the visibility of each stamp line from its saved boolean flag; lines with no saved flag
     * use the defaults below, e.g. NOTE and AZZIMUTH are hidden and most others are shown.
     */
    private void updatestampstatus() {

        boolean LATTITUDE = SP.getBool(this, "LATTITUDE", true);
        boolean LONGITUDE = SP.getBool(this, "LONGITUDE", true);
        // Coordinate format index, with a default of 2; only the value 6 is treated specially
        // here.
        int TYPE_GPS_COORDINATE = SP.getInt(StampPreviewActivity.this, "TYPE_GPS_COORDINATE", 2);

        // type 6 shows the UTM line instead of latitude/longitude
        if (TYPE_GPS_COORDINATE == 6) {
            // For type 6, latitude and longitude are hidden in all four cases; UTM is made visible
            // only when the latitude flag is on, and otherwise keeps the visibility set by the
            // layout.
            if (!LONGITUDE && !LATTITUDE) {  // false & false
                binding.txLatt.setVisibility(View.GONE);
                binding.txLong.setVisibility(View.GONE);
            } else if (LATTITUDE && !LONGITUDE) { // true and false
                binding.txLatt.setVisibility(View.GONE);
                binding.txLong.setVisibility(View.GONE);
                binding.txUtm.setVisibility(View.VISIBLE);
            } else if (!LATTITUDE && LONGITUDE) {  // false and true
                binding.txLatt.setVisibility(View.GONE);
                binding.txLong.setVisibility(View.GONE);
            } else if (LONGITUDE && LATTITUDE) {  // true and true
                binding.txLatt.setVisibility(View.GONE);
                binding.txLong.setVisibility(View.GONE);
                binding.txUtm.setVisibility(View.VISIBLE);
            }
        } else {
            if (LATTITUDE) {
                binding.txLatt.setVisibility(View.VISIBLE);
            } else {
                binding.txLatt.setVisibility(View.GONE);
            }
            if (LONGITUDE) {
                binding.txLong.setVisibility(View.VISIBLE);
            } else {
                binding.txLong.setVisibility(View.GONE);
            }
        }

        boolean ELEVATION = SP.getBool(this, "ELEVATION", true);
        if (ELEVATION) {
            binding.txElevation.setVisibility(View.VISIBLE);
        } else {
            binding.txElevation.setVisibility(View.GONE);
        }

        boolean ACCURACY = SP.getBool(this, "ACCURACY", true);
        if (ACCURACY) {
            binding.txAccu.setVisibility(View.VISIBLE);
        } else {
            binding.txAccu.setVisibility(View.GONE);
        }

        // Azimuth is shown only when both its flag and SplashActivity.isCompass are true; either
        // one false hides it.
        boolean AZZIMUTH = SP.getBool(this, "AZZIMUTH", false);
        if (AZZIMUTH) {
            binding.txAzimuth.setVisibility(View.VISIBLE);
            if (SplashActivity.isCompass) {
                binding.txAzimuth.setVisibility(View.VISIBLE);
            } else {
                binding.txAzimuth.setVisibility(View.GONE);
            }
        } else {
            binding.txAzimuth.setVisibility(View.GONE);
        }

        boolean PITCH = SP.getBool(this, "PITCH", true);
        if (PITCH) {
            binding.txPitch.setVisibility(View.VISIBLE);
        } else {
            binding.txPitch.setVisibility(View.GONE);
        }

        boolean DATE = SP.getBool(this, "DATE", true);
        if (DATE) {
            binding.txDate.setVisibility(View.VISIBLE);
        } else {
            binding.txDate.setVisibility(View.GONE);
        }

        boolean TIME = SP.getBool(this, "TIME", true);
        if (TIME) {
            binding.txTime.setVisibility(View.VISIBLE);
        } else {
            binding.txTime.setVisibility(View.GONE);
        }

        boolean NOTE = SP.getBool(this, "NOTE", false);
        if (NOTE) {
            binding.txNote.setVisibility(View.VISIBLE);
        } else {
            binding.txNote.setVisibility(View.GONE);
        }
    }

    /**
     * super is not called; adsshow decides when the activity finishes.
     */
    @Override
    public void onBackPressed() {
        adsshow();
    }

    /**
     * Keeps a persisted exit counter: at 0 or 1 it increments and finishes at once, and at 2 it
     * resets to 0 and takes the ad path, so e.g. counts 0, 1, 2 give finish, finish, ad attempt.
     */
    public void adsshow() {
        int backPressCount = SP.getInt(this, "three_times_Ads", 0);
        Log.d("TAG_ADS", "adsshow: ....     0     " + backPressCount);
        // When offline or when APP_PURCHASE is set, the activity finishes without an ad, but the
        // counter is still reset below.
        if (backPressCount == 2) {
            Log.d("TAG_ADS", "adsshow: ....     1 ");
            if (NetworkStatus.getConnectivityStatus(StampPreviewActivity.this)) {
                Log.d("TAG_ADS", "adsshow: ....     2 ");
                if (!SP.getBool(this, "APP_PURCHASE", false)) {
                    Log.d("TAG_ADS", "adsshow: ....     3 ");
                    // Loading runs asynchronously; CPD.ShowDialog is called while the load is
                    // pending and is dismissed on every later exit path except the ad-dismissed
                    // callback.
                    createInterstitialAd();
                    CPD.ShowDialog(this);
                    // Assigned right after the load starts; the load callback arrives later on the
                    // main thread, so onAdLoaded can find and cancel this fallback.
                    handler = new Handler();
                    // fallback in case the ad has not loaded within the delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitial();
                            Log.d("TAG_ADS", "adsshow: ....     8 1 finish");
                        }
                    }, 7000);
                } else {
                    Log.d("TAG_ADS", "adsshow: ....     8 2  finish");
                    finish();
                }
            } else {
                Log.d("TAG_ADS", "adsshow: ....     8 3 finish");
                finish();
            }
            // The reset happens as soon as the ad path starts, not when the ad closes.
            SP.putInt(this, "three_times_Ads", 0);
        } else {
            // Counts every exit other than the ad-path exit, including exits from the toolbar
            // button.
            SP.putInt(this, "three_times_Ads", (backPressCount + 1));
            Log.d("TAG_ADS", "adsshow: ....     8 4  finish");
            finish();
        }
    }

    /**
     * Shows the loaded ad if there is one; otherwise it closes the dialog and finishes, which is
     * how a failed or slow load ends after 7 seconds.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            CPD.DismissDialog();
            finish();
        }
    }

    /**
     * Requests an ad under the third_Click_Back_FS string resource; the result is stored in
     * mInterstitialAd only on success.
     */
    private void createInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d("TAG_ADS", "adsshow: ....     3  .1    adRequest   " + adRequest);

        InterstitialAd.load(this, getString(R.string.third_Click_Back_FS),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.d("TAG_ADS", "adsshow: ....     3  .2 ");
                        // Stored before showInterstitial runs so that the null check there finds
                        // the loaded ad.
                        mInterstitialAd = interstitialAd;
                        // Each callback path finishes the activity; failure to show also clears
                        // the ad and closes the dialog.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Log.d("TAG_ADS", "onAdDismissedFullScreenContent()    1");
                                // Cleared so that a repeated call to showInterstitial cannot show
                                // a used ad.
                                mInterstitialAd = null;
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                Log.d("TAG_ADS", "onAdFailedToShowFullScreenContent    2 ");
                                CPD.DismissDialog();
                                mInterstitialAd = null;
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Log.d("TAG_ADS", "onAdShowedFullScreenContent    3");
                                // The activity finishes as soon as the ad appears, while the ad is
                                // still on screen.
                                CPD.DismissDialog();
                                finish();
                            }
                        });
                        Log.d("TAG_ADS", "adsshow: ....     3  .3 ");
                        // Cancels the 7-second fallback so that showInterstitial is not run a
                        // second time.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        // The load can finish after the activity is gone, for example after the
                        // fallback has already finished it; showing is skipped in that case.
                        if (!isDestroyed()) {
                            showInterstitial();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG_ADS", "adsshow: ....     3  .4     failed ");
                        // Nothing else happens here; the pending fallback later finds null and
                        // finishes the activity.
                        mInterstitialAd = null;
                    }
                });
        Log.d("TAG_ADS", "adsshow: ....     3  .5     terminated ");
    }

    /**
     * Calls showbottomads, which requests the activity's own banner under the same connectivity
     * and purchase checks as the sheets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showbottomads();
    }
}
