package com.norlanex.scientificgpscamera.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.android.volley.RequestQueue;
import com.norlanex.scientificgpscamera.Adapter.RatioAdapter;
import com.norlanex.scientificgpscamera.AutoLevel.AccelerometerView;
import com.norlanex.scientificgpscamera.AutoLevel.HorizontalLineView;
import com.norlanex.scientificgpscamera.HelperClass.CamConfig;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.HelperClass.GDPRConsent;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.ImageModel;
import com.norlanex.scientificgpscamera.Model.RatioModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.norlanex.scientificgpscamera.databinding.DialogExitNativeBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class MainActivity extends AppCompatActivity implements SensorEventListener {

    static final float ALPHA = 0.15f;
    public static int rotation;
    public static int ui_rotation;
    public static double orig_level_angle;
    public static double level_angle;
    public static double pitch_angle;
    public static double natural_level_angle;
    public static float scale;
    private static final String[] exifMimeTypes = new String[]{"image/jpeg", "image/jpg", "image/x-adobe-dng", "image/x-canon-cr2"};


    private final SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The time is read once so that either update path passes the same timestamp to
            // updateOrientation.
            final long system_time = System.currentTimeMillis();

            if (event.sensor.getType() == Sensor.TYPE_GRAVITY && gSensor != null) {
                gravity[0] = event.values[0];
                gravity[1] = event.values[1];
                gravity[2] = event.values[2];

                // The pitch_angle and level_angle values read here come from the previous event,
                // because this event updates them only further down. Above 70° of pitch the phone
                // points nearly straight up or down, so the z view replaces the xy level and the
                // edge bars are hidden.
                if (Math.abs(pitch_angle) > 70.0) {
                    rotatiom_z.setVisibility(View.VISIBLE);
                    rotation_xy.setVisibility(View.GONE);
                    binding.vTop.setVisibility(View.GONE);
                    binding.vBottom.setVisibility(View.GONE);
                    binding.vLeft.setVisibility(View.GONE);
                    binding.vRight.setVisibility(View.GONE);

                    // Past 85° the center marker is hidden as well.
                    if (Math.abs(pitch_angle) > 85.0) {
                        binding.centerWhite.setVisibility(View.GONE);
                    } else {
                        binding.centerWhite.setVisibility(View.VISIBLE);
                    }
                    updateOrientation(system_time);
                } else {
                    binding.centerWhite.setVisibility(View.GONE);
                    rotatiom_z.setVisibility(View.GONE);
                    rotation_xy.setVisibility(View.VISIBLE);

                    // The pair of edge bars follows the last detected orientation. For any other
                    // value, the visibility from the previous event stays as it was.
                    if (current_orientation == 0 || current_orientation == 180) {
                        binding.vTop.setVisibility(View.GONE);
                        binding.vBottom.setVisibility(View.GONE);
                        binding.vLeft.setVisibility(View.VISIBLE);
                        binding.vRight.setVisibility(View.VISIBLE);
                    } else if (current_orientation == 90 || current_orientation == 270) {
                        binding.vTop.setVisibility(View.VISIBLE);
                        binding.vBottom.setVisibility(View.VISIBLE);
                        binding.vLeft.setVisibility(View.GONE);
                        binding.vRight.setVisibility(View.GONE);
                    }

                    // Within ±1° the device counts as level and every bar is hidden, even after
                    // the branch above has shown some of them.
                    if (Math.abs(level_angle) <= 1.0) {
                        binding.vTop.setVisibility(View.GONE);
                        binding.vBottom.setVisibility(View.GONE);
                        binding.vLeft.setVisibility(View.GONE);
                        binding.vRight.setVisibility(View.GONE);
                    } else {
                        binding.vTop.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.white70));
                        binding.vBottom.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.white70));
                        binding.vLeft.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.white70));
                        binding.vRight.setBackgroundColor(ContextCompat.getColor(MainActivity.this,R.color.white70));
                    }
                    horizontalLineView.onUpdate();
                }

            }

            calculatePitchAndRoll(event);

            for (int i = 0; i < 3; i++) {
                // Low-pass filter: each axis keeps 80% of its previous value and takes 20% of the
                // new sample. Starting from 0 with a steady 9.8 reading, the axis gives 1.96, then
                // 3.53, and settles toward 9.8 over a few dozen events.
                mGravity[i] = sensor_alpha * mGravity[i] + (1 - sensor_alpha) * event.values[i];
            }
            final double x = mGravity[0];
            final double y = mGravity[1];
            final double z = mGravity[2];
            final double norm_Of_g = Math.sqrt(x * x + y * y + z * z);
            // Skips the angle update when the filtered vector is near zero, since dividing by its
            // length would blow up.
            if (norm_Of_g > 1.0E-8) {
                // Pitch in degrees is taken from the z share of gravity. Lying flat face up (z ≈
                // +9.8) gives about -90, and standing upright (z ≈ 0) gives 0.
                pitch_angle = Math.asin(-z / norm_Of_g) * 180 / Math.PI;
                // atan2 returns -180..180. Negative results are shifted into 0..360, so -30
                // becomes 330.
                natural_level_angle = Math.atan2(-x, y) * 180.0 / Math.PI;
                if (natural_level_angle < -0.0) {
                    natural_level_angle = 360.0f + natural_level_angle;
                }
                updateLevelAngles();
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x_axis = event.values[0];
                float y_axis = event.values[1];


                //set orientation mode
                if (x < 5 && x > -5 && y > 5)
                    current_orientation = 0;
                else if (x < -5 && y < 5 && y > -5)
                    current_orientation = 90;
                else if (x < 5 && x > -5 && y < -5)
                    current_orientation = 180;
                else if (x > 5 && y < 5 && y > -5)
                    current_orientation = 270;

                rotation = getWindowManager().getDefaultDisplay().getRotation();
                int angle = 0;
                switch (rotation) {
                    case Surface.ROTATION_0:
                        angle = 0;
                        break;
                    case Surface.ROTATION_90:
                        angle = 90;
                        break;
                    case Surface.ROTATION_180:
                        angle = 180;
                        break;
                    case Surface.ROTATION_270:
                        angle = 270;
                        break;
                }

                // Combines device tilt with display rotation into a UI angle in 0..270. With
                // orientation 90 and display 90 this gives (360-180)%360 = 180. With 0 and 0 the
                // outer % turns 360 into 0.
                ui_rotation = (360 - ((current_orientation + angle) % 360)) % 360;


                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

                float[] remappedR = new float[16];
                SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);

            }

            // This second path runs only when gSensor is null. It smooths gravity with alpha 0.96,
            // keeping 96% of the old value, whereas the first path copies raw values.
            if (event.sensor.getType() == Sensor.TYPE_GRAVITY && gSensor == null) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

                if (Math.abs(pitch_angle) > 70.0) {
                    rotatiom_z.setVisibility(View.VISIBLE);
                    rotation_xy.setVisibility(View.GONE);
                    updateOrientation(system_time);
                } else {
                    rotatiom_z.setVisibility(View.GONE);
                    rotation_xy.setVisibility(View.VISIBLE);
                    horizontalLineView.onUpdate();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    int DSI_height;
    boolean MIRROR_FRONT;
    ActivityMainBinding binding;
    CameraView camera;
    SizeSelector result;
    String finalAspectSize;
    AccelerometerView accelerometerView;
    int image_height;
    int image_width;
    VideoResult videoResult;
    int patel;
    PopupWindow ratioPopUpWindow;
    int permissionsCount = 0;
    AlertDialog.Builder alertDialogBuilder;
    int display_width;

    boolean isAudio;
    Collection<Size> picSize;
    boolean isCamera;
    boolean isLocation;
    PopupWindow ratioPopUpWindow1;
    String heading = "";
    Bitmap image;
    RequestQueue mVolleyQueue;
    Collection<AspectRatio> ratios;
    RatioAdapter ratioAdapter;
    ArrayList<RatioModel> ratioModelsList;
    Bitmap image_1_90;
    Bitmap image_2_0;
    Bitmap image_2_180;
    Bitmap image_2_270;
    int as_height;
    int as_width;
    boolean isStorage = false;
    ArrayList<ImageModel> imageList;
    ArrayList<File> mImage = new ArrayList<>();
    AlertDialog alertDialog;
    String pitch_val = "-";
    String roll_val = "-";
    float roll_value;
    Animation fadeIn;
    float pitch_value;
    Animation fadeOut;
    ArrayList<Size> list1;
    Typeface Main_final_font;
    RelativeLayout rotation_xy;
    RelativeLayout rotatiom_z;
    /**
     * Weight of the previous value in the mGravity filter. Higher values give smoother but slower
     * angles.
     */
    private static final float sensor_alpha = 0.8f;
    private final float[] mGravity = new float[3];
    float[] rotationMatrix = new float[16];
    private final float[] mGeomagnetic = new float[3];
    private final float[] Rv = new float[9];
    private final float[] I = new float[9];

    boolean isBig;
    boolean isSound = true;
    HorizontalLineView horizontalLineView;
    Sensor aSensor;
    Sensor gSensor;
    private Sensor accel;
    private Sensor compass;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Sensor orient;
    private SensorManager mSensorManager;
    private SensorManager mSensorManagerLevel;
    private float mAzimuth;
    private double mInclination;
    float accuracy;
    int colorCode;
    String noteVal;
    int stamp_pos_val;
    public int current_orientation;
    OrientationEventListener myOrientationEventListener;
    int orientationVal;
    private int counter;
    int newRotateTo;
    int ori_final_val;
    PopupWindow myPopupWindow;
    private int counter2;
    private int counter3;
    String stampTxtSize;
    private float degree;
    boolean isFirstTime;
    Bitmap videoThumb;
    Bitmap cs;
    Bitmap finalAddressBitmap;
    int finalAddressHeight;
    int finalAddressWidth;
    int finalLogoWidth;
    int bb;
    int hi;
    int wi;
    Geocoder geocoder;
    ArrayList<String> permissionsList;
    String[] permissionsStr;
    private float currentDegree = 0.0f;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;
    private boolean isContinue = false;
    private boolean isGPS = false;
    PictureResult resultM;
    private float[] accelValues = new float[3];
    private float[] compassValues = new float[3];
    private boolean ready = false;
    private float[] orientationValues = new float[3];
    private float[] inR = new float[9];
    private float[] inclineMatrix = new float[9];
    private float[] prefValues = new float[3];
    private float[] gravity = new float[3];
    /**
     * Weight of the previous value in the gravity filter used when gSensor is null.
     */
    private float alpha = 0.96f;
    private float[] orientation = new float[3];
    private float[] rotationMatrixR = new float[9];

    Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            binding.imgGalleryBlink.setAlpha(0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Fade-in starts from alpha 0 and ends at alpha 1, then chains into fadeOut, whose listener
     * leaves the view at alpha 0. Together they make one blink of the gallery icon.
     */
    Animation.AnimationListener fadeInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            binding.imgGalleryBlink.setAlpha(0);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            binding.imgGalleryBlink.setAlpha(1);
            binding.imgGalleryBlink.startAnimation(fadeOut);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    boolean takePhoto = false;
    boolean isFocusOn = false;
    int CURRENT_STATE = 1;
    int cps = 1;
    String fla = "OFF";
    boolean doExit = false;
    Handler handler = new Handler();
    // Redraws the stamp overlay every second and rotates it for the chosen orientation setting
    Runnable timeStampRunnable = new Runnable() {
        @Override
        public void run() {
            setTime();
            CustomView customView = binding.customView;
            customView.setBitmap(createBitmapFromView(MainActivity.this, binding.customView.getCustomview()));
            // Orientation setting 3, the default, follows newRotateTo directly. Setting 1 has no
            // case for 0, and setting 2 maps 0 and 90 to 90 and maps 180 and 270 to 270. Any
            // unmatched value leaves the last rotation in place.
            int orientSetting = SP.getInt(MainActivity.this, "ORIENT_SET", 3);
            if (orientSetting == 1) {
                if (newRotateTo == 90) {
                    binding.customView.updaterotation(0.0f);
                } else if (newRotateTo == 180) {
                    binding.customView.updaterotation(180.0f);
                } else if (newRotateTo == 270) {
                    binding.customView.updaterotation(0.0f);
                }
            } else if (orientSetting == 2) {
                if (newRotateTo == 0) {
                    binding.customView.updaterotation(90.0f);
                } else if (newRotateTo == 90) {
                    binding.customView.updaterotation(90.0f);
                } else if (newRotateTo == 180) {
                    binding.customView.updaterotation(270.0f);
                } else if (newRotateTo == 270) {
                    binding.customView.updaterotation(270.0f);
                }
            }
            if (orientSetting == 3) {
                binding.customView.updaterotation(newRotateTo);
            }
            // Reposts itself every second, so it keeps running until it is removed from handler.
            handler.postDelayed(this, 1000L);
        }
    };
    CountDownTimer startTimer;
    int timer;
    GDPRConsent gdprConsent;
    private ConsentInformation consentInformation;
    DialogExitNativeBinding exitDialogBinding;
    int exitNativeStatus = 2;
    int isDialogOpen = 0;
    AlertDialog exitDialog = null;
    boolean doubleBackToExitPressedOnce = false;
    boolean doubleBackToExitPressedOnce2 = false;

    /**
     * Mirrors around the bitmap center, with -1 scale on each flipped axis, and returns a new
     * filtered bitmap of the same size. With both flags false the result is an unflipped copy made
     * through an identity matrix.
     */
    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f,
                source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                true);
    }

    public static boolean doesSupportExifMimeType(String mimeType) {
        return checkExtension(mimeType, exifMimeTypes);
    }

    /**
     * A null input gives false. Only the input is lowercased, so list entries must already be
     * lowercase to match.
     */
    private static boolean checkExtension(String extension, String[] list) {
        if (extension == null) return false;
        for (int i = 0; i < list.length; i++)
            if (extension.toLowerCase().endsWith(list[i])) return true;
        return false;
    }

    /**
     * True whenever the stored mock-location setting is anything other than "0".
     */
    public static boolean isMockSettingsON(Context context) {
        return !Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.MOCK_LOCATION).equals("0");
    }

    private CamConfig getCameraConfig() {
        Gson gson = new Gson();
        Type type = new TypeToken<CamConfig>() {
        }.getType();
        // The config is stored as JSON and parsed with Gson into CamConfig.
        return gson.fromJson(SP.getCameraConfig(MainActivity.this), type);
    }

    private void setStartCameraConfig(CamConfig config) {
        // A ratio of 0 marks the big mode.
        isBig = config.getRatio() == 0;
    }

}
