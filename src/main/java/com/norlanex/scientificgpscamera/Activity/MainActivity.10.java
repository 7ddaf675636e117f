package com.norlanex.scientificgpscamera.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.norlanex.scientificgpscamera.AdsUtils;
import com.norlanex.scientificgpscamera.HelperClass.GpsUtils;
import com.norlanex.scientificgpscamera.HelperClass.MediaLoader;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.bumptech.glide.Glide;

public class MainActivity extends AppCompatActivity implements SensorEventListener {
    ActivityMainBinding binding;
    int isDialogOpen = 0;
    AlertDialog exitDialog = null;
    AlertDialog.Builder alertDialogBuilder;
    boolean doExit = false;
    boolean isCamera,isLocation,isAudio;
    boolean isStorage=false;
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    private boolean isGPS =false;
    int newRotateTo;
    int ori_final_val;
    int stamp_pos_val;

    private void loadCollectionThumbNew() {
        // The gallery thumbnail is only loaded once every permission is granted
        if (isCamera && isLocation && isAudio && isStorage) {
            // SDK 24 itself takes the MediaLoader path.
            if (Build.VERSION.SDK_INT > 24) {
                getImageFromGalleryNUp();
            } else {
                MediaLoader.Companion.getAllImages11(this, images -> {
                    // An empty gallery clears the thumbnail instead of leaving an old image.
                    if (images.isEmpty()) {
                        binding.imgGallery.setImageBitmap(null);
                    } else {
                        Glide.with(this).load(images.get(0).uri).into(binding.imgGallery);
                    }
                    // The callback is a Kotlin function returning Unit, so the Java lambda must
                    // return null.
                    return null;
                });
            }
        }
    }

    private void startFullScreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With immersive sticky mode, a swipe shows the bars only briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            // The dialog is built once and reused. On dismissal, doExit decides between finishing
            // the activity and calling refreshNative.
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit).setCancelable(true).setOnDismissListener(dialog -> {
                if (doExit) {
                    finish();
                } else {
                    refreshNative();
                }
            }).create();
        } else {
            exitDialog.show();
        }
        if (!AdsUtils.Companion.getAdLoaded()) refreshNative();
    }

    private void onPermissionGranted() {
        if (NetworkStatus.getConnectivityStatus(this)) {
            if (!isMockSettingsON(this)) {
                // Both coordinates at 0.0 means no fix yet, and only then is the user asked to
                // turn on GPS.
                if (wayLatitude==0.0&&wayLongitude==0.0){
                    new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
                        @Override
                        public void gpsStatus(boolean isGPSEnable) {
                            isGPS = isGPSEnable;
                        }
                    });
                }
            }

        } else {
            alertDialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialogThankYou);
            alertDialogBuilder.setTitle(getResources().getString(R.string.no_internet));
            alertDialogBuilder
                    .setMessage(getResources().getString(R.string.turn_internet_message));
            // The dialog can't be cancelled, so the OK button is the only path that resets
            // isDialogOpen.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string._ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    isDialogOpen = 0;
                    alertDialogBuilder.create().dismiss();
                }
            });
            // isDialogOpen keeps repeated calls from stacking several no-internet dialogs.
            if (isDialogOpen == 0) {
                alertDialogBuilder.create().show();
                isDialogOpen = 1;
            }
        }
    }

    /**
     * Back presses are consumed and do nothing.
     */
    @Override
    public void onBackPressed() {
    }

    int display_width;

    private void getDisplayWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        display_width = displayMetrics.widthPixels;
    }

    private class OrientationListener extends OrientationEventListener {
        /**
         * ROTATION_O is 1, not 0, so it differs from the starting rotation of 0 and the first
         * upright reading still calls changeOrientation.
         */
        final int ROTATION_O = 1;
        final int ROTATION_90 = 90;
        final int ROTATION_180 = 180;
        final int ROTATION_270 = 270;

        private int rotation = 0;

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings below 35 or above 325, and ORIENTATION_UNKNOWN (-1) when the device lies
            // flat, fall to the upright branch. That branch runs only when rotation is not already
            // ROTATION_O, so it fires once per change.
            if (((orientation >= 35 && orientation <= 325)) || rotation == ROTATION_O) {
                // The bands 145-215, 55-125 and 235-305 leave gaps, so a reading of, say, 130
                // keeps the previous rotation. Each branch also checks that rotation differs, so
                // changeOrientation runs only when the band changes.
                if ((orientation > 145 && orientation < 215) && (rotation != ROTATION_180)) {
                    rotation = ROTATION_180;
                    newRotateTo = 180;
                    if (ori_final_val == 1) {
                        newRotateTo = 180;
                    } else if (ori_final_val == 2 && newRotateTo == 180) {
                        newRotateTo = 270;
                        stamp_pos_val = 2700;
                    }

                    stamp_pos_val = 808;
                    changeOrientation();
                } else if ((orientation > 55 && orientation < 125) && (rotation != ROTATION_270)) {
                    rotation = ROTATION_270;
                    newRotateTo = 270;
                    // With ori_final_val 1, both sideways bands give newRotateTo 0. With
                    // ori_final_val 2, upright gives 90 and this band keeps 270.
                    if (ori_final_val == 1) {
                        if (newRotateTo == 270) {
                            newRotateTo = 0;
                            stamp_pos_val = 270;
                        }
                    } else if (ori_final_val == 2) {
                        newRotateTo = 270;
                        stamp_pos_val = 27;
                    }
                    changeOrientation();
                } else if ((orientation > 235 && orientation < 305) && (rotation != ROTATION_90)) {
                    rotation = ROTATION_90;
                    newRotateTo = 90;
                    stamp_pos_val = 19000;
                    if (ori_final_val == 1) {
                        if (newRotateTo == 90) {
                            newRotateTo = 0;
                            stamp_pos_val = 1980;
                        }
                    } else if (ori_final_val == 2 && newRotateTo == 90) {
                        stamp_pos_val = 122;
                    }
                    changeOrientation();
                }
            } else {
                // Device held near upright
                rotation = ROTATION_O;
                newRotateTo = 0;
                if (ori_final_val == 2 && newRotateTo == 0) {
                    newRotateTo = 90;
                    stamp_pos_val = 900;
                }
                changeOrientation();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    public class SingleMediaScanner implements
            MediaScannerConnection.MediaScannerConnectionClient {

        private Context context;
        private MediaScannerConnection mMs;
        private String mFilePath;

        /**
         * Connects as soon as it is built, and the scan waits for the connection callback.
         */
        public SingleMediaScanner(Context context, String f) {
            this.context = context;
            mFilePath = f;
            mMs = new MediaScannerConnection(context, this);
            mMs.connect();
        }

        public void onMediaScannerConnected() {
            mMs.scanFile(mFilePath, null);
        }

        /**
         * uri is null if the file could not be scanned, and it is passed on as is.
         */
        public void onScanCompleted(String path, Uri uri) {
            openGallery(uri);
            mMs.disconnect();
        }
    }
}
