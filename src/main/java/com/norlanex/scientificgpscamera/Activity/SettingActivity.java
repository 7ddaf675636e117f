/*
 * Runs the settings screen. On creation it reads the saved note, date and time formats, pitch,
 * azimuth, GPS coordinate style and unit choices through SP and shows each as a preview label,
 * then gives each row a click handler that opens a bottom sheet. The pitch, azimuth, unit and GPS
 * sheets copy the current value into a pending field (pitch_val, azimuthVal, unit, pos). Their
 * option rows change only that field and the check icon, and only the done control puts it back
 * and refreshes the preview. The date and time sheet builds a pattern from sixteen spinners, one
 * token per slot joined by "$", renders it live with SimpleDateFormat and keeps a newest-first
 * list of recent formats; the note sheet keeps a similar list of recent notes. Back navigation
 * goes through a counter under three_times_Ads that may show an interstitial ad, and banners load
 * only when NetworkStatus reports a connection and APP_PURCHASE is false.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlanex.scientificgpscamera.Adapter.DateAdapter;
import com.norlanex.scientificgpscamera.Adapter.NoteAdapter;
import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.CPD;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.HelperClass.Utils;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivitySettingBinding;
import com.norlanex.scientificgpscamera.databinding.AzimuthAngleLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.DatetimeCommonLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.GpscordinateLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.NoteLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.PitchAngelLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.RcyNoteBinding;
import com.norlanex.scientificgpscamera.databinding.UnitTypeLayoutBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SettingActivity extends AppCompatActivity {
    /**
     * Root binding inflated in onCreate; every preview label that the sheets refresh lives here,
     * so it must exist before any sheet's done handler runs.
     */
    ActivitySettingBinding binding;

    /**
     * Replaced with a fresh binding each time the GPS sheet opens; checkDms and its five sibling
     * helpers read this field, so they only work once that sheet has been inflated at least once.
     */
    GpscordinateLayoutBinding gpsBinding;
    /**
     * Replaced each time the pitch sheet opens; setValpaoa, setValpitchAngle and setvalOffset
     * toggle icons on whichever binding was assigned last.
     */
    PitchAngelLayoutBinding pitchAngelLayoutBinding;
    /**
     * Per-slot format tokens for spinners 1 to 16, each ending in "$", as built by getFormat.
     * Together they make up dateFormatStr. Empty until a spinner first reports its selection.
     */
    String ds1 = "", ds2 = "", ds3 = "", ds4 = "", ds5 = "", ds6 = "", ds7 = "", ds8 = "", ds9 = "", ds10 = "", ds11 = "", ds12 = "", ds13 = "", ds14 = "", ds15 = "", ds16 = "";
    /**
     * Per-slot rendered text for spinners 1 to 16, as built by convertDateTime. Together they make
     * up dateValueStr. Empty until a spinner first reports its selection.
     */
    String s1 = "", s2 = "", s3 = "", s4 = "", s5 = "", s6 = "", s7 = "", s8 = "", s9 = "", s10 = "", s11 = "", s12 = "", s13 = "", s14 = "", s15 = "", s16 = "";
    /**
     * Rendered text of all sixteen slots joined in spinner order (s1 through s16), recomputed by
     * formatToValue after every spinner selection and shown live in txtLivedatetime.
     */
    String dateValueStr;
    /**
     * Format tokens of all sixteen slots joined in spinner order, for example "dd$/$MM$"; the date
     * and time done handler saves this string and matches it against the recent-format list.
     */
    String dateFormatStr;
    /**
     * Binding of the most recently opened date or time sheet; formatToValue and AllClear write to
     * it, so they act on the sheet that is currently showing.
     */
    DatetimeCommonLayoutBinding datetimeCommonLayoutBinding;
    /**
     * Reassigned by the date and time sheet's close and dismiss handlers with the freshly read
     * recent list, then used only to test whether that list has exactly one entry.
     */
    ArrayList<String> dateformatlist;
    /**
     * Set when a row in the note list is tapped, together with note_pos (the tapped row's index).
     */
    String pre_note_value;
    int note_pos;
    RcyNoteBinding rcyNoteBinding;
    /**
     * Last recent-format row tapped in the date sheet and its index; date_pos later goes to
     * DATE_POS and TEMP_DATE_POSITON when the sheet is confirmed.
     */
    String pre_date_format;
    Date todayDateTime;
    /**
     * date_pos and time_pos start at 0 and are forced back to 0 whenever the recent list for that
     * mode has only one entry.
     */
    int date_pos;
    int time_pos;
    /**
     * Holds the seven-second fallback timer started by adsshow, so that onAdLoaded can cancel it
     * with removeCallbacksAndMessages before showing the ad itself.
     */
    Handler handler;
    String pre_time;
    /**
     * Last time format tapped in the recent list of the time sheet, paired with time_pos.
     */
    String pre_time_format;
    /**
     * unit, azimuthVal, pitch_val and pos are the pending choices of the open unit, azimuth, pitch
     * and GPS sheets; each is seeded from SP when its sheet opens and put back only by that
     * sheet's done control.
     */
    int unit;
    int timezone;
    int azimuthVal;
    int pitch_val;
    int pos;
    SimpleDateFormat currentDate;
    final int[] StarFull = new int[1];

    /**
     * Builds the screen: fills every preview label from SP, toggles the upgrade banner by purchase
     * state, and attaches one click handler per settings row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtVersionName.setText("1.0.17");
        Log.i("TAG", "pro check:   settings   : " + SP.getBool(this, "APP_PURCHASE", false));
        // The upgrade container is visible only while APP_PURCHASE reads false, with false as the
        // default, so a missing key counts as not purchased.
        if (!SP.getBool(this, "APP_PURCHASE", false)) {
            binding.llProContainer.setVisibility(View.VISIBLE);
        } else {
            binding.llProContainer.setVisibility(View.GONE);
        }
        Glide.with(this).load(R.drawable.pro_final).into(binding.imgProGif);
        String noteString = SP.getStr(SettingActivity.this, "NOTE_VALUE", getString(R.string.def_note));
        binding.txtNotepreview.setText(noteString);

        // The saved date format is a "$"-separated pattern; convertDateTime formats the current
        // date with the whole string, where "$" is not a pattern letter and passes through, and
        // the replace strips it. For example "dd$/$MM$" renders as "05$/$03$" and shows as
        // "05/03".
        String dateFormat = SP.getStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));
        String datevalueStr = convertDateTime(dateFormat).replace("$", "");
        binding.txtPreviewDate.setText(datevalueStr);
        String timeFormat = SP.getStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", getString(R.string.def_time));
        String timevalueStr = convertDateTime(timeFormat).replace("$", "");
        binding.txtPreviewTime.setText(timevalueStr);
        // PITCH_VALUE 1, 2 and 3 choose the combined, pitch-only and offset-only labels; any other
        // value leaves the label text from the layout unchanged.
        int pitch_value = SP.getInt(SettingActivity.this, "PITCH_VALUE", 1);
        if (pitch_value == 1) {
            binding.txtPitchPreview.setText(R.string.pitch_angle_amp_offset_angle);
        } else if (pitch_value == 2) {
            binding.txtPitchPreview.setText(R.string.pitch_angle_only);
        } else if (pitch_value == 3) {
            binding.txtPitchPreview.setText(R.string.offset_angle_only);
        }

        binding.actionbar.txtActionbar.setText(R.string.settings);
        binding.actionbar.imgActionbar.setImageResource(R.drawable.ic_back);
        // These three helpers read their keys again rather than taking arguments, so the done
        // handlers of the sheets can reuse them to refresh a label after putting a new value.
        pretxgpscordinates();
        pretxazimuth();
        PreTxtUnit();

        binding.rlMoreapp.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The more-apps screen opens only when NetworkStatus.getConnectivityStatus returns
                // true; otherwise a long black snackbar with white text asks the user to check the
                // connection.
                if (NetworkStatus.getConnectivityStatus(SettingActivity.this)) {
                    Intent i = new Intent(SettingActivity.this, MoreAppActivity.class);
                    startActivity(i);
                } else {
                    Snackbar.make(binding.rlSettingMain, getString(R.string.please_check_your_internet_connection), Snackbar.LENGTH_LONG).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK).show();
                }

            }
        });
        binding.actionbar.rlCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Routing the actionbar back control through onBackPressed makes it count toward
                // the interstitial counter in adsshow, the same as the system back key.
                onBackPressed();
            }
        });


        binding.rlTimeselect.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // openDateTimeSheet treats 1 as the date sheet and every other value, including
                // this 2, as the time sheet.
                int openTime = 2;
                openDateTimeSheet(openTime);
            }
        });
        binding.rlDate.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                int openDate = 1;
                openDateTimeSheet(openDate);
            }
        });
        binding.rlProPurchase.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                if (NetworkStatus.getConnectivityStatus(SettingActivity.this)) {
                    Intent i = new Intent(SettingActivity.this, PurchaseActivity.class);
                    startActivity(i);
                } else {
                    Snackbar.make(binding.rlSettingMain, getString(R.string.please_check_your_internet_connection), Snackbar.LENGTH_LONG).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK).show();
                }

            }
        });
        binding.rlPitchAngle.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Each tap creates a new dialog and a new binding and stores the binding in the
                // field, so earlier sheets' bindings are no longer reachable from the helpers.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
                pitchAngelLayoutBinding = PitchAngelLayoutBinding.inflate(getLayoutInflater());
                sheetDialog.setContentView(pitchAngelLayoutBinding.getRoot());
                sheetDialog.show();
                // Seeding pitch_val from the saved value means pressing done without tapping a row
                // puts back the same value instead of a leftover choice from an earlier sheet.
                int pitchvalue = SP.getInt(SettingActivity.this, "PITCH_VALUE", 1);
                pitch_val = pitchvalue;
                pitchAngelLayoutBinding.included.txtActionbar.setText(R.string.pitch_angle);
                pitchAngelLayoutBinding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                pitchAngelLayoutBinding.included.selectActionbar.setImageResource(R.drawable.ic_done);

                // The banner is requested only when a connection is reported and the user has not
                // purchased; otherwise adViewContainer stays empty.
                if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

                    if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(SettingActivity.this,pitchAngelLayoutBinding.adViewContainer,getString(R.string.Details_banner_ads));
                    }
                }

                // Checks the row matching the saved type and rewrites the screen's preview label
                // to match; a saved value outside 1 to 3 leaves every check icon as inflated.
                int pitchtype = SP.getInt(SettingActivity.this, "PITCH_VALUE", 1);
                if (pitchtype == 1) {
                    setValpaoa();

                    binding.txtPitchPreview.setText(R.string.pitch_angle_amp_offset_angle);
                } else if (pitchtype == 2) {
                    setValpitchAngle();
                    binding.txtPitchPreview.setText(R.string.pitch_angle_only);

                } else if (pitchtype == 3) {
                    setvalOffset();
                    binding.txtPitchPreview.setText(R.string.offset_angle_only);
                }
                // Tapping an option row changes only the pending pitch_val and the visible check
                // icon; nothing is put to SP until the done control is pressed.
                pitchAngelLayoutBinding.rlPaOa.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        pitch_val = 1;
                        setValpaoa();
                    }
                });
                pitchAngelLayoutBinding.rlPitchAngle.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        pitch_val = 2;
                        setValpitchAngle();
                    }
                });
                pitchAngelLayoutBinding.rlOffsetAngle.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        pitch_val = 3;
                        setvalOffset();
                    }
                });
                pitchAngelLayoutBinding.included.rlSelect.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view1) {
                        // Puts the pending choice, then reads it back under the same key with
                        // default 1 to pick the preview label before closing the sheet.
                        SP.putInt(SettingActivity.this, "PITCH_VALUE", pitch_val);

                        int pitch = SP.getInt(SettingActivity.this, "PITCH_VALUE", 1);
                        if (pitch == 1) {
                            binding.txtPitchPreview.setText(R.string.pitch_angle_amp_offset_angle);
                        } else if (pitch == 2) {
                            binding.txtPitchPreview.setText(R.string.pitch_angle_only);
                        } else if (pitch == 3) {
                            binding.txtPitchPreview.setText(R.string.offset_angle_only);
                        }
                        sheetDialog.dismiss();
                    }
                });

                pitchAngelLayoutBinding.included.rlCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view1) {
                        // Closing without done discards the pending pitch_val effectively, because
                        // the next open reseeds it from SP.
                        sheetDialog.dismiss();

                    }
                });
            }
        });

        // Azimuth sheet, following the pitch sheet pattern: 1 shows degree and direction, 2 degree
        // only and 3 direction only, per the strings pretxazimuth picks for the same values.
        binding.rlAzimuthAngle.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
                AzimuthAngleLayoutBinding azimuthbinding = AzimuthAngleLayoutBinding.inflate(SettingActivity.this.getLayoutInflater());
                sheetDialog.setContentView(azimuthbinding.getRoot());
                sheetDialog.show();
                azimuthbinding.actionbar.txtActionbar.setText(R.string.azimuth_angle);
                azimuthbinding.actionbar.imgActionbar.setImageResource(R.drawable.ic_close);
                azimuthbinding.actionbar.selectActionbar.setImageResource(R.drawable.ic_done);
                // Default 1 matches pretxazimuth's default, so the sheet and the preview agree
                // when the key has never been set.
                int azimuthAngel = SP.getInt(SettingActivity.this, "AZIMUTH_ANGLE", 1);
                azimuthVal = azimuthAngel;
                if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

                    if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(SettingActivity.this,azimuthbinding.adViewContainer,getString(R.string.Details_banner_ads));
                    }
                }

                int azimuthType = SP.getInt(SettingActivity.this, "AZIMUTH_ANGLE", 1);
                if (azimuthType == 1) {
                    azimuthbinding.imgDd.setVisibility(View.VISIBLE);
                    azimuthbinding.imgDegree.setVisibility(View.GONE);
                    azimuthbinding.imgDirection.setVisibility(View.GONE);
                } else if (azimuthType == 2) {
                    azimuthbinding.imgDd.setVisibility(View.GONE);
                    azimuthbinding.imgDegree.setVisibility(View.VISIBLE);
                    azimuthbinding.imgDirection.setVisibility(View.GONE);
                } else if (azimuthType == 3) {
                    azimuthbinding.imgDd.setVisibility(View.GONE);
                    azimuthbinding.imgDegree.setVisibility(View.GONE);
                    azimuthbinding.imgDirection.setVisibility(View.VISIBLE);
                }
                // Each row sets azimuthVal and makes its own check icon the only visible one of
                // the three.
                azimuthbinding.rlDd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azimuthVal = 1;
                        azimuthbinding.imgDd.setVisibility(View.VISIBLE);
                        azimuthbinding.imgDegree.setVisibility(View.GONE);
                        azimuthbinding.imgDirection.setVisibility(View.GONE);
                    }
                });

                azimuthbinding.rlDegree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azimuthVal = 2;
                        azimuthbinding.imgDd.setVisibility(View.GONE);
                        azimuthbinding.imgDegree.setVisibility(View.VISIBLE);
                        azimuthbinding.imgDirection.setVisibility(View.GONE);
                    }
                });
                azimuthbinding.rlDirection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azimuthVal = 3;
                        azimuthbinding.imgDd.setVisibility(View.GONE);
                        azimuthbinding.imgDegree.setVisibility(View.GONE);
                        azimuthbinding.imgDirection.setVisibility(View.VISIBLE);

                    }
                });
                azimuthbinding.actionbar.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the pending azimuthVal and refreshes the preview through
                        // pretxazimuth before closing the sheet.
                        SP.putInt(SettingActivity.this, "AZIMUTH_ANGLE", azimuthVal);
                        pretxazimuth();
                        sheetDialog.cancel();
                    }
                });
                azimuthbinding.actionbar.rlCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheetDialog.cancel();
                    }
                });
            }
        });
        // Unit sheet with two choices: 1 is the metric label and 2 the imperial label, matching
        // PreTxtUnit.
        binding.rlUnittype.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
                UnitTypeLayoutBinding unitbinding = UnitTypeLayoutBinding.inflate(SettingActivity.this.getLayoutInflater());
                sheetDialog.setContentView(unitbinding.getRoot());
                sheetDialog.show();
                unitbinding.actionbar.txtActionbar.setText(R.string.unit_type);
                unitbinding.actionbar.imgActionbar.setImageResource(R.drawable.ic_close);
                unitbinding.actionbar.selectActionbar.setImageResource(R.drawable.ic_done);
                int unitval = SP.getInt(SettingActivity.this, "UNIT_TYPE", 1);
                // Writes the activity field unit, which PreTxtUnit does not read: that method
                // declares its own local and reads SP directly.
                unit = unitval;
                if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

                    if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(SettingActivity.this,unitbinding.adViewContainer,getString(R.string.Details_banner_ads));
                    }
                }

                // A saved value other than 1 or 2 leaves both check icons as inflated.
                int unittype = SP.getInt(SettingActivity.this, "UNIT_TYPE", 1);
                if (unittype == 1) {
                    unitbinding.imgUnittype.setVisibility(View.VISIBLE);
                    unitbinding.imgImperial.setVisibility(View.GONE);
                } else if (unittype == 2) {
                    unitbinding.imgImperial.setVisibility(View.VISIBLE);
                    unitbinding.imgUnittype.setVisibility(View.GONE);
                }
                unitbinding.rlUniType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unit = 1;
                        unitbinding.imgUnittype.setVisibility(View.VISIBLE);
                        unitbinding.imgImperial.setVisibility(View.GONE);
                    }
                });
                unitbinding.rlImperial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unit = 2;
                        unitbinding.imgImperial.setVisibility(View.VISIBLE);
                        unitbinding.imgUnittype.setVisibility(View.GONE);

                    }
                });
                unitbinding.actionbar.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Only this done control puts UNIT_TYPE; closing the sheet any other way
                        // leaves the saved unit untouched.
                        SP.putInt(SettingActivity.this, "UNIT_TYPE", unit);

                        PreTxtUnit();
                        sheetDialog.dismiss();
                    }
                });
                unitbinding.actionbar.rlCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheetDialog.dismiss();

                    }
                });

            }
        });
        binding.rlNote.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Notes use a sheet with its own recent-notes list, built in notesDialog.
                notesDialog();
            }
        });

        // GPS coordinate sheet with six formats numbered 1 to 6; the default is 2, which
        // pretxgpscordinates labels as decimal degrees.
        binding.rlGpscordinate.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
                gpsBinding = GpscordinateLayoutBinding.inflate(getLayoutInflater());
                sheetDialog.setContentView(gpsBinding.getRoot());
                sheetDialog.show();
                if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

                    if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(SettingActivity.this,gpsBinding.adViewContainer,getString(R.string.Details_banner_ads));
                    }
                }

                gpsBinding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                gpsBinding.included.selectActionbar.setImageResource(R.drawable.ic_done);
                gpsBinding.included.txtActionbar.setText(getString(R.string.gps_coordinates));
                int positionget = SP.getInt(SettingActivity.this, "TYPE_GPS_COORDINATE", 2);
                // pos is the pending format; the option rows below change it and only the done
                // control puts it under TYPE_GPS_COORDINATE.
                pos = positionget;


                // Exactly one of these checks matches for a value in 1 to 6; any other value
                // leaves the check icons as inflated.
                int gpsposition = SP.getInt(SettingActivity.this, "TYPE_GPS_COORDINATE", 2);
                if (gpsposition == 1) {
                    checkDms();
                }
                if (gpsposition == 2) {
                    checkDd();
                }

                if (gpsposition == 3) {
                    checkDdm();
                }
                if (gpsposition == 4) {
                    checkDm();
                }
                if (gpsposition == 5) {
                    checkDems();
                }
                if (gpsposition == 6) {
                    checkUtm();
                }

                gpsBinding.included.rlCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing puts nothing, so the next open reseeds pos from the saved value.
                        sheetDialog.cancel();

                    }
                });
                gpsBinding.included.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the pending pos and refreshes the main preview label through
                        // pretxgpscordinates before closing.
                        SP.putInt(SettingActivity.this, "TYPE_GPS_COORDINATE", pos);

                        pretxgpscordinates();
                        sheetDialog.cancel();
                    }
                });


                gpsBinding.rlDms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the six rows pairs a pos number with the helper that shows only
                        // its own check icon; the numbers must stay in step with
                        // pretxgpscordinates.
                        pos = 1;
                        checkDms();
                    }
                });
                gpsBinding.rlDd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = 2;

                        checkDd();

                    }
                });
                gpsBinding.rlDdm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = 3;

                        checkDdm();
                    }
                });
                gpsBinding.rlDm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = 4;

                        checkDm();
                    }
                });
                gpsBinding.rlDems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = 5;

                        checkDems();
                    }
                });
                gpsBinding.rlUtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = 6;
                        checkUtm();
                    }
                });

            }
        });

        binding.rlPrivacyPolicy.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // The privacy screen opens only when a connection is reported; offline it shows
                // the privacy_snackbar message in the same black and white style.
                if (NetworkStatus.getConnectivityStatus(SettingActivity.this)) {
                    Intent i = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
                    startActivity(i);
                } else {
                    Snackbar snackbar = Snackbar.make(binding.rlSettingMain, R.string.privacy_snackbar, Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK);
                    snackbar.show();
                }
            }
        });

        binding.rlShareApp.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Sends plain text through the system chooser: app name as subject, body of two
                // line breaks, the share description, a line break and the share link.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareBody = "\n\n" + getString(R.string.share_app_desc);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "\n" + getString(R.string.share_link));
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_app)));
            }
        });

        binding.rlRate.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View view) {
                // Rating is handled entirely by Utils.showRateDialog with this activity as the
                // context.
                Utils.showRateDialog(SettingActivity.this);
            }
        });

    }

    /**
     * Opens the note picker: an edit box pre-filled with the saved note, a list of recent notes
     * from SELECT_NOTE, and done, close and clear controls that decide what lands in NOTE_VALUE.
     */
    private void notesDialog() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
        NoteLayoutBinding noteBinding = NoteLayoutBinding.inflate(getLayoutInflater());
        // The sheet opens fully expanded, skips the collapsed state and cannot be dragged, so the
        // edit box and list stay in place while typing; tapping outside still closes it.
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetDialog.getBehavior().setSkipCollapsed(true);
        sheetDialog.getBehavior().setDraggable(false);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setContentView(noteBinding.getRoot());
        sheetDialog.show();
        noteBinding.actionbar.txtActionbar.setText(R.string.note);
        noteBinding.actionbar.imgActionbar.setImageResource(R.drawable.ic_close);
        noteBinding.actionbar.selectActionbar.setImageResource(R.drawable.ic_done);

        if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

            if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                AdaptiveBannerAds.bannerAds(SettingActivity.this,noteBinding.adViewContainer,getString(R.string.Details_banner_ads));
            }
        }

        // Vertical list of recent notes with a divider decoration between rows.
        LinearLayoutManager llm = new LinearLayoutManager(SettingActivity.this);
        noteBinding.rcyNote.setLayoutManager(llm);
        noteBinding.rcyNote.setNestedScrollingEnabled(true);
        noteBinding.rcyNote.addItemDecoration(new DividerItemDecoration(SettingActivity.this, DividerItemDecoration.HORIZONTAL));

        // The note at TEMP_NOTE_POSITON fills the edit box, so that index must lie inside the SELECT_NOTE
        // list or get() throws.
        ArrayList<String> notename = SP.getSArr(SettingActivity.this, "SELECT_NOTE", "");
        int savedNotePos = SP.getInt(SettingActivity.this, "TEMP_NOTE_POSITON", 0);
        noteBinding.edtTxt.setText(notename.get(savedNotePos));
        // When the recent list holds exactly one entry, both the saved position and NOTE_VALUE are
        // reset, to 0 and the def_note string.
        if (notename.size() == 1) {

            SP.putInt(SettingActivity.this, "TEMP_NOTE_POSITON",0);
            SP.putStr(SettingActivity.this, "NOTE_VALUE", getString(R.string.def_note));
        }
        // Tapping a recent note copies it into the edit box and remembers it; nothing is put until
        // done is pressed.
        NoteAdapter adapter1 = new NoteAdapter(SettingActivity.this, notename, new OnItemClickListener() {
            @Override
            public void onItemClick(String item, int pos) {
                pre_note_value = item;
                note_pos = pos;
                noteBinding.edtTxt.setText(item);
            }

            @Override
            public void onRemove(List<String> dateFormats, int pos) {

            }
        });
        noteBinding.rcyNote.setAdapter(adapter1);
        // The adapter is told which row matches TEMP_NOTE_POSITON, the same index used above to
        // fill the edit box.
        adapter1.setSelectedPosition(SP.getInt(SettingActivity.this, "TEMP_NOTE_POSITON",0));
        noteBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This control only empties the edit box; the sheet stays open and the saved note
                // is unchanged.
                noteBinding.edtTxt.getText().clear();
            }
        });
        // Runs on every way the sheet closes, including the outside touch and the back key, so the
        // single-entry reset of NOTE_VALUE applies even when no button was pressed.
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ArrayList<String> notename = SP.getSArr(SettingActivity.this, "SELECT_NOTE", "");
                if (notename.size() == 1) {

                    SP.putStr(SettingActivity.this, "NOTE_VALUE", getString(R.string.def_note));
                }
            }
        });


        noteBinding.actionbar.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-entry reset as the dismiss listener; dismiss() below then fires that
                // listener, so the check runs twice on this path.
                ArrayList<String> notename = SP.getSArr(SettingActivity.this, "SELECT_NOTE", "");
                if (notename.size() == 1) {

                    SP.putStr(SettingActivity.this, "NOTE_VALUE", getString(R.string.def_note));
                }
                sheetDialog.dismiss();
            }
        });

        noteBinding.actionbar.rlSelect.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View view) {
                    // This saves a copy of the list loaded when the sheet opened (less any deleted
                    // entries) before the entry is checked, keeping TEMP_NOTE_POSITON inside it.
                    ArrayList<String> notesCopy = new ArrayList<>(notename);
                    SP.putSArr(SettingActivity.this, "SELECT_NOTE", notesCopy);
                    SP.putInt(SettingActivity.this, "TEMP_NOTE_POSITON", Math.min(SP.getInt(SettingActivity.this, "TEMP_NOTE_POSITON", 0), notesCopy.size() - 1));

                    // An empty edit box shows a short snackbar and keeps the sheet open; the list
                    // was already put back just above.
                    if (noteBinding.edtTxt.getText().toString().equals("")) {
                        Snackbar.make(noteBinding.rlMainNote, getString(R.string.please_enter_note), Snackbar.LENGTH_SHORT).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK).show();
                    } else {
                        String note = noteBinding.edtTxt.getText().toString();

                        // Reads back the list just put, so the membership check below sees the
                        // same entries the sheet was showing.
                        ArrayList<String> arrayList = SP.getSArr(SettingActivity.this, "SELECT_NOTE", "");

                        // An existing note is not added again: the loop stops at the first equal
                        // entry, puts its index i as TEMP_NOTE_POSITON and makes it NOTE_VALUE, so
                        // duplicates in the list resolve to the earliest one.
                        if (arrayList.contains(note)) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                String savedNote = arrayList.get(i);
                                if (savedNote.equals(note)) {
                                    SP.putStr(SettingActivity.this, "NOTE_VALUE", note);
                                    binding.txtNotepreview.setText(pre_note_value);
                                    SP.putInt(SettingActivity.this, "TEMP_NOTE_POSITON",i);
                                    SP.putSArr(SettingActivity.this, "SELECT_NOTE", arrayList);
                                    // The last setText wins, so the preview always ends up showing
                                    // the confirmed note text.
                                    binding.txtNotepreview.setText(note);
                                    sheetDialog.dismiss();
                                    break;
                                }
                            }
                        } else {
                            Log.e("TAG", "performClick: " + note);
                            // A new note goes to the front and becomes position 0. Reverse, add,
                            // reverse puts it first: [b, a] becomes [a, b], then [a, b, n], then
                            // [n, b, a].
                            SP.putInt(SettingActivity.this, "TEMP_NOTE_POSITON",0);
                            Collections.reverse(arrayList);
                            arrayList.add(note);
                            Collections.reverse(arrayList);

                            SP.putStr(SettingActivity.this, "NOTE_VALUE", note);
                            SP.putSArr(SettingActivity.this, "SELECT_NOTE", arrayList);
                            binding.txtNotepreview.setText(note);
                            sheetDialog.dismiss();
                        }

                }
            }
        });

    }


    /**
     * These three helpers make exactly one of the pitch sheet's three check icons visible; they
     * need pitchAngelLayoutBinding to have been inflated first.
     */
    private void setvalOffset() {
        pitchAngelLayoutBinding.imgPaOa.setVisibility(View.GONE);
        pitchAngelLayoutBinding.imgPitch.setVisibility(View.GONE);
        pitchAngelLayoutBinding.imgOffset.setVisibility(View.VISIBLE);
    }

    private void setValpitchAngle() {
        pitchAngelLayoutBinding.imgPaOa.setVisibility(View.GONE);
        pitchAngelLayoutBinding.imgPitch.setVisibility(View.VISIBLE);
        pitchAngelLayoutBinding.imgOffset.setVisibility(View.GONE);
    }

    private void setValpaoa() {
        pitchAngelLayoutBinding.imgPaOa.setVisibility(View.VISIBLE);
        pitchAngelLayoutBinding.imgPitch.setVisibility(View.GONE);
        pitchAngelLayoutBinding.imgOffset.setVisibility(View.GONE);
    }


    /**
     * Refreshes the unit preview from the saved value; the local unit shadows the field, so a
     * pending choice in an open sheet does not affect it.
     */
    private void PreTxtUnit() {
        int unit = SP.getInt(SettingActivity.this, "UNIT_TYPE", 1);
        if (unit == 1) {
            binding.txtPreviewUnittype.setText(getString(R.string.metric_km));
        } else if (unit == 2) {
            binding.txtPreviewUnittype.setText(getString(R.string.imperial_ft));
        }
    }

    /**
     * Each of these six helpers hides five GPS check icons and shows one, so after any call
     * exactly one icon is visible; all of them dereference gpsBinding, which is null before the
     * GPS sheet first opens.
     */
    private void checkUtm() {
        gpsBinding.imgDms.setVisibility(View.GONE);
        gpsBinding.imgDd.setVisibility(View.GONE);
        gpsBinding.imgDdm.setVisibility(View.GONE);
        gpsBinding.imgDm.setVisibility(View.GONE);
        gpsBinding.imgDems.setVisibility(View.GONE);
        gpsBinding.imgUtm.setVisibility(View.VISIBLE);
    }

    private void checkDems() {
        gpsBinding.imgDms.setVisibility(View.GONE);
        gpsBinding.imgDd.setVisibility(View.GONE);
        gpsBinding.imgDdm.setVisibility(View.GONE);
        gpsBinding.imgDm.setVisibility(View.GONE);
        gpsBinding.imgDems.setVisibility(View.VISIBLE);
        gpsBinding.imgUtm.setVisibility(View.GONE);
    }

    private void checkDm() {
        gpsBinding.imgDms.setVisibility(View.GONE);
        gpsBinding.imgDd.setVisibility(View.GONE);
        gpsBinding.imgDdm.setVisibility(View.GONE);
        gpsBinding.imgDm.setVisibility(View.VISIBLE);
        gpsBinding.imgDems.setVisibility(View.GONE);
        gpsBinding.imgUtm.setVisibility(View.GONE);
    }

    private void checkDdm() {
        gpsBinding.imgDms.setVisibility(View.GONE);
        gpsBinding.imgDd.setVisibility(View.GONE);
        gpsBinding.imgDdm.setVisibility(View.VISIBLE);
        gpsBinding.imgDm.setVisibility(View.GONE);
        gpsBinding.imgDems.setVisibility(View.GONE);
        gpsBinding.imgUtm.setVisibility(View.GONE);
    }

    private void checkDd() {
        gpsBinding.imgDms.setVisibility(View.GONE);
        gpsBinding.imgDd.setVisibility(View.VISIBLE);
        gpsBinding.imgDdm.setVisibility(View.GONE);
        gpsBinding.imgDm.setVisibility(View.GONE);
        gpsBinding.imgDems.setVisibility(View.GONE);
        gpsBinding.imgUtm.setVisibility(View.GONE);
    }

    private void checkDms() {
        gpsBinding.imgDms.setVisibility(View.VISIBLE);
        gpsBinding.imgDd.setVisibility(View.GONE);
        gpsBinding.imgDdm.setVisibility(View.GONE);
        gpsBinding.imgDm.setVisibility(View.GONE);
        gpsBinding.imgDems.setVisibility(View.GONE);
        gpsBinding.imgUtm.setVisibility(View.GONE);
    }

    /**
     * Maps AZIMUTH_ANGLE 1, 2, 3 to the combined, degree-only and direction-only labels, with
     * default 1; other values leave the label unchanged.
     */
    private void pretxazimuth() {
        int AzimuthAngle = SP.getInt(SettingActivity.this, "AZIMUTH_ANGLE", 1);
        if (AzimuthAngle == 1) {
            binding.txtPreviewAzimuth.setText(getString(R.string.degree_amp_direction));
        } else if (AzimuthAngle == 2) {
            binding.txtPreviewAzimuth.setText(getString(R.string.degree_only));
        } else if (AzimuthAngle == 3) {
            binding.txtPreviewAzimuth.setText(getString(R.string.direction_only));
        }
    }

    /**
     * Maps TYPE_GPS_COORDINATE 1 to 6 to the six format labels, with default 2; the numbering must
     * match the pos values the GPS sheet rows assign.
     */
    private void pretxgpscordinates() {
        int GpsCoordinates = SP.getInt(SettingActivity.this, "TYPE_GPS_COORDINATE", 2);
        if (GpsCoordinates == 1) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.deg_mins_secs));
        } else if (GpsCoordinates == 2) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.dec_degs));
        } else if (GpsCoordinates == 3) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.dec_degs_micro));
        } else if (GpsCoordinates == 4) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.dec_mins));
        } else if (GpsCoordinates == 5) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.dec_mins_secs));
        } else if (GpsCoordinates == 6) {
            binding.txtPreviewGpscoordinates.setText(getString(R.string.utm));
        }
    }

    /**
     * Opens the shared date or time format builder: isDate 1 selects the date tokens and
     * DATES_FORMAT_LST, anything else the time tokens and TIMES_FORMAT_LST. All view wiring waits
     * for the sheet to be shown.
     */
    private void openDateTimeSheet(int isDate) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(SettingActivity.this, R.style.BottomSheetStyle);
        datetimeCommonLayoutBinding = DatetimeCommonLayoutBinding.inflate(getLayoutInflater());
        // Expanded and not draggable, so dragging in the sheet does not pull it down while the
        // spinners are in use.
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetDialog.getBehavior().setDraggable(false);
        sheetDialog.setContentView(datetimeCommonLayoutBinding.getRoot());

        // Setup runs in the show listener, which is registered before show() at the end of the
        // method, so every listener below is attached only once the sheet is on screen.
        sheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                datetimeCommonLayoutBinding.actionbar.imgActionbar.setImageResource(R.drawable.ic_close);
                datetimeCommonLayoutBinding.actionbar.selectActionbar.setImageResource(R.drawable.ic_done);
                if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

                    if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(SettingActivity.this,datetimeCommonLayoutBinding.adViewContainer,getString(R.string.Details_banner_ads));
                    }
                }

                // Array index i holds Vspinner(i+1), so token i of a split format goes to spinner
                // i; a saved format with more than sixteen tokens would index past this array.
                Spinner[] spinner = new Spinner[16];

                spinner[0] = datetimeCommonLayoutBinding.Vspinner1;
                spinner[1] = datetimeCommonLayoutBinding.Vspinner2;
                spinner[2] = datetimeCommonLayoutBinding.Vspinner3;
                spinner[3] = datetimeCommonLayoutBinding.Vspinner4;
                spinner[4] = datetimeCommonLayoutBinding.Vspinner5;
                spinner[5] = datetimeCommonLayoutBinding.Vspinner6;
                spinner[6] = datetimeCommonLayoutBinding.Vspinner7;
                spinner[7] = datetimeCommonLayoutBinding.Vspinner8;
                spinner[8] = datetimeCommonLayoutBinding.Vspinner9;
                spinner[9] = datetimeCommonLayoutBinding.Vspinner10;
                spinner[10] = datetimeCommonLayoutBinding.Vspinner11;
                spinner[11] = datetimeCommonLayoutBinding.Vspinner12;
                spinner[12] = datetimeCommonLayoutBinding.Vspinner13;
                spinner[13] = datetimeCommonLayoutBinding.Vspinner14;
                spinner[14] = datetimeCommonLayoutBinding.Vspinner15;
                spinner[15] = datetimeCommonLayoutBinding.Vspinner16;

                LinearLayoutManager llm = new LinearLayoutManager(SettingActivity.this);
                datetimeCommonLayoutBinding.rcyDatetime.setLayoutManager(llm);
                datetimeCommonLayoutBinding.rcyDatetime.addItemDecoration(new DividerItemDecoration(SettingActivity.this, DividerItemDecoration.HORIZONTAL));

                // Registered inside onShow, so it covers closes after the sheet appears; when the
                // recent list has a single entry the final format for the mode is reset to its
                // default string.
                sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (isDate == 1) {
                            dateformatlist = SP.getDTArr(SettingActivity.this, "DATES_FORMAT_LST", "", 1);
                            if (dateformatlist.size() == 1) {

                                SP.putStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));
                            }
                        } else {

                            dateformatlist = SP.getDTArr(SettingActivity.this, "TIMES_FORMAT_LST", "", 2);
                            if (dateformatlist.size() == 1) {

                                SP.putStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", getString(R.string.def_time));
                            }
                        }
                    }
                });

                datetimeCommonLayoutBinding.actionbar.rlCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View view) {
                        // Same single-entry reset as the dismiss listener, plus date_pos or
                        // time_pos back to 0; dismiss() then triggers the dismiss listener as
                        // well.
                        if (isDate == 1) {
                            dateformatlist = SP.getDTArr(SettingActivity.this, "DATES_FORMAT_LST", "", 1);
                            if (dateformatlist.size() == 1) {

                                SP.putStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));
                            }
                            if (dateformatlist.size() == 1) {
                                date_pos = 0;
                            }
                        } else {
                            dateformatlist = SP.getDTArr(SettingActivity.this, "TIMES_FORMAT_LST", "", 2);
                            if (dateformatlist.size() == 1) {

                                SP.putStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", getString(R.string.def_time));
                            }
                            if (dateformatlist.size() == 1) {
                                time_pos = 0;
                            }
                        }
                        sheetDialog.dismiss();
                    }
                });

                String[] spinArr;
                ArrayList<String> dtArr;
                // The spinner token list doubles as a lookup table: position 0 "" is an empty
                // slot, and "Days", "Date", "Months" and "Years" at 1, 4, 6 and 10 are group
                // headings that the adapter below disables.
                if (isDate == 1) {

                    datetimeCommonLayoutBinding.actionbar.txtActionbar.setText(getString(R.string.date));
                    datetimeCommonLayoutBinding.txtRecentName.setText(getString(R.string.recent_use_date));
                    spinArr = new String[]{"", "Days", "E", "EEEE", "Date", "dd", "Months", "MM", "MMM", "MMMM", "Years", "yy", "yyyy", ":", "/", ",", ".", "SPACE", "CLEAR", "CLEAR ALL"};

                    // dtArr is the recent list loaded once at open; the done handler puts a copy
                    // of it back before deciding anything.
                    dtArr = SP.getDTArr(SettingActivity.this, "DATES_FORMAT_LST", "", 1);

                    // With a single recent entry, the current date_pos is put as the position that
                    // setDateList receives below.
                    if (dtArr.size() == 1) {
                        SP.putInt(SettingActivity.this, "TEMP_DATE_POSITON", date_pos);
                    }
                } else {
                    datetimeCommonLayoutBinding.actionbar.txtActionbar.setText(getString(R.string.time));
                    datetimeCommonLayoutBinding.txtRecentName.setText(getString(R.string.recent_use_time));
                    // Time tokens: 0 "" and 1 "Times" are disabled, so "HH" is 2, ":" is 7 and
                    // "SPACE" is 11.
                    spinArr = new String[]{"", "Times", "HH", "hh", "mm", "ss", "a", ":", "/", ",", ".", "SPACE", "CLEAR", "CLEAR ALL"};
                    dtArr = SP.getDTArr(SettingActivity.this, "TIMES_FORMAT_LST", "", 2);
                    if (dtArr.size() == 1) {
                        SP.putInt(SettingActivity.this, "TEMP_TIME_POSITON", time_pos);
                    }
                }

                // Lookup list used both to turn a selected position into its token and, via
                // indexOf, to turn a token back into a position.
                ArrayList<String> spinArrList = new ArrayList<>(Arrays.asList(spinArr));
                DateAdapter adapter1 = new DateAdapter(SettingActivity.this, isDate, new OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int pos) {
                        // First every slot is reset to the empty entry, so tokens of a shorter
                        // format do not leave old selections in the later spinners.
                        for (int i = 0; i < spinner.length; i++) {
                            spinner[i].setSelection(0);
                        }
                        // Posting queues the new selections on the main thread behind the reset
                        // above.
                        datetimeCommonLayoutBinding.txtLivedatetime.post(new Runnable() {
                            @Override
                            public void run() {
                                String dateTimeFormat = item;
                                // Splitting on "$" recovers one token per slot; trailing empty
                                // strings are dropped. "hh$:$mm$ $a$" gives hh, :, mm, space and
                                // a.
                                String[] str = dateTimeFormat.split("\\$");
                                for (int i = 0; i < str.length; i++) {
                                    // getFormat stores a SPACE slot as " $", so a lone space token
                                    // maps back to the SPACE entry instead of being searched
                                    // literally.
                                    if (str[i].equalsIgnoreCase(" ")) {
                                        spinner[i].setSelection(spinArrList.indexOf("SPACE"));

                                    } else {
                                        spinner[i].setSelection(spinArrList.indexOf(str[i]));
                                    }
                                }

                                // Remembers the tapped format and its row, which the done handler
                                // later uses for DATE_POS or TIME_POS.
                                if (isDate == 1) {
                                    pre_date_format = item;
                                    date_pos = pos;

                                } else {
                                    pre_time_format = item;
                                    time_pos = pos;
                                }

                            }
                        });

                    }

                    @Override
                    public void onRemove(List<String> dateFormats, int pos) {

                    }
                });
                datetimeCommonLayoutBinding.rcyDatetime.setAdapter(adapter1);


                // The list is passed together with the saved position of the mode,
                // TEMP_DATE_POSITON or TEMP_TIME_POSITON, defaulting to 0.
                if (isDate == 1) {
                    adapter1.setDateList(dtArr, SP.getInt(SettingActivity.this, "TEMP_DATE_POSITON", 0));
                } else {
                    adapter1.setDateList(dtArr, SP.getInt(SettingActivity.this, "TEMP_TIME_POSITON", 0));
                }


                // One adapter is shared by all sixteen spinners; isEnabled blocks the heading rows
                // from being picked in the dropdown, though code can still move a spinner to 0
                // through setSelection.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SettingActivity.this, R.layout.spinner_item, spinArrList) {
                    @Override
                    public boolean isEnabled(int position) {

                        if (isDate == 1) {
                            return position != 0 && position != 1 && position != 4 && position != 6 && position != 10;
                        } else {
                            return position != 0 && position != 1;
                        }
                    }


                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // Disabled rows are drawn grey and the rest black, using the same position
                        // sets as isEnabled so both stay in step.
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (isDate == 1) {
                            if (position == 0 || position == 1 || position == 4 || position == 6 || position == 10) {
                                // Set the disable item text color
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                        } else {
                            if (position == 0 || position == 1) {
                                // Set the disable item text color
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                        }

                        return view;
                    }

                    @Override
                    public int getCount() {
                        return super.getCount();
                    }
                };

                adapter.setDropDownViewResource(R.layout.spinner_item);

                //Creating the ArrayAdapter instance having the Vspinner list
                ArrayAdapter aa = new ArrayAdapter(SettingActivity.this, android.R.layout.simple_spinner_item, spinArr);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                //Setting the ArrayAdapter data on all the spinners
                datetimeCommonLayoutBinding.Vspinner1.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner2.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner3.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner4.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner5.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner6.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner7.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner8.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner9.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner10.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner11.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner12.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner13.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner14.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner15.setAdapter(adapter);
                datetimeCommonLayoutBinding.Vspinner16.setAdapter(adapter);

                // One listener serves all sixteen spinners; the view id tells formatToValue which
                // slot pair to overwrite.
                AdapterView.OnItemSelectedListener spinnerSelectionListener = new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // position indexes spinArrList, which holds the same tokens as the shared
                        // adapter, so the token always matches the visible row.
                        String str = spinArrList.get(position);
                        int spinnerId = adapterView.getId();
                        formatToValue(str, spinnerId);
                        // The live preview is set even when the joined text is blank, which clears
                        // it after CLEAR or CLEAR ALL.
                        datetimeCommonLayoutBinding.txtLivedatetime.setText(dateValueStr);

                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                };

                datetimeCommonLayoutBinding.Vspinner1.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner2.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner3.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner4.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner5.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner6.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner7.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner8.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner9.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner10.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner11.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner12.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner13.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner14.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner15.setOnItemSelectedListener(spinnerSelectionListener);
                datetimeCommonLayoutBinding.Vspinner16.setOnItemSelectedListener(spinnerSelectionListener);


                datetimeCommonLayoutBinding.actionbar.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts back a copy of the list loaded at open before validating, so the
                        // list is put even when the empty-format check below keeps the sheet open.
                        if (isDate == 1) {
                            SP.putDTArr(SettingActivity.this, "DATES_FORMAT_LST", new ArrayList<>(dtArr));
                        } else {
                            SP.putDTArr(SettingActivity.this, "TIMES_FORMAT_LST", new ArrayList<>(dtArr));
                        }

                        // Trim makes an all-empty format fail: with every slot cleared
                        // dateFormatStr is "" and a snackbar asks for a selection.
                        if (TextUtils.isEmpty(dateFormatStr.trim())) {
                            Snackbar.make(datetimeCommonLayoutBinding.rlMainDatetime, getString(R.string.please_select_date), Snackbar.LENGTH_SHORT).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK).show();
                        } else {

                            if (isDate == 1) {
                                SP.putStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", pre_date_format);

                                String fdate = SP.getStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));

                                String previewDate = convertDateTime(fdate).replace("$", "");
                                binding.txtPreviewDate.setText(previewDate);


                                // With a single recent entry the index is forced to 0; DATE_POS
                                // and TEMP_DATE_POSITON get it here, and TEMP_DATE_POSITON is
                                // rewritten below with the matched index or 0.
                                if (dtArr.size() == 1) {
                                    date_pos = 0;
                                }

                                SP.putInt(SettingActivity.this, "DATE_POS", date_pos);
                                SP.putInt(SettingActivity.this, "TEMP_DATE_POSITON", date_pos);


                                // Re-read after the put above so the match runs on the list as it
                                // now stands.
                                ArrayList<String> dateformatlist = SP.getDTArr(SettingActivity.this, "DATES_FORMAT_LST", "", 1);

                                // An existing format is reused: the first equal entry's index
                                // becomes TEMP_DATE_POSITON and the preview is redrawn from the
                                // built format before the sheet closes.
                                if (dateformatlist.contains(dateFormatStr)) {
                                    for (int i = 0; i < dateformatlist.size(); i++) {
                                        String savedFormat = dateformatlist.get(i);
                                        if (dateFormatStr.equals(savedFormat)) {
                                            SP.putStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", dateFormatStr);
                                            SP.putInt(SettingActivity.this, "TEMP_DATE_POSITON", i);
                                            SP.putDTArr(SettingActivity.this, "DATES_FORMAT_LST", dateformatlist);
                                            previewDate = convertDateTime(dateFormatStr).replace("$", "");
                                            binding.txtPreviewDate.setText(previewDate);
                                            sheetDialog.dismiss();
                                            break;
                                        }
                                    }
                                } else {
                                    // A new format is prepended the same way as notes, by reverse,
                                    // add, reverse: ["dd$/$MM$"] plus "yyyy$" gives ["yyyy$",
                                    // "dd$/$MM$"], and position 0 is put.
                                    Collections.reverse(dateformatlist);
                                    dateformatlist.add(dateFormatStr);
                                    Collections.reverse(dateformatlist);

                                    SP.putInt(SettingActivity.this, "TEMP_DATE_POSITON", 0);
                                    SP.putStr(SettingActivity.this, "FINAL_DATE_VALUE_FORMAT", dateFormatStr);
                                    SP.putDTArr(SettingActivity.this, "DATES_FORMAT_LST", dateformatlist);
                                    previewDate = convertDateTime(dateFormatStr).replace("$", "");
                                    binding.txtPreviewDate.setText(previewDate);

                                    sheetDialog.dismiss();
                                }


                            } else {

                                SP.putStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", pre_time_format);

                                // The time preview is drawn straight from the built dateFormatStr.
                                String previewTime = convertDateTime(dateFormatStr).replace("$", "");


                                binding.txtPreviewTime.setText(previewTime);


                                // Mirrors the date branch: TIME_POS and TEMP_TIME_POSITON get
                                // time_pos, then TEMP_TIME_POSITON is rewritten by the match or
                                // prepend below.
                                if (dtArr.size() == 1) {
                                    time_pos = 0;
                                }
                                SP.putInt(SettingActivity.this, "TIME_POS", time_pos);
                                SP.putInt(SettingActivity.this, "TEMP_TIME_POSITON", time_pos);


                                ArrayList<String> timesFormatLst = SP.getDTArr(SettingActivity.this, "TIMES_FORMAT_LST", "", 2);

                                // Matching and prepending work as in the date branch, but on
                                // TIMES_FORMAT_LST and the time keys.
                                if (timesFormatLst.contains(dateFormatStr)) {
                                    for (int i = 0; i < timesFormatLst.size(); i++) {
                                        String savedFormat = timesFormatLst.get(i);
                                        if (dateFormatStr.equals(savedFormat)) {
                                            SP.putInt(SettingActivity.this, "TEMP_TIME_POSITON", i);
                                            SP.putStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", dateFormatStr);
                                            SP.putDTArr(SettingActivity.this, "TIMES_FORMAT_LST", timesFormatLst);
                                            previewTime = convertDateTime(dateFormatStr).replace("$", "");
                                            binding.txtPreviewTime.setText(previewTime);
                                            sheetDialog.dismiss();
                                            break;
                                        }
                                    }
                                } else {
                                    Collections.reverse(timesFormatLst);
                                    timesFormatLst.add(dateFormatStr);
                                    Collections.reverse(timesFormatLst);

                                    SP.putInt(SettingActivity.this, "TEMP_TIME_POSITON", 0);
                                    SP.putStr(SettingActivity.this, "FINAL_TIME_VALUE_FORMAT", dateFormatStr);
                                    SP.putDTArr(SettingActivity.this, "TIMES_FORMAT_LST", timesFormatLst);
                                    previewTime = convertDateTime(dateFormatStr).replace("$", "");
                                    binding.txtPreviewTime.setText(previewTime);

                                    sheetDialog.dismiss();
                                }


                            }

                        }
                    }
                });
            }
        });
        // Showing the sheet fires the show listener registered above, which performs all the
        // setup.
        sheetDialog.show();

    }

    //Get spinner selected item then convert it into dateTime value
    private void formatToValue(String str, int spinnerId) {
        // Each spinner id owns one ds and one s slot. Choosing "dd" in spinner 1 sets ds1 to "dd$"
        // and s1 to the day of month, for example "05"; an id outside the sixteen changes no slot
        // but still rebuilds both joined strings.
        if (spinnerId == R.id.Vspinner1) {
            ds1 = getFormat(str);
            s1 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner2) {
            ds2 = getFormat(str);
            s2 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner3) {
            ds3 = getFormat(str);
            s3 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner4) {
            ds4 = getFormat(str);
            s4 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner5) {
            ds5 = getFormat(str);
            s5 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner6) {
            ds6 = getFormat(str);
            s6 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner7) {
            ds7 = getFormat(str);
            s7 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner8) {
            ds8 = getFormat(str);
            s8 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner9) {
            ds9 = getFormat(str);
            s9 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner10) {
            ds10 = getFormat(str);
            s10 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner11) {
            ds11 = getFormat(str);
            s11 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner12) {
            ds12 = getFormat(str);
            s12 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner13) {
            ds13 = getFormat(str);
            s13 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner14) {
            ds14 = getFormat(str);
            s14 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner15) {
            ds15 = getFormat(str);
            s15 = convertDateTime(str);
        } else if (spinnerId == R.id.Vspinner16) {
            ds16 = getFormat(str);
            s16 = convertDateTime(str);
        }
        // Slots join in spinner order and empty slots add nothing, so gaps collapse: spinner 1
        // "dd", spinner 2 empty and spinner 3 "MM" give "dd$MM$" and, for example, "0503".
        dateValueStr = s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + s12 + s13 + s14 + s15 + s16;
        dateFormatStr = ds1 + ds2 + ds3 + ds4 + ds5 + ds6 + ds7 + ds8 + ds9 + ds10 + ds11 + ds12 + ds13 + ds14 + ds15 + ds16;
        // A blank result, such as one SPACE slot only, updates neither the live text nor DATE_VAL.
        if (!TextUtils.isEmpty(dateValueStr.trim())) {
            datetimeCommonLayoutBinding.txtLivedatetime.setText(dateValueStr);
            SP.putStr(SettingActivity.this, "DATE_VAL", dateValueStr);
        }


    }

    /**
     * Turns one spinner token into its slot's format piece with "$" as terminator: "dd" gives
     * "dd$", "SPACE" gives " $", and "", "CLEAR" and "CLEAR ALL" give an empty piece so the slot
     * drops out of dateFormatStr.
     */
    private String getFormat(String str) {
        String result;
        if (str.equals("SPACE")) result = " $";
        else if (str.equals("CLEAR") || str.equals("CLEAR ALL") || str.equals(""))
            result = "";
        else result = str + "$";

        return result;
    }

    //Convert a spinner token into its current date-time text
    private String convertDateTime(String dateStr) {
        String result;
        // Only SPACE, CLEAR, CLEAR ALL and the empty entry are handled by hand; every other
        // string, whether a single token or a full saved pattern, goes to SimpleDateFormat.
        if (dateStr.equals("SPACE")) {
            result = " ";
        } else if (dateStr.equals("CLEAR") || dateStr.equals("")) {
            result = "";
        } else if (dateStr.equals("CLEAR ALL")) {
            // CLEAR ALL also resets every spinner to its empty entry; the spinners whose selection
            // changes then report position 0 through the shared listener, which empties their
            // slots in turn.
            AllClear();
            result = "";
        } else {
            // Locale.US fixes the language of names: "EEEE" gives an English weekday name such as
            // "Monday" and "MMM" a short English month.
            SimpleDateFormat curDf = new SimpleDateFormat(dateStr, Locale.US);
            result = curDf.format(new Date());
        }
        return result;
    }

    //Get all Spinner form selected view
    private ArrayList<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            if (v instanceof Spinner) {
                viewArrayList.add(v);
            }
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> viewArrayList = getAllChildren(child);
            result.addAll(viewArrayList);
        }
        return result;
    }

    //Clear all selected spinner items
    private void AllClear() {
        // Position 0 is the empty "" entry, which getFormat and convertDateTime both turn into an
        // empty slot.
        datetimeCommonLayoutBinding.Vspinner1.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner2.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner3.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner4.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner5.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner6.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner7.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner8.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner9.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner10.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner11.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner12.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner13.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner14.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner15.setSelection(0);
        datetimeCommonLayoutBinding.Vspinner16.setSelection(0);

    }


    /**
     * Skips the default back handling; the screen closes only through the finish() calls that
     * adsshow and the ad callbacks make.
     */
    @Override
    public void onBackPressed() {
        adsshow();
    }

    //Interstitial Ads Call CODE

    private InterstitialAd mInterstitialAd;

    /**
     * Counts back presses under three_times_Ads. From 0, the first press puts 1 and finishes, the
     * second puts 2 and finishes, and the third takes the ad path and resets the counter to 0.
     */
    public void adsshow() {
        int three_times_ads = SP.getInt(this, "three_times_Ads", 0);
        if (three_times_ads == 2) {
            // The ad path applies only when a connection is reported and APP_PURCHASE is false;
            // otherwise the screen finishes at once.
            if (NetworkStatus.getConnectivityStatus(this)) {
                if (!SP.getBool(this, "APP_PURCHASE", false)) {
                    // Starts the ad load, shows CPD's dialog, then arms a seven-second fallback;
                    // whichever comes first, the loaded ad or the timer, calls showInterstitial.
                    createInterstitialAd();
                    CPD.ShowDialog(this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //calling function to show interstitial ad;
                            showInterstitial();
                        }
                    }, 7000);
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // The reset to 0 happens on every branch of the ad path, including the ones that
            // finish without an ad.
            SP.putInt(this, "three_times_Ads", 0);
        } else {
            three_times_ads = three_times_ads + 1;
            SP.putInt(this, "three_times_Ads", three_times_ads);
            finish();
        }

    }

    /**
     * With no loaded ad, as when the timer fires before loading finishes or after a failed load,
     * it dismisses CPD's dialog and finishes so the user is not left waiting.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SettingActivity.this);
        } else {
            CPD.DismissDialog();
            finish();
        }
    }

    /**
     * Loads the interstitial under the third_Click_Back_FS unit id; each callback path ends in
     * finish().
     */
    private void createInterstitialAd() {
        // Load the back-press interstitial and show it as soon as it is ready
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(SettingActivity.this, getString(R.string.third_Click_Back_FS), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Each full-screen callback closes the screen: a dismissed or failed ad also
                // clears mInterstitialAd, and a shown ad dismisses CPD's dialog first.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.e("TAGADDD", "onAdDismissedFullScreenContent: ");
                        mInterstitialAd = null;
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e("TAGADDD", "onAdFailedToShowFullScreenContent: ");
                        CPD.DismissDialog();
                        mInterstitialAd = null;
                        finish();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.e("TAGADDD", "onAdShowedFullScreenContent: ");
                        CPD.DismissDialog();
                        finish();
                    }
                });
                // Cancels the pending seven-second fallback so showInterstitial is not called a
                // second time after the ad is shown here.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // If the fallback already ran and the activity has since been destroyed, the late
                // ad is kept from being shown.
                if (!isDestroyed()) {
                    showInterstitial();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves mInterstitialAd null, so when the fallback timer fires
                // showInterstitial finishes without an ad.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Requests the screen's own banner under the same conditions as the sheets: a connection
     * reported and APP_PURCHASE false.
     */
    private void showbottomads() {
        if(NetworkStatus.getConnectivityStatus(SettingActivity.this)) {

            if (!SP.getBool(SettingActivity.this, "APP_PURCHASE", false)) {
                AdaptiveBannerAds.bannerAds(SettingActivity.this,  binding.adViewContainer,getString(R.string.Details_banner_ads));
            }
        }
    }

    /**
     * Runs on every resume, such as a return from the purchase screen, so the purchase and
     * connection checks are made again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showbottomads();
    }
}
