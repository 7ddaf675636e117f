package com.norlanex.scientificgpscamera.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.location.Geocoder;
import android.location.Location;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.EGM96;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.HelperClass.Utils;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.norlanex.scientificgpscamera.databinding.LattitudSettingBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import java.io.File;
import java.util.Locale;

/**
 * Camera screen with photo and video capture, a settings sheet that picks which stamp fields are
 * shown, and location callbacks that refresh the stamp values.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {
    ActivityMainBinding binding;

    //camera
    CameraView camera;
    /**
     * Capture mode: 1 is picture and 2 is video. It is set only by the photo and video toggles,
     * and imgVideoCaptureCode branches on it.
     */
    int CURRENT_STATE = 1;
    boolean takePhoto = false;
    /**
     * Only the exact string "ON" has an effect. It turns the flash to TORCH just before a picture
     * is taken.
     */
    String fla = "OFF";
    SizeSelector result;

    RequestQueue mVolleyQueue;
    int colorCode;
    Typeface Main_final_font;
    String stampTxtSize;
    PopupWindow ratioPopUpWindow;
    PopupWindow ratioPopUpWindow1;
    /**
     * Used to re-enable the capture button after recording starts. imgVideoCaptureCode declares
     * its own local Handler for the blink.
     */
    Handler handler = new Handler();

    //location
    float accuracy;
    Geocoder geocoder;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Stays 0.0 until the first non-null location arrives.
     */
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;
    /**
     * While false, the location callback unregisters itself after its first non-null fix, so only
     * one fix is taken.
     */
    private boolean isContinue = false;


    public void btnClickEvents() {
        binding.txtPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.txtPhotos.setVisibility(View.GONE);
                binding.txtCurrentState.setText(getString(R.string.photo));
                binding.txtVideos.setVisibility(View.VISIBLE);
                binding.camera.setMode(Mode.PICTURE);
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);
                CURRENT_STATE = 1;
                // Recording hides the action bar, so switching back to photo mode shows it again.
                if (binding.rlActionBar.getVisibility() == View.GONE) {
                    binding.rlActionBar.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.imgPicVidCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgVideoCaptureCode();
            }
        });

        //open setting Dialog
        binding.rlStampVisibleSetting.setOnClickListener(new SingleClickListener() {
            @Override

            public void performClick(View v) {
                // The sheet opens fully expanded, and a tap outside it cancels it.
                final BottomSheetDialog sheetDialog = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetStyle);
                final LattitudSettingBinding lattSettingBinding = LattitudSettingBinding.inflate(getLayoutInflater());
                sheetDialog.setContentView(lattSettingBinding.getRoot());
                sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetDialog.setCanceledOnTouchOutside(true);
                sheetDialog.show();

                lattSettingBinding.included.txtActionbar.setText(R.string.stamp);
                lattSettingBinding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                lattSettingBinding.included.selectActionbar.setImageResource(R.drawable.ic_done);
                // The banner loads only when the device is online and the "APP_PURCHASE" flag is
                // false.
                if (NetworkStatus.getConnectivityStatus(MainActivity.this)) {
                    if (!SP.getBool(MainActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(MainActivity.this, lattSettingBinding.adViewContainer, getString(R.string.Camera_banner_ads));
                    }
                }
                // Defaults when nothing is saved: latitude, longitude, elevation, accuracy, pitch,
                // date and time are on; azimuth and note are off. The key strings, including
                // "LATTITUDE" and "AZZIMUTH", must match the ones used when saving below.
                if (SP.getBool(MainActivity.this, "LATTITUDE", true)) {
                    lattSettingBinding.switchLatt.setChecked(true);
                } else {
                    lattSettingBinding.switchLatt.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "LONGITUDE", true)) {
                    lattSettingBinding.switchLong.setChecked(true);
                } else {
                    lattSettingBinding.switchLong.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "ELEVATION", true)) {
                    lattSettingBinding.switchElev.setChecked(true);
                } else {
                    lattSettingBinding.switchElev.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "ACCURACY", true)) {
                    lattSettingBinding.switchAccu.setChecked(true);
                } else {
                    lattSettingBinding.switchAccu.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "AZZIMUTH", false)) {
                    lattSettingBinding.switchAzzi.setChecked(true);
                } else {
                    lattSettingBinding.switchAzzi.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "PITCH", true)) {
                    lattSettingBinding.switchPich.setChecked(true);
                } else {
                    lattSettingBinding.switchPich.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "DATE", true)) {
                    lattSettingBinding.switchDate.setChecked(true);
                } else {
                    lattSettingBinding.switchDate.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "TIME", true)) {
                    lattSettingBinding.switchTime.setChecked(true);
                } else {
                    lattSettingBinding.switchTime.setChecked(false);
                }
                if (SP.getBool(MainActivity.this, "NOTE", false)) {
                    lattSettingBinding.switchNote.setChecked(true);
                } else {
                    lattSettingBinding.switchNote.setChecked(false);
                }

                // Tapping a row toggles its switch. Nothing is saved until the done button is
                // pressed.
                lattSettingBinding.rlLattitude.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchLatt.isChecked()) {
                            lattSettingBinding.switchLatt.setChecked(false);
                        } else {
                            lattSettingBinding.switchLatt.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlLongitude.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchLong.isChecked()) {
                            lattSettingBinding.switchLong.setChecked(false);
                        } else {
                            lattSettingBinding.switchLong.setChecked(true);
                        }
                    }
                });
                lattSettingBinding.rlElevation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchElev.isChecked()) {
                            lattSettingBinding.switchElev.setChecked(false);

                        } else {
                            lattSettingBinding.switchElev.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlAccuracy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchAccu.isChecked()) {
                            lattSettingBinding.switchAccu.setChecked(false);

                        } else {
                            lattSettingBinding.switchAccu.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlAzimuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchAzzi.isChecked()) {
                            lattSettingBinding.switchAzzi.setChecked(false);

                        } else {
                            lattSettingBinding.switchAzzi.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlPitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchPich.isChecked()) {
                            lattSettingBinding.switchPich.setChecked(false);

                        } else {
                            lattSettingBinding.switchPich.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchDate.isChecked()) {
                            lattSettingBinding.switchDate.setChecked(false);

                        } else {
                            lattSettingBinding.switchDate.setChecked(true);

                        }
                    }
                });
                lattSettingBinding.rlTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchTime.isChecked()) {
                            lattSettingBinding.switchTime.setChecked(false);

                        } else {
                            lattSettingBinding.switchTime.setChecked(true);

                        }
                    }
                });

                lattSettingBinding.rlNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lattSettingBinding.switchNote.isChecked()) {
                            lattSettingBinding.switchNote.setChecked(false);

                        } else {
                            lattSettingBinding.switchNote.setChecked(true);

                        }
                    }
                });

                // Cancel only dismisses the sheet, so switch changes made in it are dropped.
                lattSettingBinding.included.rlCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        sheetDialog.dismiss();
                    }
                });
                lattSettingBinding.included.rlSelect.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        // with nothing selected, fall back to showing date and time
                        if (!lattSettingBinding.switchLatt.isChecked() &&
                                !lattSettingBinding.switchLong.isChecked() &&
                                !lattSettingBinding.switchElev.isChecked() &&
                                !lattSettingBinding.switchAccu.isChecked() &&
                                !lattSettingBinding.switchAzzi.isChecked() &&
                                !lattSettingBinding.switchPich.isChecked() &&
                                !lattSettingBinding.switchDate.isChecked() &&
                                !lattSettingBinding.switchTime.isChecked() &&
                                !lattSettingBinding.switchNote.isChecked()) {
                            lattSettingBinding.switchDate.setChecked(true);
                            lattSettingBinding.switchTime.setChecked(true);
                        }
                        // This runs after the fallback above, so at least date and time are stored
                        // as on.
                        SP.putBool(MainActivity.this, "LATTITUDE", lattSettingBinding.switchLatt.isChecked());
                        SP.putBool(MainActivity.this, "LONGITUDE", lattSettingBinding.switchLong.isChecked());
                        SP.putBool(MainActivity.this, "ELEVATION", lattSettingBinding.switchElev.isChecked());
                        SP.putBool(MainActivity.this, "ACCURACY", lattSettingBinding.switchAccu.isChecked());
                        SP.putBool(MainActivity.this, "AZZIMUTH", lattSettingBinding.switchAzzi.isChecked());
                        SP.putBool(MainActivity.this, "PITCH", lattSettingBinding.switchPich.isChecked());
                        SP.putBool(MainActivity.this, "DATE", lattSettingBinding.switchDate.isChecked());
                        SP.putBool(MainActivity.this, "TIME", lattSettingBinding.switchTime.isChecked());
                        SP.putBool(MainActivity.this, "NOTE", lattSettingBinding.switchNote.isChecked());
                        sheetDialog.dismiss();
                        // The stamp is refreshed only after all nine flags are written and the
                        // sheet is closed.
                        setValToStamp();
                    }
                });
            }
        });
        // Entering video mode leaves the action bar visible; it is hidden when recording starts.
        binding.txtVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.txtVideos.setVisibility(View.GONE);
                binding.txtCurrentState.setText(getString(R.string.video));
                binding.txtPhotos.setVisibility(View.VISIBLE);
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_recode);
                binding.camera.setMode(Mode.VIDEO);
                CURRENT_STATE = 2;
            }
        });

        binding.imgChangeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (binding.camera.getFacing()) {
                    case FRONT:
                        // This is posted before setFacing below but runs 2000 ms later. It only
                        // runs on the front-to-back switch, because the front branch restores no
                        // flash. Flash.valueOf throws IllegalArgumentException unless the stored
                        // string is exactly a Flash constant name such as "OFF".
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String flashMode = SP.getStr(MainActivity.this, "SELECT_FLASH", "OFF");

                                binding.camera.setFlash(Flash.valueOf(flashMode));
                            }
                        }, 2000);
                        binding.camera.setFacing(Facing.BACK);
                        break;
                    case BACK:
                        binding.camera.setFacing(Facing.FRONT);
                        break;
                    default:
                        break;
                }
                // Closing and re-attaching the lifecycle owner makes CameraView open again with
                // the new facing.
                binding.camera.close();
                binding.camera.setLifecycleOwner(MainActivity.this);

                // The aspect ratio is stored separately per facing, and 0 is used when none is
                // saved.
                if (binding.camera.getFacing() == Facing.FRONT) {
                    int camRatio = SP.getInt(MainActivity.this, "CAM_RATIO_FRONT", 0);
                    setCameraRatio(camRatio);
                } else {
                    int camRatio = SP.getInt(MainActivity.this, "CAM_RATIO_BACK", 0);
                    setCameraRatio(camRatio);
                }
            }
        });
        binding.rlSetting.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The first-time badge is hidden once, and the flag keeps it hidden afterwards.
                if (SP.getBool(MainActivity.this, "isFirstTimeONE", true)) {
                    binding.ivNumOne.setVisibility(View.GONE);
                    SP.putBool(MainActivity.this, "isFirstTimeONE", false);
                }
                openCameraSettingDialog();
                // The popup is shown only if openCameraSettingDialog has created it.
                if (ratioPopUpWindow1 != null) {
                    ratioPopUpWindow1.showAsDropDown(binding.rlActionBar);
                }

            }
        });

        binding.rlRatio.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The argument tells openRatioDialog which facing to use: 1 for front, 2 for back.
                if (binding.camera.getFacing() == Facing.FRONT) {
                    openRatioDialog(1);
                } else {
                    openRatioDialog(2);
                }
                if (ratioPopUpWindow != null) {
                    ratioPopUpWindow.showAsDropDown(binding.rlActionBar);
                }
            }
        });

        binding.rlCameraSeting.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        binding.rlGallery.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                openGallery();
            }
        });
        binding.rlStampsetting.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Intent intent = new Intent(MainActivity.this, StampPreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void imgVideoCaptureCode() {
        // The button icon changes on every tap, before the mode is checked.
        binding.imgPicVidCapture.setImageResource(R.drawable.ic_small_capture);
        if (CURRENT_STATE == 1) {
            // Only 3 and 5 start a countdown, of 3000 or 5000 ms. Any other stored value,
            // including the default 0, captures at once.
            int time = SP.getInt(this, "TIMER_SEC", 0);
            if (time == 3) {
                starTimer(3000);
            } else if (time == 5) {

                starTimer(5000);
            } else {
                // The blink starts 200 ms after the tap, while takePicture below is already under
                // way.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blinkAnimation();
                    }
                }, 200);
                if (fla.equals("ON")) {
                    binding.camera.setFlash(Flash.TORCH);
                }

                binding.camera.takePicture();
                Log.e("TAG", "imgVideoCaptureCode: " + binding.camera.getPictureSize());
            }
            // Set on both paths, even when only a countdown has started.
            takePhoto = true;
        } else if (CURRENT_STATE == 2) {
            // In video mode the same button both starts and stops recording.
            if (binding.camera.isTakingVideo()) {
                stopVideo();
            } else {

                binding.rlTimer.setVisibility(View.VISIBLE);
                binding.rlPhotoVideo.setVisibility(View.GONE);
                binding.cmTimer.setBase(SystemClock.elapsedRealtime());
                binding.cmTimer.start();
                binding.cmTimer.setFormat("%s");
                binding.imgChangeCamera.setVisibility(View.GONE);
                binding.imgGallery.setVisibility(View.GONE);
                binding.frmNoClick.setVisibility(View.VISIBLE);
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_stop);
                // The button stays unclickable for 1200 ms, so a quick second tap cannot reach
                // stopVideo right after recording starts.
                binding.imgPicVidCapture.setClickable(false);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.imgPicVidCapture.setClickable(true);
                    }
                }, 1200);

                if (binding.rlActionBar.getVisibility() == View.VISIBLE) {
                    binding.rlActionBar.setVisibility(View.GONE);
                }


                // Videos go to "Angle cam" under the public DCIM directory. The folder is created
                // on first use.
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString() + "/Angle cam/";

                File file = new File(path);

                //create the folder if it does not exist

                if (!file.exists()) {

                    file.mkdirs();

                }
                try {
                    // The file name is "VID_" plus todayDate() plus ".mp4". Any exception is only
                    // printed.
                    binding.camera.takeVideoSnapshot(new File(file, "VID_" + todayDate() + ".mp4"));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
    }


    /**
     * Counts calls and shows the rate dialog once. The count is read before it is incremented. For
     * example, the first three calls read 0, 1 and 2, and only the third call, which reads 2 and
     * stores 3, shows the dialog. Later calls read 3 and up and never show it again.
     */
    public void rateCount() {

        int count = SP.getInt(this, AppConstants.RATE_COUNT, 0);
        SP.putInt(this, AppConstants.RATE_COUNT, (count + 1));

        if (count == 2) {
            Utils.showRateDialog(this);
        }
    }


    /**
     * This method only creates the Volley queue and the location callback. It does not request
     * location updates itself.
     */
    private void getLatLong() {
        mVolleyQueue = Volley.newRequestQueue(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result is ignored and changes no state.
                if (locationResult == null) {
                    return;
                }
                // Every location in a batch is handled in order, so the last one is left in
                // wayLatitude and wayLongitude. Each one sends its own elevation request. For
                // example, a batch of three fixes makes three elevation calls.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        callElevationApi(wayLatitude, wayLongitude);
                        accuracy = location.getAccuracy();
                        // The accuracy is passed on in the same order in which it is stored.
                        newAccuracy(accuracy);
                        // Initialize EGM96 model
                        EGM96.getInstance().loadGrid(location, MainActivity.this);
                        newLatLong(wayLatitude, wayLongitude);
                        // The elevation shown comes from the stored "PREVIEW_ELEVATION" value, not
                        // from this fix. It is "0.00" when nothing is stored.
                        String mean_elevation = SP.getStr(MainActivity.this, "PREVIEW_ELEVATION", "0.00");
                        binding.customView.updateElevation(mean_elevation, colorCode, Main_final_font, stampTxtSize);

                        geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                        // Updates are removed after the first non-null fix when isContinue is
                        // false, but the rest of the current batch is still processed.
                        if (!isContinue && mFusedLocationClient != null) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };
    }

}
