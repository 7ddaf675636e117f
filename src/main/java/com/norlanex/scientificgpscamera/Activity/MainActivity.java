/*
 * Runs the camera screen. It shows a CameraView preview and reads the accelerometer, magnetometer,
 * orientation and gravity sensors to fill the pitch, roll, heading and level overlays. It follows
 * fused location updates to fill coordinates, accuracy and an elevation fetched over the network
 * into a stamp view. Every setting passes through SP preferences, which this screen, its popups
 * and the preview strings for other screens all share. A one-second runnable renders the stamp
 * into a bitmap, and OrientationListener sets newRotateTo and stamp_pos_val, which decide how that
 * bitmap is turned on screen and on the photo. When a picture arrives, onPictureTaken scales the
 * stamp by the ratio of photo size to preview size, draws it onto the photo with
 * finalCombineImage, and saveImageToGallery writes a JPEG, copies the capture's EXIF and adds the
 * last position as GPS tags.
 */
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
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.FontUtils;
import com.norlanex.scientificgpscamera.HelperClass.HelperClass;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.Model.FontsData;
import com.norlanex.scientificgpscamera.databinding.CameraSettingLayoutBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import android.view.animation.RotateAnimation;
import com.otaliastudios.cameraview.controls.Grid;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.SizeSelectors;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.location.Location;
import android.os.Environment;
import android.os.SystemClock;
import com.android.volley.toolbox.Volley;
import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.EGM96;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.HelperClass.Utils;
import com.norlanex.scientificgpscamera.databinding.LattitudSettingBinding;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.otaliastudios.cameraview.controls.Mode;
import java.util.Locale;
import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norlanex.scientificgpscamera.HelperClass.CommonCoordinates;
import java.io.IOException;
import java.security.AccessController;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norlanex.scientificgpscamera.AdsUtils;
import com.norlanex.scientificgpscamera.HelperClass.OnImageClickListener;
import com.norlanex.scientificgpscamera.databinding.CentralPointLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.OrientationLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.PopRatioLayoutBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.animation.AnimationUtils;
import com.norlanex.scientificgpscamera.HelperClass.ExifUtil;
import java.text.DateFormat;
import java.util.Calendar;
import com.norlanex.scientificgpscamera.HelperClass.GpsUtils;
import com.norlanex.scientificgpscamera.HelperClass.MediaLoader;

/**
 * Camera screen that drives the preview, the text stamp, the level indicator and capture through
 * on-screen controls or the volume keys. It listens to the accelerometer, magnetic and orientation
 * sensors itself, and to the accelerometer and gravity sensors through accelerometerListener.
 * <p>
 * Camera screen that listens to accelerometer and magnetometer events. It derives heading, pitch
 * and roll, shows them in labels and the stamp overlay, and stores preview strings through SP.
 * <p>
 * Camera screen. It offers up to four picture ratios and stamps the overlay from customView onto
 * each photo before saving, with the stamp rotated to match the device and stamp settings.
 * <p>
 * Camera screen with photo and video capture, a settings sheet that picks which stamp fields are
 * shown, and location callbacks that refresh the stamp values.
 * <p>
 * The camera screen with angle overlays, popups for ratio, orientation and center point, an exit
 * dialog and saving of captures.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Weight used only by lowPass. For example, a stored value of 10 and an input of 20 give 10 +
     * 0.15 × (20 − 10) = 11.5 after one call.
     */
    static final float ALPHA = 0.15f;
    /**
     * Holds the last display rotation read in accelerometerListener as a Surface.ROTATION_*
     * constant, not in degrees. The listener turns it into degrees in a local before computing
     * ui_rotation.
     */
    public static int rotation;
    /**
     * Written in accelerometerListener as (360 − ((current_orientation + display angle) % 360)) %
     * 360. For example, orientation 90 with display rotation 0 gives 270, and orientation 0 gives
     * 0, not 360, because of the outer modulo.
     */
    public static int ui_rotation;
    /**
     * Level angle before the current orientation is subtracted. updateLevelAngles copies it from
     * natural_level_angle on every gravity update.
     */
    public static double orig_level_angle;
    /**
     * Roll relative to current_orientation, in degrees, wrapped into −180..180 by
     * updateLevelAngles. Within ±1 degree the four edge guides are hidden as level.
     */
    public static double level_angle;
    /**
     * Tilt out of the screen plane, asin(−z / |g|) in degrees, so it lies in −90..90. Beyond ±70
     * the listener swaps the flat xy level for the z level view.
     */
    public static double pitch_angle;
    /**
     * atan2(−x, y) in degrees, moved into 0..360. For example, x = 0 and y = 9.8 give 0, and x =
     * −9.8 and y = 0 give 90.
     */
    public static double natural_level_angle;
    /**
     * Public static screen density written in cameraLevelInit.
     */
    public static float scale;
    /**
     * MIME types matched by checkExtension. The match uses endsWith on the lowercased type, so
     * "IMAGE/JPEG" also matches.
     */
    private static final String[] exifMimeTypes = new String[]{"image/jpeg", "image/jpg", "image/x-adobe-dng", "image/x-canon-cr2"};


    /**
     * Second sensor listener, registered on mSensorManagerLevel for the accelerometer and gravity
     * sensors only. It drives the level overlays (rotation_z, rotation_xy and the four edge
     * guides) and keeps pitch_angle, level_angle and current_orientation current. The activity's
     * own onSensorChanged handles the compass instead.
     */
    private final SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            final long system_time = System.currentTimeMillis();

            // With a gravity sensor present, its readings are stored as they arrive. The smoothed
            // branch at the end of this method handles gravity events only when gSensor is null.
            if (event.sensor.getType() == Sensor.TYPE_GRAVITY && gSensor != null) {
                gravity[0] = event.values[0];
                gravity[1] = event.values[1];
                gravity[2] = event.values[2];

                // Steep tilt, with the device pointing near straight up or down, shows the z-axis
                // level and hides the flat level and all four edge guides.
                if (Math.abs(pitch_angle) > 70.0) {
                    rotation_z.setVisibility(View.VISIBLE);
                    rotation_xy.setVisibility(View.GONE);
                    binding.vTop.setVisibility(View.GONE);
                    binding.vBottom.setVisibility(View.GONE);
                    binding.vLeft.setVisibility(View.GONE);
                    binding.vRight.setVisibility(View.GONE);

                    // The white center mark appears only in the 70 to 85 degree band. For example,
                    // a pitch of 80 shows it and a pitch of 88 hides it.
                    if (Math.abs(pitch_angle) > 85.0) {
                        binding.centerWhite.setVisibility(View.GONE);
                    } else {
                        binding.centerWhite.setVisibility(View.VISIBLE);
                    }
                    // Converts the latest pitch and roll radians into degrees for
                    // accelerometerView.
                    updateOrientation(system_time);
                } else {
                    binding.centerWhite.setVisibility(View.GONE);
                    rotation_z.setVisibility(View.GONE);
                    rotation_xy.setVisibility(View.VISIBLE);

                    // Portrait-like orientations (0 or 180) use the left and right guides, and
                    // landscape ones (90 or 270) use the top and bottom guides.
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

                    // This check runs after the orientation choice above and overrides it. Within
                    // one degree of level every guide is hidden; otherwise all four get the
                    // white70 tint, while their visibility stays as just chosen.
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
                    // Asks the horizontal line view to redraw from the static angles updated on
                    // this pass.
                    horizontalLineView.onUpdate();
                }

            }

            // Runs for every event type, so pitch_value and roll_value come from whichever sensor
            // reported last.
            calculatePitchAndRoll(event);

            // Exponential filter with sensor_alpha 0.8, keeping 80% of the old value. For example,
            // an old 0 and a reading of 9.8 give 1.96 after the first event. Accelerometer and
            // gravity events both feed this array, and lowPassSensorData also filters it with
            // 0.97.
            for (int i = 0; i < 3; i++) {
                mGravity[i] = sensor_alpha * mGravity[i] + (1 - sensor_alpha) * event.values[i];
            }
            final double x = mGravity[0];
            final double y = mGravity[1];
            final double z = mGravity[2];
            // Length of the filtered vector. The 1e−8 check skips the angle maths while the filter
            // is still at zero, where −z / 0 would give NaN.
            final double norm_Of_g = Math.sqrt(x * x + y * y + z * z);
            if (norm_Of_g > 1.0E-8) {
                // For example, a flat device with the screen up, (0, 0, 9.8), gives asin(−1) = −90
                // degrees; an upright portrait device with z = 0 gives 0.
                pitch_angle = Math.asin(-z / norm_Of_g) * 180 / Math.PI;
                natural_level_angle = Math.atan2(-x, y) * 180.0 / Math.PI;
                // Negative atan2 results are shifted by 360 so the angle stays in 0..360; for
                // example, −30 becomes 330.
                if (natural_level_angle < -0.0) {
                    natural_level_angle = 360.0f + natural_level_angle;
                }
                updateLevelAngles();
            }
            // Orientation, display rotation and ui_rotation are refreshed only on accelerometer
            // events.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The classification below reads the filtered x and y from mGravity, not these raw
                // values. |x| < 5 with y > 5 gives 0; x < −5 with |y| < 5 gives 90; |x| < 5 with y
                // < −5 gives 180; x > 5 with |y| < 5 gives 270. Any other reading, such as a flat
                // device, keeps the previous value.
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

                // Surface constant for how the display is turned. The switch maps it to degrees
                // for the ui_rotation sum.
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

                // For example, current_orientation 270 with display rotation 90 sums to 360; mod
                // 360 gives 0, and the result is 0.
                ui_rotation = (360 - ((current_orientation + angle) % 360)) % 360;


                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

                float[] remappedR = new float[16];
                SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);

            }

            // Path for gravity events when there is no gravity sensor handle. The vector is
            // smoothed with alpha 0.96, keeping 96% of the old value per event. The level view is
            // then chosen by the same 70 degree pitch threshold, without touching the edge guides
            // or the center mark.
            if (event.sensor.getType() == Sensor.TYPE_GRAVITY && gSensor == null) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

                if (Math.abs(pitch_angle) > 70.0) {
                    rotation_z.setVisibility(View.VISIBLE);
                    rotation_xy.setVisibility(View.GONE);
                    updateOrientation(system_time);
                } else {
                    rotation_z.setVisibility(View.GONE);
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
    //Camera Variable
    boolean MIRROR_FRONT;
    /**
     * View binding inflated in onCreate. Nearly every view access in this class goes through it;
     * the level views also come from findViewById.
     */
    ActivityMainBinding binding;
    //camera
    CameraView camera;
    /**
     * Last size selector built in the onCameraOpened loop; it is reassigned for each ratio.
     */
    SizeSelector result;
    /**
     * Ratio string such as "16:9", taken from ratioModelsList by setCameraRatio and split on the
     * colon there.
     */
    String finalAspectSize;
    AccelerometerView accelerometerView;
    /**
     * Height and width of the captured bitmap after any mirroring. The main-thread stamping code
     * reads them to scale the stamp.
     */
    int image_height;
    int image_width;
    VideoResult videoResult;
    int landscapeTurnDegrees;
    PopupWindow ratioPopUpWindow;
    int permissionsCount = 0;
    AlertDialog.Builder alertDialogBuilder;
    int display_width;

    boolean isAudio;
    /**
     * Picture sizes reported when the camera opens. Each ratio's selector filters this list.
     */
    Collection<Size> picSize;
    boolean isCamera;
    boolean isLocation;
    PopupWindow settingPopUpWindow;
    String heading = "";
    //bitmap camera image
    Bitmap image;
    RequestQueue mVolleyQueue;
    Collection<AspectRatio> ratios;
    RatioAdapter ratioAdapter;
    /**
     * One entry per kept ratio among 1:1, 3:4, 9:16 and 16:9, holding the largest size found for
     * it. The ratio popup lists it, and setCameraRatio indexes into it by the saved position.
     */
    ArrayList<RatioModel> ratioModelsList;
    /**
     * Rotated copies of the capture, made in onPictureTaken for orientation modes 1 and 2.
     */
    Bitmap image_1_90;
    Bitmap image_2_0;
    Bitmap image_2_180;
    Bitmap image_2_270;
    //overlay width height
    int as_height;
    int as_width;
    boolean isStorage = false;
    /**
     * Latest result from StampedImageShow. openGallery opens a viewer only when this list is
     * non-empty.
     */
    ArrayList<ImageModel> imageList;
    ArrayList<File> mImage = new ArrayList<>();
    AlertDialog alertDialog;
    /**
     * Formatted angles shown on screen and in the stamp. A value of "-" means no reading yet and
     * is shown without a degree sign.
     */
    String pitch_val = "-";
    String roll_val = "-";
    /**
     * Radians from calculatePitchAndRoll; updateOrientation converts them to degrees.
     */
    float roll_value;
    Animation fadeIn;
    float pitch_value;
    Animation fadeOut;
    ArrayList<Size> list1;
    Typeface Main_final_font;
    RelativeLayout rotation_xy;
    RelativeLayout rotation_z;
    private static final float sensor_alpha = 0.8f;
    /**
     * Smoothed gravity vector shared by both sensor listeners: accelerometerListener weights the
     * old value 0.8, lowPassSensorData 0.97.
     */
    private final float[] mGravity = new float[3];
    float[] rotationMatrix = new float[16];
    /**
     * Smoothed magnetic vector, filtered with a 0.97 weight and used only for the compass heading.
     */
    private final float[] mGeomagnetic = new float[3];
    private final float[] Rv = new float[9];
    private final float[] I = new float[9];

    /**
     * True when the saved camera config's ratio is 0.
     */
    boolean isBig;
    boolean isSound = true;
    HorizontalLineView horizontalLineView;
    /**
     * Default accelerometer and gravity sensors from the level manager. Each stays null when the
     * device has no such sensor.
     */
    Sensor aSensor;
    Sensor gSensor;
    private Sensor accel;
    private Sensor compass;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Sensor orient;
    /**
     * mSensorManager serves the activity's own listener, for the compass and pitch text.
     * mSensorManagerLevel serves accelerometerListener, for the level views.
     */
    private SensorManager mSensorManager;
    private SensorManager mSensorManagerLevel;
    private float mAzimuth;
    private double mInclination;
    //location
    float accuracy;
    int colorCode;
    String noteVal;
    /**
     * Tag set by OrientationListener and compared for equality in onPictureTaken and
     * finalCombineImage to choose the stamp rotation and position.
     */
    int stamp_pos_val;
    /**
     * Device orientation in degrees (0, 90, 180 or 270) classified from filtered gravity. It keeps
     * its last value when no class matches.
     */
    public int current_orientation;
    OrientationEventListener myOrientationEventListener;
    //Camera Variable
    int orientationVal;
    private int counter;
    /**
     * Stamp rotation in degrees chosen by OrientationListener. The one-second runnable,
     * changeOrientation, onPictureTaken and finalCombineImage all read it.
     */
    int newRotateTo;
    /**
     * Copy of the ORIENT_SET preference (1, 2 or 3, labelled portrait, landscape and automatic in
     * settings). onResume and setValOfOri refresh it.
     */
    int ori_final_val;
    PopupWindow myPopupWindow;
    /**
     * Throttle counters for lowPassSensorData: counter2 lets the compass update once every 10
     * successful matrices, and counter3 lets the pitch and roll text update once every 50 events.
     */
    private int counter2;
    private int counter3;
    /**
     * Text size preference kept as a string and passed to each stamp update.
     */
    String stampTxtSize;
    private float degree;
    /**
     * Set in onCreate and cleared after the first camera open, which closes the camera and rebinds
     * it to the lifecycle once.
     */
    boolean isFirstTime;
    Bitmap videoThumb;
    Bitmap combinedImage;
    Bitmap finalAddressBitmap;
    int finalAddressHeight;
    //combine address image height width
    int finalAddressWidth;
    int finalLogoWidth;
    int savedOrientSetting;
    int landscapeAddressWidth;
    int landscapeAddressHeight;
    Geocoder geocoder;
    ArrayList<String> permissionsList;
    String[] permissionsStr;
    /**
     * Start angle of the next compass icon animation. It holds the negated heading from the
     * previous animation.
     */
    private float currentDegree = 0.0f;
    /*Current location*/
    private LocationRequest locationRequest;
    /*location manager*/
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Built in getLatLong and registered by getLocation. It receives each location and refreshes
     * coordinates, accuracy and elevation.
     */
    private LocationCallback locationCallback;
    /**
     * These start at 0.0 and are written into EXIF as they stand, even if no fix was ever
     * received.
     * Stays 0.0 until the first non-null location arrives.
     * 0.0 stands for no fix yet. newLatLong shows raw zeros in that case.
     */
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;
    /**
     * When true, getLocation asks for repeating updates and the callback keeps them. When false,
     * getLocation reads the last known location and the callback removes itself after the first
     * one. onCreate sets it to true before getLocation runs.
     */
    private boolean isContinue = false;
    private boolean isGPS = false;
    /**
     * Last picture result. Its JPEG bytes are the EXIF source in saveImageBitmap.
     */
    PictureResult resultM;
    /**
     * Low-passed accelerometer and magnetometer readings behind the azimuth, pitch and roll text,
     * filtered by lowPass.
     */
    private float[] accelValues = new float[3];
    private float[] compassValues = new float[3];
    private boolean ready = false;
    private float[] orientationValues = new float[3];
    private float[] inR = new float[9];
    private float[] inclineMatrix = new float[9];
    /**
     * Azimuth, pitch and roll in radians from getOrientation in lowPassSensorData.
     */
    private float[] prefValues = new float[3];
    private float[] gravity = new float[3];
    private float alpha = 0.96f;
    private float[] orientation = new float[3];
    private float[] rotationMatrixR = new float[9];

    /**
     * Ends the blink by making the overlay fully transparent once fade-out finishes.
     */
    Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            binding.imgGalleryBlink.setAlpha(0f);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Chains the blink: when fade-in ends, the overlay is made opaque and fade-out starts. Each
     * blinkAnimation call therefore gives one flash of imgGalleryBlink.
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
    /**
     * Set while a picture is pending. The volume keys ignore presses while it is true, and
     * onPictureTaken and onVideoTaken clear it.
     */
    boolean takePhoto = false;
    boolean isFocusOn = false;
    /**
     * Capture mode: 1 is picture and 2 is video. It is set only by the photo and video toggles,
     * and imgVideoCaptureCode branches on it.
     * The capture button is re-enabled only while this is 1.
     * 1 selects images and 2 selects videos in StampedImageShow.
     */
    int CURRENT_STATE = 1;
    /**
     * Center mark size level from 1 to 4, matching 30, 36, 42 and 48 dp squares.
     */
    int centerPointSize = 1;
    /**
     * Only the exact string "ON" has an effect. It turns the flash to TORCH just before a picture
     * is taken.
     * Compared against "ON" after each capture to turn the flash back off.
     * Only the exact string "ON" turns on the torch before a timed capture.
     */
    String flashSetting = "OFF";
    /**
     * Read by the exit dialog's dismiss listener: true finishes the activity, false reloads the
     * ad.
     */
    boolean doExit = false;
    /**
     * Used to re-enable the capture button after recording starts. imgVideoCaptureCode declares
     * its own local Handler for the blink.
     * This handler is bound to the looper of the thread that builds the activity.
     */
    Handler handler = new Handler();
    // Redraws the stamp overlay every second and rotates it for the chosen orientation setting
    Runnable timeStampRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes the date and time text first, so the snapshot taken next already contains
            // them.
            setTime();
            // Renders the stamp layout into a fresh bitmap every second. This bitmap is what
            // onPictureTaken later scales onto the photo.
            binding.customView.setBitmap(createBitmapFromView(MainActivity.this, binding.customView.getCustomview()));
            // Mode 1 keeps the stamp at 0 or turns it 180; mode 2 turns it 90 or 270; mode 3
            // follows newRotateTo directly. For example, mode 2 with newRotateTo 180 gives 270,
            // and mode 1 with newRotateTo 90 gives 0.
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
            // Re-posts itself, so it runs once a second until onPause or onStop removes it.
            handler.postDelayed(this, 1000L);
        }
    };
    /**
     * Countdown for the 3 or 5 second self-timer. onResume cancels it when the screen comes back.
     */
    CountDownTimer startTimer;
    int timer;
    private ConsentInformation consentInformation;
    DialogExitNativeBinding exitDialogBinding;
    /**
     * Starts at 2, and remote config may overwrite it. Only 1 makes exitFromApp consider the exit
     * ad dialog.
     */
    int exitNativeStatus = 2;
    /**
     * 1 while the no-internet dialog is shown, so another resume does not stack a second one.
     */
    int isDialogOpen = 0;
    AlertDialog exitDialog = null;
    /**
     * Double-press flags, one for each exit path. Each is cleared 2 seconds after being set.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean doubleBackToExitPressedOnce2 = false;

    /**
     * Mirrors around the bitmap center: a scale of −1 on x flips left to right, and −1 on y flips
     * top to bottom. The filtered createBitmap call returns a new bitmap of the same size.
     */
    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f,
                source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                true);
    }

    /**
     * True when the MIME type ends with any listed type; null gives false.
     */
    public static boolean doesSupportExifMimeType(String mimeType) {
        return checkExtension(mimeType, exifMimeTypes);
    }

    private static boolean checkExtension(String extension, String[] list) {
        if (extension == null) return false;
        for (int i = 0; i < list.length; i++)
            if (extension.toLowerCase().endsWith(list[i])) return true;
        return false;
    }

    /**
     * Reads the ALLOW_MOCK_LOCATION secure setting. Any value other than "0" counts as on.
     */
    public static boolean isMockSettingsON(Context context) {
        return !Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    /**
     * Parses the JSON stored by SP.getCameraConfig into a CamConfig with Gson. Malformed JSON
     * throws, and onCreate catches and logs it.
     */
    private CamConfig getCameraConfig() {
        Gson gson = new Gson();
        Type type = new TypeToken<CamConfig>() {
        }.getType();
        return gson.fromJson(SP.getCameraConfig(MainActivity.this), type);
    }

    private void setStartCameraConfig(CamConfig config) {
        isBig = config.getRatio() == 0;
    }

    /**
     * Builds the screen in a fixed order: binding and full-screen window, saved camera config,
     * level sensors, remote config, exit dialog and ad, saved flash and sound, compass sensors,
     * stamp layout, grid and focus, location request, stamp values and click handlers. getLatLong
     * must run before getLocation, because getLocation registers locationCallback, which
     * getLatLong creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // Window flags are set around setContentView. FLAG_FULLSCREEN hides the status bar here,
        // and startFullScreen repeats it on each resume.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());
        if (binding.imgGallery == null) {
            Log.e("TAG", "onCreate: videoResult:  " + videoResult.getFile().toString());
            if (videoResult != null) {
                Glide.with(this)
                        .load(videoResult.getFile())
                        .into(binding.imgGallery);
            }
        }

        // A missing or malformed config only logs, and isBig keeps false.
        try {
            setStartCameraConfig(getCameraConfig());
        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }

        // Registers accelerometerListener on the level sensors and assigns mSensorManagerLevel.
        // onResume and onPause use that manager, so this call must come first.
        cameraLevelThings();
        isFirstTime = true;
        // Binding the camera to this activity's lifecycle lets the library open and close it
        // together with resume and pause.
        binding.camera.setLifecycleOwner(this);
        // Starts the remote config fetch that later sets exitNativeStatus.
        callUpdateService();
        // setUpExitDialog creates exitDialogBinding, which refreshNative reads, so these two calls
        // must stay in this order.
        setUpExitDialog();
        refreshNative();
        // Counts launches; the rating dialog appears on the third one.
        rateCount();

        savedOrientSetting = SP.getInt(this, "ORIENT_SET", 3);

        String selectedFlash = SP.getStr(this, "SELECT_FLASH", "OFF");
        // Flash.valueOf needs the stored string to be a Flash enum name such as OFF, ON, AUTO or
        // TORCH; any other string throws.
        binding.camera.setFlash(Flash.valueOf(selectedFlash));
        boolean camera_sounds = SP.getBool(this, "CAMERA_SOUNDS", true);
        binding.camera.setPlaySounds(camera_sounds);

        binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);

        getDisplayWidth();

        showBottomAds();

        // Sensors for the compass and pitch text. onResume registers them at SENSOR_DELAY_GAME.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        compass = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        orient = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        WindowManager windowmanager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        stampTxtSize = String.valueOf(SP.getFloat(this, "FINAL_TEXT_SIZE", 14.0f));
        //  Subtitle Color Check
        noteVal = SP.getStr(this, "NOTE_VALUE", "Click by Angular Cam");
        colorCode = SP.getInt(this, "SEL_TEXT_COLOR", getResources().getColor(R.color.white));


        /* Rotation of Camera */
        myOrientationEventListener = new OrientationListener(this);

        /* Layout Inflator */
        View vi = getLayoutInflater().inflate(R.layout.stamp_layout, null);
        // customView keeps the inflated stamp layout, renders it into bitmaps and lays itself over
        // rlPreview.
        binding.customView.setCustomview(vi);
        binding.customView.setParent(binding.rlPreview);

        setGridTabPhone();


        /* Camera Focus Code Block*/
        boolean camera_focus = SP.getBool(this, "CAMERA_FOCUS", false);
        // Tap-to-focus is mapped only when the saved CAMERA_FOCUS is true; otherwise taps do
        // nothing.
        if (camera_focus) {
            binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        } else binding.camera.mapGesture(Gesture.TAP, GestureAction.NONE);


        /* Fused Location Code Block*/
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // High-accuracy updates every 10 seconds, and no more often than every 5 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        // Sizes 1 to 4 give 30, 36, 42 and 48 dp center marks, centred in the parent. The settings
        // binding here is a local inflation; the popup built later in openCameraSettingDialog sets
        // its own label.
        int CAM_CENTER_POINT_SIZE = SP.getInt(this, "CAM_CENTER_POINT_SIZE", 1);
        CameraSettingLayoutBinding settingBinding;
        settingBinding = CameraSettingLayoutBinding.inflate(getLayoutInflater());
        if (CAM_CENTER_POINT_SIZE == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(30), ImageUtil.dp2px(30));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.25x");
        }
        if (CAM_CENTER_POINT_SIZE == 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(36), ImageUtil.dp2px(36));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.5x");
        }
        if (CAM_CENTER_POINT_SIZE == 3) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(42), ImageUtil.dp2px(42));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.75x");
        }
        if (CAM_CENTER_POINT_SIZE == 4) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(48), ImageUtil.dp2px(48));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("1.0x");
        }


        // Applies the saved overlay visibility, stamp fields and orientation mode. Then it creates
        // the location callback, turns on repeating updates, registers them and writes the first
        // time text.
        setValToCamera();
        setValToStamp();
        setValOfOri();
        getLatLong();
        isContinue = true;
        getLocation();
        setTime();

        /* Switch Layout Visibility*/
        binding.txtCurrentState.setText(getString(R.string.photo));
        binding.txtVideos.setText(getString(R.string.video));
        binding.txtPhotos.setVisibility(View.GONE);

        /*click code */
        btnClickEvents();
        btnCameraListener();


        /* Permission settings alert dialog */
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Alert message to be shown");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "SETTING", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package",
                        MainActivity.this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);


            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

    }

    /**
     * Thin wrapper. The level switch in the settings popup also calls it to look up the views and
     * register the level sensors again.
     */
    private void cameraLevelThings(){
        cameraLevelInit();
    }

    /**
     * Turns the 0..360 natural angle into roll relative to the current orientation, wrapped into
     * −180..180. For example, natural 350 with orientation 0 gives 350, wrapped to −10; natural 80
     * with orientation 90 gives −10.
     */
    private void updateLevelAngles() {
        level_angle = natural_level_angle;
        level_angle -= 0;
        orig_level_angle= level_angle;
        level_angle -= current_orientation;
        System.out.println("cdbwidbdibibibibib    uohowdioow        " + current_orientation);
        if (level_angle < -180.0d) {
            level_angle += 360.0d;
        } else if (level_angle > 180.0d) {
            level_angle -= 360.0d;
        }
        System.out.println("cdbwidbdibibibibib    uohowdioow        " + level_angle);
    }

    /**
     * Converts the radians from calculatePitchAndRoll to degrees and hands them to
     * accelerometerView as pitch and roll.
     */
    private void updateOrientation(long now) {


            SensorManager.getOrientation(rotationMatrixR, orientation);

            float pitch = (float) Math.toDegrees(Double.parseDouble(String.valueOf(pitch_value)));
            float roll = (float) Math.toDegrees(Double.parseDouble(String.valueOf(roll_value)));
            accelerometerView.updateOrientation(pitch, roll);

    }

    /**
     * Tilt angles in radians from one event's raw axes: pitch compares y with the x–z magnitude,
     * and roll compares x with the y–z magnitude. For example, a flat device (0, 0, 9.8) gives 0
     * and 0, and an upright portrait device (0, 9.8, 0) gives a pitch of −π/2.
     */
    private void calculatePitchAndRoll(SensorEvent event) {
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];


        pitch_value = (float) Math.atan2(-ay, Math.sqrt(ax * ax + az * az));
        roll_value = (float) Math.atan2(ax, Math.sqrt(ay * ay + az * az));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSensors();
    }

    /**
     * Removes accelerometerListener from every sensor it is registered on.
     */
    private void unregisterSensors() {
        mSensorManagerLevel.unregisterListener(accelerometerListener);
        mSensorManagerLevel.unregisterListener(accelerometerListener);
    }

    /**
     * Finds the level views, records the screen density and registers accelerometerListener on the
     * accelerometer and gravity sensors at normal rate. An absent sensor leaves its field null.
     */
    private void cameraLevelInit() {
        rotation_z = findViewById(R.id.rl_autolevel_z);
        rotation_xy = findViewById(R.id.rl_autolevel_xy);
        accelerometerView = findViewById(R.id.angle_z);
        horizontalLineView = findViewById(R.id.angle_xy);
        MainActivity.scale = getResources().getDisplayMetrics().density;

        mSensorManagerLevel = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            aSensor = mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            gSensor = mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }

        mSensorManagerLevel.registerListener(accelerometerListener, aSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManagerLevel.registerListener(accelerometerListener, gSensor, SensorManager.SENSOR_DELAY_NORMAL);


    }


    /**
     * Re-applies everything a settings screen may have changed while this one was hidden, then
     * checks the four permission groups. Only with camera, location, audio and storage all granted
     * does it call onPermissionGranted and load the gallery thumbnail; otherwise it starts
     * PermissionActivity with one boolean extra per group. It ends by starting the stamp runnable
     * and registering the compass sensors.
     */
    @Override
    protected void onResume() {
        super.onResume();

        firstTimeLabel();

        /* cancel a running capture timer */
        if (startTimer != null) {
            startTimer.cancel();
            // Hides the countdown overlay, so a timer cut short by leaving the screen does not
            // leave the screen blocked.
            binding.rlNoclick.setVisibility(View.GONE);
            binding.txtSecnumber.setVisibility(View.GONE);
        }

        // The level overlay depends on two flags: IS_SENSOR, the device capability, and
        // DISP_CENTER_LEVEL, the user's switch. With the capability and the switch off, the
        // listener is removed.
        boolean isCenterLevel = SP.getBool(this, "DISP_CENTER_LEVEL", false);
        if(SP.getBool(this, AppConstants.IS_SENSOR, false)){
            if (isCenterLevel){
                binding.rlAutolevelZ.setVisibility(View.VISIBLE);
                binding.rlAutolevelXy.setVisibility(View.VISIBLE);
                binding.conLines.setVisibility(View.VISIBLE);
                mSensorManagerLevel.registerListener(accelerometerListener, aSensor, SensorManager.SENSOR_DELAY_NORMAL);
                mSensorManagerLevel.registerListener(accelerometerListener, gSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            else {
                binding.rlAutolevelZ.setVisibility(View.GONE);
                binding.rlAutolevelXy.setVisibility(View.GONE);
                binding.conLines.setVisibility(View.GONE);
                unregisterSensors();
            }
        }else {
            // Without the capability only the first-run badge is hidden. The level views take
            // whatever visibility showCenterLevel gives them below.
            binding.ivNumOne.setVisibility(View.GONE);
        }

        // Unlocks capture in case a picture was pending when the screen went away.
        takePhoto = false;
        binding.imgPicVidCapture.setClickable(true);

        // Reloads the note, colour, font and size, since the stamp settings screen can change any
        // of them.
        noteVal = SP.getStr(this, "NOTE_VALUE", getString(R.string.def_note));
        colorCode = SP.getInt(this, "SEL_TEXT_COLOR", getResources().getColor(R.color.white));

        int fontPos = SP.getInt(this, "FONT_TYPE", 0);
        // FONT_TYPE indexes the list from FontUtils, and the typeface file is loaded from the
        // custom_font asset folder.
        FontsData data = FontUtils.getAllFonts(this).get(fontPos);
        Main_final_font = Typeface.createFromAsset(this.getAssets(), "custom_font/" + data.getTypeFaceName());
        stampTxtSize = String.valueOf(SP.getFloat(this, "FINAL_TEXT_SIZE", 14.0f));

        int color = SP.getInt(this, "SEL_BGTEXT_COLOR", getResources().getColor(R.color.stamp_bg_color));
        binding.customView.UpdateStampBgColor(color);

        /* Hide status bar */
        startFullScreen();

        //Check Permission Code
        Intent intent2 = new Intent(this, PermissionActivity.class);
        // Each check also sets a flag. The flags gate onPermissionGranted here and the thumbnail
        // load in loadCollectionThumbNew.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCamera = true;
            intent2.putExtra("PermissionCamera", true);
        } else {
            isCamera = false;
            intent2.putExtra("PermissionCamera", false);
        }
        // Either fine or coarse location counts as granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            isLocation = true;
            intent2.putExtra("PermissionLocation", true);
        } else {
            isLocation = false;
            intent2.putExtra("PermissionLocation", false);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            isAudio = true;
            intent2.putExtra("PermissionAudio", true);
        } else {
            isAudio = false;
            intent2.putExtra("PermissionAudio", false);
        }
        // From Android 13 storage means READ_MEDIA_IMAGES; below that, both READ_EXTERNAL_STORAGE
        // and WRITE_EXTERNAL_STORAGE must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                isStorage = true;
                intent2.putExtra("PermissionStorage", true);
            } else {
                isStorage = false;
                intent2.putExtra("PermissionStorage", false);
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            isStorage = true;

            intent2.putExtra("PermissionStorage", true);
        } else {
            isStorage = false;
            intent2.putExtra("PermissionStorage", false);
        }
        if (isCamera && isLocation && isAudio && isStorage) {
            onPermissionGranted();
        } else {
            startActivity(intent2);
        }

        // Asks for location again on every resume. With isContinue true this registers
        // locationCallback for repeating updates.
        getLocation();
        showCenterPoint();
        showCenterLevel();

        savedOrientSetting = SP.getInt(this, "ORIENT_SET", 3);
        ori_final_val = SP.getInt(this, "ORIENT_SET", 3);

        String selectedFlash = SP.getStr(this, "SELECT_FLASH", "OFF");
        binding.camera.setFlash(Flash.valueOf(selectedFlash));
        boolean camera_sounds = SP.getBool(this, "CAMERA_SOUNDS", true);
        binding.camera.setPlaySounds(camera_sounds);

        showBottomAds();
        getDisplayWidth();
        // Rewrites the pitch, roll and accuracy text from the last values, so the stamp follows
        // the current display and unit choices.
        setPitchValue();
        newAccuracy(accuracy);
        // The note width is sized against the screen width just read.
        binding.customView.updatenote(noteVal, colorCode, Main_final_font, stampTxtSize, display_width);
        SP.putStr(MainActivity.this, "PREVIEW_NOTE", noteVal);

        loadCollectionThumbNew();

        // Time Code
        if (handler == null) {
            handler = new Handler();
        }
        // Starts the one-second stamp runnable; onPause and onStop remove it.
        handler.postDelayed(timeStampRunnable, 1000);

        // With no position yet both values are 0.0, and the stamp shows the raw zeros.
        newLatLong(wayLatitude, wayLongitude);
        getLatLong();

        Matrix matrix = new Matrix();
        matrix.postRotate(newRotateTo);
        // The compass and pitch text use SENSOR_DELAY_GAME, faster than the level's normal rate.
        // The counters in lowPassSensorData thin out the text updates.
        mSensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, compass, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, orient, SensorManager.SENSOR_DELAY_GAME);

    }

    /**
     * Shows the numbered badge on the settings button until the settings popup has been opened
     * once.
     */
    private void firstTimeLabel() {
        boolean isFirstTimeOne = SP.getBool(this, "isFirstTimeONE", true);
        if (isFirstTimeOne) {
            binding.ivNumOne.setVisibility(View.VISIBLE);
        } else {
            binding.ivNumOne.setVisibility(View.GONE);
        }
    }


    /**
     * Stops what onResume started: the level and compass listeners, any recording and the stamp
     * runnable. Then it closes the camera.
     */
    @Override
    protected void onPause() {
        mSensorManagerLevel.unregisterListener(accelerometerListener);
        stopVideo();
        if (handler != null) {
            handler.removeCallbacks(timeStampRunnable);
        }

        mSensorManager.unregisterListener(this, accel);
        mSensorManager.unregisterListener(this, compass);
        mSensorManager.unregisterListener(this, orient);
        super.onPause();
        binding.camera.close();
    }

    /**
     * Stops orientation callbacks, matching the enable in onStart, and removes the stamp runnable
     * again.
     */
    @Override
    protected void onStop() {
        myOrientationEventListener.disable();
        if (handler != null) {
            handler.removeCallbacks(timeStampRunnable);
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myOrientationEventListener.enable();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Every event from the activity's own sensors goes through the low-pass and compass path.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        lowPassSensorData(event);
    }

    /**
     * Either volume key acts as the shutter, but only when no picture is pending. In photo mode
     * the on-screen button is also disabled until onPictureTaken re-enables it. Back goes to
     * exitFromApp. Every key returns true, so the system does no default handling here, volume
     * changes included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!takePhoto) {
                imgVideoCaptureCode();
                if (CURRENT_STATE == 1) {
                    binding.imgPicVidCapture.setClickable(false);
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!takePhoto) {
                imgVideoCaptureCode();
                if (CURRENT_STATE == 1) {
                    binding.imgPicVidCapture.setClickable(false);
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitFromApp();
        }
        return true;
    }

    /**
     * Back while recording stops the recording. Otherwise, when online, HelperClass.IS_ADS is
     * false and remote config gave 1, users without the purchase flag get the exit ad dialog. All
     * other cases need two back presses within 2 seconds, with a snackbar after the first.
     */
    private void exitFromApp() {
        if (binding.camera.isTakingVideo()) {
            stopVideo();
        } else {
            if (NetworkStatus.getConnectivityStatus(this) && !HelperClass.IS_ADS && exitNativeStatus == 1) {
                if (!SP.getBool(this, "APP_PURCHASE", false)) {
                    showExitDialog();
                } else {
                    if (doubleBackToExitPressedOnce2) {
                        // super.onBackPressed runs the default back handling, because this class's
                        // own override does nothing.
                        super.onBackPressed();
                        return;
                    } else {
                        doubleBackToExitPressedOnce2 = true;
                        Snackbar snackbar1 = Snackbar.make(binding.rlMain, getString(R.string.press_once_again), Snackbar.LENGTH_LONG);
                        snackbar1.setTextColor(Color.WHITE);
                        snackbar1.setBackgroundTint(Color.BLACK);
                        snackbar1.show();
                        // Clears the flag after 2 seconds, so a later single press only shows the
                        // snackbar again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce2 = false;
                            }
                        }, 2000);
                    }

                }
            } else {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                } else {
                    doubleBackToExitPressedOnce = true;
                    Snackbar snackbar = Snackbar.make(binding.rlMain, getString(R.string.press_once_again), Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.WHITE);
                    snackbar.setBackgroundTint(Color.BLACK);
                    snackbar.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }

        }
    }

    /**
     * On tablets the grid is drawn both by the camera and by one of three overlay views in the
     * layout. On phones the overlays are hidden and only the camera draws it. The stored value
     * must be a Grid enum name, since valueOf throws on anything else.
     */
    private void setGridTabPhone() {
        String grid = SP.getStr(MainActivity.this, "GRID_VIEW", "OFF");
        if (getResources().getBoolean(R.bool.isTablet)) {
            switch (grid) {
                case "OFF":
                    binding.camera.setGrid(Grid.OFF);
                    findViewById(R.id.grid3x3).setVisibility(View.GONE);
                    findViewById(R.id.grid4x4).setVisibility(View.GONE);
                    findViewById(R.id.grid_phi).setVisibility(View.GONE);
                    break;
                case "DRAW_3X3":
                    binding.camera.setGrid(Grid.DRAW_3X3);
                    findViewById(R.id.grid3x3).setVisibility(View.VISIBLE);
                    findViewById(R.id.grid4x4).setVisibility(View.GONE);
                    findViewById(R.id.grid_phi).setVisibility(View.GONE);
                    break;
                case "DRAW_4X4":
                    binding.camera.setGrid(Grid.DRAW_4X4);
                    findViewById(R.id.grid3x3).setVisibility(View.GONE);
                    findViewById(R.id.grid4x4).setVisibility(View.VISIBLE);
                    findViewById(R.id.grid_phi).setVisibility(View.GONE);
                    break;
                case "DRAW_PHI":
                    binding.camera.setGrid(Grid.DRAW_PHI);
                    findViewById(R.id.grid3x3).setVisibility(View.GONE);
                    findViewById(R.id.grid4x4).setVisibility(View.GONE);
                    findViewById(R.id.grid_phi).setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            hideGrids();
            binding.camera.setGrid(Grid.valueOf(grid));
        }
    }

    /*
     * Low-pass filter: each output value moves 15% of the way toward the new input.
     */
    protected float[] lowPass(float[] input, float[] output) {
        // A null output returns the input array itself, so the first reading starts the filter.
        if (output == null) return input;
        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }

    public void doUpdate(View view) {
        if (!ready)
            return;

        mAzimuth = (float) Math.toDegrees(prefValues[0]);
        if (mAzimuth < 0)
            mAzimuth += 360;

        pitch_val = String.format("%1.1f", -(90 + orientationValues[1]));
        roll_val = String.format("%1.1f", orientationValues[2]);

        setPitchValue();
    }

    /**
     * PITCH_VALUE 1 shows both angles, 2 pitch only, 3 roll only. The side labels, the stamp and
     * PREVIEW_PITCH are set to match. For example, in mode 1 pitch "12.3" and roll "-4.00" store
     * "12.3°(-4.00°)". Any other value changes nothing.
     */
    private void setPitchValue() {
        int PITCH_SEL = SP.getInt(MainActivity.this, "PITCH_VALUE", 1);

        if (PITCH_SEL == 1) {

            binding.customView.UpdatePitch(pitch_val, roll_val, colorCode, Main_final_font, stampTxtSize, 1);

            binding.txtPitchCameraRight.setVisibility(View.VISIBLE);
            binding.txtPitchCameraLeft.setVisibility(View.VISIBLE);
            binding.txtRollCameraRight.setVisibility(View.VISIBLE);
            binding.txtRollCameraLeft.setVisibility(View.VISIBLE);

            if (pitch_val.equals("-"))
            {
                binding.txtPitchCameraLeft.setText("-");
                binding.txtPitchCameraRight.setText("-");
            } else
            {
                binding.txtPitchCameraLeft.setText(pitch_val + "°");
                binding.txtPitchCameraRight.setText(pitch_val + "°");
            }

            if (roll_val.equals("-"))
            {
                binding.txtRollCameraLeft.setText("-");
                binding.txtRollCameraRight.setText("-");
            } else
            {
                binding.txtRollCameraLeft.setText(roll_val + "°");
                binding.txtRollCameraRight.setText(roll_val + "°");
            }

            // PREVIEW_PITCH holds a lone dash only when both angles are dashes; otherwise it holds
            // pitch with roll in brackets.
            if (pitch_val.equals("-") && roll_val.equals("-")) {
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
            }else {
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", pitch_val + "°" + "(" + roll_val + "°)");
            }

        } else if (PITCH_SEL == 2) {
            binding.customView.UpdatePitch(pitch_val, "", colorCode, Main_final_font, stampTxtSize, 2);
            binding.txtPitchCameraRight.setVisibility(View.VISIBLE);
            binding.txtPitchCameraLeft.setVisibility(View.VISIBLE);
            if (pitch_val.equals("-")) {
                binding.txtPitchCameraLeft.setText("-");
                binding.txtPitchCameraRight.setText("-");
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
            } else {
                binding.txtPitchCameraLeft.setText(pitch_val + "°");
                binding.txtPitchCameraRight.setText(pitch_val + "°");
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", pitch_val + "°");
            }
            binding.txtRollCameraRight.setVisibility(View.GONE);
            binding.txtRollCameraLeft.setVisibility(View.GONE);
        } else if (PITCH_SEL == 3) {
            binding.customView.UpdatePitch("", roll_val, colorCode, Main_final_font, stampTxtSize, 3);
            binding.txtRollCameraRight.setVisibility(View.VISIBLE);
            binding.txtRollCameraLeft.setVisibility(View.VISIBLE);

            if (roll_val.equals("-")) {
                binding.txtRollCameraLeft.setText("-");
                binding.txtRollCameraRight.setText("-");
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
            } else {
                binding.txtRollCameraLeft.setText(roll_val + "°");
                binding.txtRollCameraRight.setText(roll_val + "°");
                SP.putStr(MainActivity.this, "PREVIEW_PITCH", roll_val + "°");
            }
            binding.txtPitchCameraRight.setVisibility(View.GONE);
            binding.txtPitchCameraLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the heading to one of eight 45-degree sectors centred on their points; for example, 30
     * gives NE and 340 gives N. AZIMUTH_ANGLE then picks degrees with letters, degrees only or
     * letters only for the stamp, the label and PREVIEW_AZIMUTH. Any other AZIMUTH_ANGLE value
     * leaves them unchanged.
     */
    private void showDirection(Float mAzimuth) {
        if (mAzimuth >= 338 || mAzimuth < 23)
            heading = "N";
        else if (mAzimuth >= 23 && mAzimuth < 68)
            heading = "NE";
        else if (mAzimuth >= 68 && mAzimuth < 113)
            heading = "E";
        else if (mAzimuth >= 113 && mAzimuth < 158)
            heading = "SE";
        else if (mAzimuth >= 158 && mAzimuth < 203)
            heading = "S";
        else if (mAzimuth >= 203 && mAzimuth < 248)
            heading = "SW";
        else if (mAzimuth >= 248 && mAzimuth < 293)
            heading = "W";
        else if (mAzimuth >= 293 && mAzimuth < 338)
            heading = "NW";

        // The heading passed in is a rounded whole number held in a float, so the text reads like
        // "45.0° NE".
        String COMPASS_DEGREE_VIEW = mAzimuth + "° " + heading;
        String COMPASS_ANGLE_VIEW = mAzimuth + "° ";
        String COMPASS_TEXT_VIEW = heading;

        int AZIMUTH_ANGLE = SP.getInt(MainActivity.this, "AZIMUTH_ANGLE", 1);
        if (AZIMUTH_ANGLE == 1) {
            binding.customView.updateazimuth(COMPASS_DEGREE_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_DEGREE_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_DEGREE_VIEW);
        } else if (AZIMUTH_ANGLE == 2) {
            binding.customView.updateazimuth(COMPASS_ANGLE_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_ANGLE_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_ANGLE_VIEW);
        } else if (AZIMUTH_ANGLE == 3) {
            binding.customView.updateazimuth(COMPASS_TEXT_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_TEXT_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_TEXT_VIEW);
        }
    }

    /**
     * Handles the activity's own accelerometer, magnetometer and orientation events. The first two
     * are low-passed and turned into azimuth, pitch and roll; every 50th event refreshes the pitch
     * and roll text. A second, heavier 0.97 filter feeds the compass heading, which turns the
     * compass icon and updates the heading text every 10th successful matrix.
     */
    private void lowPassSensorData(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            accelValues = lowPass(event.values.clone(), accelValues);
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            compassValues = lowPass(event.values.clone(), compassValues);
        else
            event.sensor.getType();

        // Builds a rotation matrix from gravity and magnetic field; getOrientation then turns it
        // into azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrix(inR, I, accelValues, compassValues);
        SensorManager.getOrientation(inR, prefValues);

        // Azimuth is shifted from −180..180 into 0..360. Pitch is shifted by 90, so an upright
        // device (getOrientation pitch −π/2) reads 0 and a flat one reads 90.
        float deviceAzimuth = (float) (prefValues[0] * 180 / Math.PI + 180);
        mAzimuth = deviceAzimuth;
        float devicePitch = (float) (prefValues[1] * 180 / Math.PI + 90);
        float deviceRoll = (float) (prefValues[2] * 180 / Math.PI);

        // counter3 starts at 0, so the first event updates. After each update the counter is reset
        // to 1, and the next update comes when it reaches 50, which is every 50th event.
        if (counter3++ % 50 == 0) {
            // Pitch gets one decimal and roll gets two.
            pitch_val = String.format("%1.1f", devicePitch);
            roll_val = String.format("%1.02f", deviceRoll);

            int PITCH_SEL = SP.getInt(MainActivity.this, "PITCH_VALUE", 1);
            if (PITCH_SEL == 1) {
                binding.customView.UpdatePitch(pitch_val, roll_val, colorCode, Main_final_font, stampTxtSize, 1);
                binding.txtPitchCameraRight.setVisibility(View.VISIBLE);
                binding.txtPitchCameraLeft.setVisibility(View.VISIBLE);
                binding.txtRollCameraRight.setVisibility(View.VISIBLE);
                binding.txtRollCameraLeft.setVisibility(View.VISIBLE);

                if (pitch_val.equals("-"))
                {
                    binding.txtPitchCameraLeft.setText("-");
                    binding.txtPitchCameraRight.setText("-");
                } else
                {
                    binding.txtPitchCameraLeft.setText(pitch_val + "°");
                    binding.txtPitchCameraRight.setText(pitch_val + "°");
                }

                if (roll_val.equals("-"))
                {
                    binding.txtRollCameraLeft.setText("-");
                    binding.txtRollCameraRight.setText("-");
                } else
                {
                    binding.txtRollCameraLeft.setText(roll_val + "°");
                    binding.txtRollCameraRight.setText(roll_val + "°");
                }

                if (pitch_val.equals("-") && roll_val.equals("-")) {
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
                }else {
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", pitch_val + "°" + "(" + roll_val + "°)");
                }

            } else if (PITCH_SEL == 2) {
                binding.customView.UpdatePitch(pitch_val, "", colorCode, Main_final_font, stampTxtSize, 2);
                binding.txtPitchCameraRight.setVisibility(View.VISIBLE);
                binding.txtPitchCameraLeft.setVisibility(View.VISIBLE);
                if (pitch_val.equals("-")) {
                    binding.txtPitchCameraLeft.setText("-");
                    binding.txtPitchCameraRight.setText("-");
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
                } else {
                    binding.txtPitchCameraLeft.setText(pitch_val + "°");
                    binding.txtPitchCameraRight.setText(pitch_val + "°");
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", pitch_val + "°");
                }
                binding.txtRollCameraRight.setVisibility(View.GONE);
                binding.txtRollCameraLeft.setVisibility(View.GONE);
            } else if (PITCH_SEL == 3) {
                binding.customView.UpdatePitch("", roll_val, colorCode, Main_final_font, stampTxtSize, 3);
                binding.txtRollCameraRight.setVisibility(View.VISIBLE);
                binding.txtRollCameraLeft.setVisibility(View.VISIBLE);

                if (roll_val.equals("-")) {
                    binding.txtRollCameraLeft.setText("-");
                    binding.txtRollCameraRight.setText("-");
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", "-");
                } else {
                    binding.txtRollCameraLeft.setText(roll_val + "°");
                    binding.txtRollCameraRight.setText(roll_val + "°");
                    SP.putStr(MainActivity.this, "PREVIEW_PITCH", roll_val + "°");
                }
                binding.txtPitchCameraRight.setVisibility(View.GONE);
                binding.txtPitchCameraLeft.setVisibility(View.GONE);
            }
            counter3 = 1;
        }

        // Synchronized on the activity while the filtered vectors are updated and turned into a
        // heading.
        synchronized (MainActivity.this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // A 0.97 weight keeps 97% of the old value, so a step from 0 to 10 reaches only
                // 0.3 after one event.
                mGravity[0] = 0.97f * mGravity[0] + (1 - 0.97f) * event.values[0];
                mGravity[1] = 0.97f * mGravity[1] + (1 - 0.97f) * event.values[1];
                mGravity[2] = 0.97f * mGravity[2] + (1 - 0.97f) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = 0.97f * mGeomagnetic[0] + (1 - 0.97f) * event.values[0];
                mGeomagnetic[1] = 0.97f * mGeomagnetic[1] + (1 - 0.97f) * event.values[1];
                mGeomagnetic[2] = 0.97f * mGeomagnetic[2] + (1 - 0.97f) * event.values[2];
            }

            // Returns false when either vector is unusable, for example before any magnetic
            // reading, and then no heading is shown for this event.
            boolean success = SensorManager.getRotationMatrix(Rv, I, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(Rv, orientation);
                degree = (float) Math.toDegrees(orientation[0]);
                // Moves the heading into 0..360 and rounds it; for example, −30.4 becomes 330.
                degree = Math.round((degree + 360) % 360);

                // The icon turns from the last shown angle to minus the heading, around its
                // center, so it rotates opposite to the device.
                RotateAnimation ra = new RotateAnimation(
                        currentDegree,
                        -degree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                ra.setDuration(500);
                ra.setFillAfter(true);
                ra.setRepeatCount(0);

                // Only every 10th successful matrix updates the text and starts an animation, and
                // currentDegree is kept in step with the animation's end angle.
                if (counter2++ % 10 == 0) {
                    showDirection(degree);
                    binding.imgCompass.startAnimation(ra);
                    currentDegree = -degree;
                    counter2 = 1;
                }
            }
        }
    }

    /**
     * Registers the single camera listener. Opening builds the ratio list and applies the saved
     * ratio; a picture result is mirrored, stamped and saved; a video result becomes the gallery
     * thumbnail.
     */
    public void btnCameraListener() {
        binding.camera.addCameraListener(new CameraListener() {

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                // Both facing branches read the same options, which describe the camera that just
                // opened.
                ratios = new ArrayList<>();
                picSize = new ArrayList<>();

                if (binding.camera.getFacing() == Facing.FRONT) {
                    ratios = options.getSupportedPictureAspectRatios();
                    picSize = options.getSupportedPictureSizes();
                } else {
                    ratios = options.getSupportedPictureAspectRatios();
                    picSize = options.getSupportedPictureSizes();
                }


                ArrayList<AspectRatio> list = new ArrayList<>(ratios);

                // sort ratios by their digits, e.g. "16:9" -> 169
                Collections.sort(list, new Comparator<AspectRatio>() {
                    @Override
                    public int compare(AspectRatio s1, AspectRatio s2) {
                        // The sort key drops the colon, so "4:3" sorts as 43 and "16:9" as 169.
                        // The order follows that number, not the ratio's value.
                        int n1 = Integer.parseInt(s1.toString().replace(":", ""));
                        int n2 = Integer.parseInt(s2.toString().replace(":", ""));
                        if (n1 < n2)
                            return -1;
                        else if (n1 > n2)
                            return +1;
                        else
                            return 0;
                    }
                });

                ArrayList<Size> list1 = new ArrayList<>(picSize);
                RatioModel ratioModel;

                //add all sizes with aspect ratios
                ratioModelsList = new ArrayList<>();
                MainActivity.this.list1 = new ArrayList<>();

                // Only four ratios are kept. SizeSelectors.or returns the first selector with a
                // non-empty result: sizes of exactly this ratio, else sizes at least 1000 wide and
                // 2000 high, else the biggest size. The largest pixel count among them is recorded
                // with its resolution and megapixels; for example, 4000 × 3000 gives 12.0 MP.
                for (int i = 0; i < ratios.size(); i++) {
                    if (list.get(i).toString().equals("1:1")
                            || list.get(i).toString().equals("3:4")
                            || list.get(i).toString().equals("9:16")
                            || list.get(i).toString().equals("16:9")) {

                        SizeSelector aboveMinWidth = SizeSelectors.minWidth(1000);
                        SizeSelector aboveMinHeight = SizeSelectors.minHeight(2000);

                        SizeSelector aboveMinWidthHeight = SizeSelectors.and(aboveMinWidth, aboveMinHeight);

                        SizeSelector exactRatio;
                        exactRatio = SizeSelectors.aspectRatio(AspectRatio.of(list.get(i).getX(), list.get(i).getY()), 0f);

                        result = SizeSelectors.or(SizeSelectors.or(exactRatio, aboveMinWidthHeight), exactRatio, SizeSelectors.biggest());

                        List<Size> ratioSizes = result.select(list1);

                        // keep the biggest size for this ratio
                        int[] wh = new int[2];
                        int biggest = 0;
                        int val;
                        String ar = null;
                        String rs = null;
                        float mp = 0;
                        for (int j = 0; j < ratioSizes.size(); j++) {
                            // Pixel count as an int; 4000 × 3000 is 12,000,000, well inside the
                            // int range.
                            val = ratioSizes.get(j).getWidth() * ratioSizes.get(j).getHeight();
                            if (val > biggest) {
                                biggest = val;
                                wh[0] = ratioSizes.get(j).getWidth();
                                wh[1] = ratioSizes.get(j).getHeight();
                                AspectRatio aspectRatio = AspectRatio.of(ratioSizes.get(j));
                                // The label comes from the chosen size's own ratio, so when a
                                // fallback picked a size of another shape the entry shows that
                                // shape.
                                ar = aspectRatio.getX() + ":" + aspectRatio.getY();
                                rs = ratioSizes.get(j).getWidth() + " x " + ratioSizes.get(j).getHeight();
                                mp = (float) val / (1000000);

                            }

                        }
                        // A ratio with no sizes adds no entry, so the list can hold fewer than
                        // four items.
                        if (ratioSizes.size() != 0) {
                            ratioModel = new RatioModel();
                            ratioModel.setAspectRatio(ar);
                            ratioModel.setSize(wh);
                            ratioModel.setMegaPixels(mp);
                            ratioModel.setResolution(rs);
                            ratioModelsList.add(ratioModel);
                        }

                    }

                }


                for (int i = 0; i < ratioModelsList.size(); i++) {
                    String ratio = ratioModelsList.get(i).getAspectRatio();
                    int width_fix = ratioModelsList.get(i).getSize()[0];
                    int height_fix = ratioModelsList.get(i).getSize()[1];
                    String pixel_mb = Objects.toString(ratioModelsList.get(i).getMegaPixels());
                    String resolution = ratioModelsList.get(i).getResolution();
                }


                // Applies the ratio saved for this facing, by position in the list just built;
                // position 0 is the default.
                if (binding.camera.getFacing() == Facing.FRONT) {
                    int ratio_front = SP.getInt(MainActivity.this, "CAM_RATIO_FRONT", 0);
                    setCameraRatio(ratio_front);
                } else {
                    int ratio_back = SP.getInt(MainActivity.this, "CAM_RATIO_BACK", 0);
                    setCameraRatio(ratio_back);
                }


                // Once per activity instance, the first open is followed by a close and a rebind
                // to the lifecycle, which opens the camera again with the picture size just set.
                if (isFirstTime) {
                    binding.camera.close();
                    binding.camera.setLifecycleOwner(MainActivity.this);
                    isFirstTime = false;
                }

            }

            // Restores the flash and shutter icon and unlocks capture on a later UI pass in photo
            // mode. Then it decodes the JPEG and builds the stamped copy by orientation mode
            // (ori_final_val) and hold (newRotateTo). Each branch scales the live stamp bitmap,
            // may rotate it, draws it with finalCombineImage and saves the result.
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);

                // TORCH is set just before capture when flashSetting is "ON", and it is switched
                // off here.
                if (flashSetting.equals("ON")) {
                    binding.camera.setFlash(Flash.OFF);
                }
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);
                binding.imgPicVidCapture.post(new Runnable() {
                    @Override
                    public void run() {
                        // and this is when we unlock the gui for the next photo
                        takePhoto = false;
                        if (CURRENT_STATE == 1) {
                            binding.imgPicVidCapture.setClickable(true);
                        }
                    }
                });

                // Kept so saveImageBitmap can copy this capture's EXIF into the saved file.
                resultM = result;


                // Decodes the JPEG; the rest of the work happens in the callback.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@androidx.annotation.Nullable Bitmap bitmap) {
                        // Front captures are flipped left to right unless MIRROR_FRONT is set, in
                        // which case the bitmap is used as delivered.
                        if (binding.camera.getFacing().equals(Facing.FRONT)) {
                            if (MIRROR_FRONT) {
                                image = bitmap;
                            } else {
                                image = createFlippedBitmap(bitmap, true, false);
                            }
                        } else {
                            image = bitmap;
                        }


                        int orientation = SP.getInt(MainActivity.this, "ORIENT_SET", 3);

                        // Mode 1 stores a 90-degree copy in image_1_90 when newRotateTo is 90, or
                        // when it is 0 with stamp_pos_val 90.
                        if (orientation == 1) {
                            if (newRotateTo == 90) {
                                Matrix matris1_90 = new Matrix();
                                matris1_90.postRotate(90);
                                image_1_90 = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matris1_90, true);

                            }
                            if (newRotateTo == 0 && stamp_pos_val == 90) {
                                //                landscape output
                                Matrix matris1_90 = new Matrix();
                                matris1_90.postRotate(90);
                                image_1_90 = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matris1_90, true);
                            }
                        } else if (orientation == 2) {

                            // In mode 2 at 270, landscapeTurnDegrees picks a 180-degree copy; any
                            // other landscapeTurnDegrees value gives an unrotated copy.
                            if (newRotateTo == 270) {
                                if (landscapeTurnDegrees == 180) {
                                    Matrix matris2_180 = new Matrix();
                                    matris2_180.postRotate(180);
                                    image_2_180 = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matris2_180, true);

                                } else {
                                    Matrix matris2_270 = new Matrix();
                                    matris2_270.postRotate(0);
                                    image_2_270 = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matris2_270, true);
                                }
                            } else {
                                if (newRotateTo == 0) {
                                    Matrix matris2_0 = new Matrix();
                                    matris2_0.postRotate(90);
                                    image_2_0 = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matris2_0, true);
                                }
                            }

                        }


                        image_width = image.getWidth();
                        image_height = image.getHeight();

                        // A new single-thread executor is made for each picture. Its task only
                        // posts back to the main looper, where the stamp is sized and combined.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        try {
                            executor.execute(() -> {

                                // the stamp is built and combined on the main thread
                                handler.post(() -> {

                                    // The stamp keeps its share of the preview on the photo: photo
                                    // width × stamp width / preview width, and the same for
                                    // heights. For example, a 3024 × 4032 photo, a 1080 × 270
                                    // stamp and a 1080 × 1440 preview give 3024 × 756, using
                                    // integer division.
                                    finalAddressWidth = (image_width * binding.customView.getBitmap().getWidth() / as_width);
                                    finalAddressHeight = (image_height * binding.customView.getBitmap().getHeight() / as_height);

                                    // These are the same ratios with the image axes swapped. They
                                    // size the stamp for a landscape image, where the short side
                                    // is the height. For example, a 4000x3000 image with the same
                                    // overlay gives landscapeAddressHeight = 4000*300/1920 = 625
                                    // and landscapeAddressWidth = 3000*1080/1080 = 3000. Scaling
                                    // to (landscapeAddressWidth, landscapeAddressHeight) therefore
                                    // yields a 3000x625 stamp.
                                    landscapeAddressHeight = (image_width * binding.customView.getBitmap().getHeight() / as_height);
                                    landscapeAddressWidth = (image_height * binding.customView.getBitmap().getWidth() / as_width);


                                    // The live stamp from the last runnable tick, so it shows
                                    // values from within about a second of the capture.
                                    finalAddressBitmap = binding.customView.getBitmap();


                                    // Mode 1. Each branch picks the size pair (finalAddress for
                                    // portrait-shaped results, landscapeAddress for
                                    // landscape-shaped ones), the stamp rotation and the status
                                    // code passed to finalCombineImage.
                                    if (ori_final_val == 1) {
                                        if (newRotateTo == 0) {
                                            // With newRotateTo 0, a wider-than-tall bitmap takes
                                            // the landscape size and a tall or square one takes
                                            // the portrait size; every case uses status 1.
                                            if (image_width > image_height) {
                                                //landscape in
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                                Matrix stampMatrix = new Matrix();
                                                stampMatrix.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                if (stamp_pos_val == 1980) {
                                                    combinedImage = finalCombineImage(image, correctAddress1, 1);
                                                } else {
                                                    combinedImage = finalCombineImage(image, correctAddress1, 1);
                                                }

                                                saveImageToGallery(combinedImage);

                                            } else if (image_width < image_height) {
                                                //portrate in
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix stampMatrix = new Matrix();
                                                stampMatrix.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                combinedImage = finalCombineImage(image, correctAddress1, 1);

                                                saveImageToGallery(combinedImage);

                                            } else if (image_width == image_height) {

                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix stampMatrix = new Matrix();
                                                stampMatrix.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                combinedImage = finalCombineImage(image, correctAddress1, 1);

                                                saveImageToGallery(combinedImage);
                                            }
                                        } else if (newRotateTo == 180) {   //Stamp rotate

                                            // Upside-down hold: the stamp is turned 180 degrees
                                            // before it is drawn.
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(180);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            combinedImage = finalCombineImage(image, correctAddress1, 1);

                                            Matrix imageMatrix = new Matrix();
                                            stampMatrix.postRotate(270);

                                            Bitmap combinedImageNew = Bitmap.createBitmap(combinedImage, 0, 0, combinedImage.getWidth(), combinedImage.getHeight(), imageMatrix, true);
                                            saveImageToGallery(combinedImageNew);

                                        } else if (newRotateTo == 90) {

                                            //landscape out put,stamp in landscape
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                            Matrix imageMatrix = new Matrix();
                                            imageMatrix.postRotate(90);
                                            Bitmap rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), imageMatrix, true);


                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(0);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            combinedImage = finalCombineImage(image, correctAddress1, 1);

                                            saveImageToGallery(combinedImage);

                                        }
                                    } else if (ori_final_val == 2) {
                                        // Mode 2 with newRotateTo 90, which OrientationListener
                                        // sets for an upright hold in this mode with tag 900. With
                                        // that tag the stamp is drawn unrotated at the top-left,
                                        // and a wider-than-tall result is turned 270 before
                                        // saving. Other tags draw the stamp turned 270 at the
                                        // bottom-left.
                                        if (newRotateTo == 90) {

                                            if (stamp_pos_val == 900) {
                                                //    output landscape
                                                if (image_width > image_height) {
                                                    //landscape out put

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(0);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 2);

                                                    // The combined image is rotated 270 degrees before
                                                    // saving, so its width and height swap.
                                                    Matrix imageMatrix = new Matrix();
                                                    imageMatrix.postRotate(270);

                                                    Bitmap combinedImageNew = Bitmap.createBitmap(combinedImage, 0, 0, combinedImage.getWidth(), combinedImage.getHeight(), imageMatrix, true);
                                                    saveImageToGallery(combinedImageNew);


                                                } else {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(0);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 2);

                                                    saveImageToGallery(combinedImage);

                                                }
                                            } else {


                                                //output portite stamping landscape
                                                if (image_height > image_width) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(270);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 2);

                                                    saveImageToGallery(combinedImage);

                                                } else {
                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(270);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 2);

                                                    saveImageToGallery(combinedImage);
                                                }
                                            }
                                        } else if (newRotateTo == 270) {
                                            // Tag 2700 comes from the 180-degree branch of
                                            // OrientationListener in mode 2. The photo is turned
                                            // 180, and the unrotated stamp is drawn at the
                                            // bottom-right by status 2.
                                            if (stamp_pos_val == 2700) {

                                                //stamp180 do camera
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix stampMatrix = new Matrix();
                                                stampMatrix.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                Matrix imageMatrix = new Matrix();
                                                imageMatrix.postRotate(180);

                                                Bitmap rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), imageMatrix, true);

                                                combinedImage = finalCombineImage(rotatedImage, correctAddress1, 2);

                                                saveImageToGallery(combinedImage);

                                            } else {
                                                //landscape output potrait stamp in
                                                if (image_width > image_height) {

                                                    // Other tags at 270 draw the stamp turned 90 degrees
                                                    // with status 3, which places it at the bottom-left
                                                    // because newRotateTo is 270.
                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(combinedImage);


                                                } else if (image_width < image_height) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(combinedImage);
                                                }
                                                // This check runs after the if/else-if above, so a
                                                // square image takes only this branch.
                                                if (image_width == image_height) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix stampMatrix = new Matrix();
                                                    stampMatrix.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                                    combinedImage = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(combinedImage);
                                                }

                                            }
                                        }
                                    } else if (ori_final_val == 3) {
                                        // Mode 3 (automatic): the stamp turns opposite to the
                                        // hold, 270 for a 90 hold and 90 for a 270 hold, using the
                                        // landscape size both times. Status 3 then places it by
                                        // newRotateTo.
                                        if (newRotateTo == 90) {
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);

                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(270);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            combinedImage = finalCombineImage(image, correctAddress1, 3);

                                            saveImageToGallery(combinedImage);
                                        } else if (newRotateTo == 180) {

                                            //stamp180 do camera
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                            // The stamp is turned 180 degrees and drawn at yPos,
                                            // the photo height minus finalAddressHeight.
                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(180);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            Matrix imageMatrix = new Matrix();
                                            stampMatrix.postRotate(90);

                                            Bitmap rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), imageMatrix, true);

                                            combinedImage = finalCombineImage(rotatedImage, correctAddress1, 3);

                                            saveImageToGallery(combinedImage);


                                        } else if (newRotateTo == 270) {

                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, landscapeAddressWidth, landscapeAddressHeight, true);
                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(90);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            combinedImage = finalCombineImage(image, correctAddress1, 3);
                                            saveImageToGallery(combinedImage);

                                        } else if (newRotateTo == 0) {

                                            // Upright hold: the stamp is unrotated and drawn at
                                            // yPos, so its bottom meets the photo's bottom edge.
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);
                                            Matrix stampMatrix = new Matrix();
                                            stampMatrix.postRotate(0);
                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), stampMatrix, true);

                                            combinedImage = finalCombineImage(image, correctAddress1, 3);
                                            saveImageToGallery(combinedImage);

                                        }

                                    }
                                });
                            });
                        } catch (Exception e) {
                        }


                    }
                });
            }

            // Clears the pending flag and shows the new video file as the gallery thumbnail
            // through Glide.
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                takePhoto = false;
                Log.e("TAG", "imggalle    on video taken: " + result.getFile());
                videoResult = result;
                Glide.with(MainActivity.this).load(result.getFile()).into(binding.imgGallery);
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
            }


        });
    }


    /**
     * Wires every button on the main screen once, from onCreate. The mode tabs change
     * CURRENT_STATE and the camera mode; the stamp sheet writes nine visibility flags; the ratio
     * and settings buttons build fresh popups on each press.
     */
    public void btnClickEvents() {
        // Back to photo mode: the photo tab hides, the video tab appears, and the action bar comes
        // back in case recording hid it.
        binding.txtPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.txtPhotos.setVisibility(View.GONE);
                binding.txtCurrentState.setText(getString(R.string.photo));
                binding.txtVideos.setVisibility(View.VISIBLE);
                binding.camera.setMode(Mode.PICTURE);
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);
                CURRENT_STATE = 1;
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
                // A new sheet and binding are built on each click. The switches start from the
                // saved flags and are saved only when the done button is pressed, so cancel or an
                // outside touch discards changes.
                final BottomSheetDialog sheetDialog = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetStyle);
                final LattitudSettingBinding lattSettingBinding = LattitudSettingBinding.inflate(getLayoutInflater());
                sheetDialog.setContentView(lattSettingBinding.getRoot());
                sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetDialog.setCanceledOnTouchOutside(true);
                sheetDialog.show();

                lattSettingBinding.included.txtActionbar.setText(R.string.stamp);
                lattSettingBinding.included.imgActionbar.setImageResource(R.drawable.ic_close);
                lattSettingBinding.included.selectActionbar.setImageResource(R.drawable.ic_done);
                // The banner inside the sheet loads only when online and without the purchase
                // flag.
                if (NetworkStatus.getConnectivityStatus(MainActivity.this)) {
                    if (!SP.getBool(MainActivity.this, "APP_PURCHASE", false)) {
                        AdaptiveBannerAds.bannerAds(MainActivity.this, lattSettingBinding.adViewContainer, getString(R.string.Camera_banner_ads));
                    }
                }
                // Defaults differ per flag: azimuth and note start off, the other seven on.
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

                // Tapping a whole row toggles its switch, so the row and the switch change the
                // same state.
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
                        // Saved after the fallback above, so a save never stores all nine flags as
                        // false.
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
                        // Pushes the new flags to customView at once.
                        setValToStamp();
                    }
                });
            }
        });
        // Video mode: the capture icon becomes the record icon and CURRENT_STATE becomes 2, which
        // changes the paths taken by imgVideoCaptureCode, stopVideo and StampedImageShow.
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

        // Switches facing, then closes the camera, rebinds it and applies the ratio saved for the
        // new facing. When switching to the rear camera, the saved flash mode is set again 2
        // seconds later.
        binding.imgChangeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (binding.camera.getFacing()) {
                    case FRONT:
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
                binding.camera.close();
                binding.camera.setLifecycleOwner(MainActivity.this);

                // getFacing already returns the new facing, since setFacing ran above.
                if (binding.camera.getFacing() == Facing.FRONT) {
                    int camRatio = SP.getInt(MainActivity.this, "CAM_RATIO_FRONT", 0);
                    setCameraRatio(camRatio);
                } else {
                    int camRatio = SP.getInt(MainActivity.this, "CAM_RATIO_BACK", 0);
                    setCameraRatio(camRatio);
                }
            }
        });
        // The first press also hides the settings badge for good by clearing isFirstTimeONE.
        binding.rlSetting.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                if (SP.getBool(MainActivity.this, "isFirstTimeONE", true)) {
                    binding.ivNumOne.setVisibility(View.GONE);
                    SP.putBool(MainActivity.this, "isFirstTimeONE", false);
                }
                openCameraSettingDialog();
                if (settingPopUpWindow != null) {
                    settingPopUpWindow.showAsDropDown(binding.rlActionBar);
                }

            }
        });

        // The ratio adapter gets 1 for the front camera and 2 for the back camera.
        binding.rlRatio.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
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

    /**
     * Shared shutter for the button and the volume keys. In photo mode it starts the 3 or 5 second
     * timer, or takes the picture at once with a blink 200 ms later. In video mode it stops a
     * running recording or starts one into a new DCIM file. takePhoto is set in photo mode even
     * when only a timer starts, so the volume keys stay locked until the picture arrives.
     */
    private void imgVideoCaptureCode() {
        binding.imgPicVidCapture.setImageResource(R.drawable.ic_small_capture);
        if (CURRENT_STATE == 1) {
            // TIMER_SEC 3 and 5 become milliseconds for starTimer; any other value, 0 included,
            // means no timer.
            int time = SP.getInt(this, "TIMER_SEC", 0);
            if (time == 3) {
                starTimer(3000);
            } else if (time == 5) {

                starTimer(5000);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blinkAnimation();
                    }
                }, 200);
                // flashSetting changes only when the flash control in settings is pressed, and it
                // starts as "OFF" each time the activity is created.
                if (flashSetting.equals("ON")) {
                    binding.camera.setFlash(Flash.TORCH);
                }

                binding.camera.takePicture();
                Log.e("TAG", "imgVideoCaptureCode: " + binding.camera.getPictureSize());
            }
            takePhoto = true;
        } else if (CURRENT_STATE == 2) {
            if (binding.camera.isTakingVideo()) {
                stopVideo();
            } else {

                // Recording UI: the chronometer starts from now, camera switching and the gallery
                // are hidden, and a no-click layer covers the screen. The stop button is blocked
                // for 1.2 seconds.
                binding.rlTimer.setVisibility(View.VISIBLE);
                binding.rlPhotoVideo.setVisibility(View.GONE);
                binding.cmTimer.setBase(SystemClock.elapsedRealtime());
                binding.cmTimer.start();
                binding.cmTimer.setFormat("%s");
                binding.imgChangeCamera.setVisibility(View.GONE);
                binding.imgGallery.setVisibility(View.GONE);
                binding.frmNoClick.setVisibility(View.VISIBLE);
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_stop);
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


                // Videos go to a subfolder of the public DCIM directory; mkdirs creates any absent
                // parent folders.
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString() + "/Angle cam/";

                File file = new File(path);

                //create the folder if it does not exist

                if (!file.exists()) {

                    file.mkdirs();

                }
                try {
                    // takeVideoSnapshot records from the preview into the named file, and
                    // todayDate ends the name with the epoch milliseconds.
                    binding.camera.takeVideoSnapshot(new File(file, "VID_" + todayDate() + ".mp4"));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        }
    }


    /**
     * Counts activity creations in RATE_COUNT. The check reads the value from before the
     * increment, so the dialog appears only on the third creation, when the stored count is 2.
     */
    public void rateCount() {

        int count = SP.getInt(this, AppConstants.RATE_COUNT, 0);
        SP.putInt(this, AppConstants.RATE_COUNT, (count + 1));

        if (count == 2) {
            Utils.showRateDialog(this);
        }
    }


    /**
     * Creates the Volley queue used by callElevationApi and the LocationCallback that getLocation
     * registers. Each non-null location in a result updates the coordinates and accuracy, starts
     * an elevation request, loads the EGM96 grid for that spot and refreshes the stamp.
     */
    private void getLatLong() {
        mVolleyQueue = Volley.newRequestQueue(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        // Starts one network request per location; its answer arrives later
                        // through Volley.
                        callElevationApi(wayLatitude, wayLongitude);
                        accuracy = location.getAccuracy();
                        newAccuracy(accuracy);
                        // Initialize EGM96 model
                        EGM96.getInstance().loadGrid(location, MainActivity.this);
                        newLatLong(wayLatitude, wayLongitude);
                        // The stored "PREVIEW_ELEVATION" value ("0.00" when nothing is stored) is shown
                        // until this fix's elevation answer arrives and is shown in its place.
                        String mean_elevation = SP.getStr(MainActivity.this, "PREVIEW_ELEVATION", "0.00");
                        binding.customView.updateElevation(mean_elevation, colorCode, Main_final_font, stampTxtSize);

                        geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                        // With isContinue false the callback unregisters itself after the first
                        // location.
                        if (!isContinue && mFusedLocationClient != null) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };
    }


    /**
     * Scans one file path and, when the scan completes, opens the result through openGallery(Uri)
     * and disconnects. The constructor connects at once, so creating the object starts the work.
     */
    public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private Context context;
        private MediaScannerConnection mMs;
        private String mFilePath;

        public SingleMediaScanner(Context context, String myFilePath) {
            this.context = context;
            this.mFilePath = myFilePath;
            mMs = new MediaScannerConnection(context, this);
            mMs.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file name.
            mMs.scanFile(mFilePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {

            openGallery(uri);
            mMs.disconnect();
        }
    }

    /**
     * Sends a GET to an elevation endpoint under a configurable base address. The answer's
     * "elevation" array holds metres. Each element is formatted to two decimals in metres, or in
     * feet (× 3.28) when UNIT_TYPE is not 1, and stored in PREVIEW_ELEVATION; the stamp is then
     * refreshed from that preference. For example, 100.0 gives "100.00 m" or "328.00 ft".
     */
    private void callElevationApi(final double lat, final double lng) {

        // Double concatenation uses Double.toString, which always writes '.' as the decimal point,
        // so the query does not depend on the device locale.
        // The API's base address is a setting, so that runs and tests can point it at this machine.
        String url = SP.getStr(MainActivity.this, "ELEVATION_API", "https://api.open-meteo.com") + "/v1/elevation?latitude=" + lat + "&longitude=" + lng;

        StringRequest strRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    JSONArray results = jo.getJSONArray("elevation");

                    for (int i = 0; i < results.length(); i++) {

                        try {
                            Double elevation = (Double) results.get(i);

                            String elevationFeet = String.format("%.2f", (elevation * 3.28));
                            String elevationMetre = String.format("%.2f", (elevation * 1));
                            elevationFeet = elevationFeet + " ft";
                            elevationMetre = elevationMetre + " m";
                            // Each element overwrites the preference, so the last element in the
                            // array is the one that remains.
                            if (SP.getInt(MainActivity.this, "UNIT_TYPE", 1) == 1) {
                                SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", elevationMetre);
                            } else {
                                SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", elevationFeet);

                            }


                        } catch (NullPointerException e) {
                            Log.e("TAG", "ERROR:    NullPointerException:  " + e.getMessage());
                            SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", " -");

                        }


                    }

                } catch (JSONException e) {
                    Log.e("TAG", "ERROR:  JSONException  e: " + e.getMessage());
                    SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", " -");
                } catch (Exception e) {
                    Log.e("TAG", "ERROR:  Exception  e: " + e.getMessage());
                    SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", " -");
                }
                // Runs whether parsing succeeded or failed, so the stamp shows the stored value.
                // The network error listener does nothing, which leaves the previous value in
                // place.
                binding.customView.updateElevation(SP.getStr(MainActivity.this, "PREVIEW_ELEVATION", "0.00"), colorCode, Main_final_font, stampTxtSize);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // No caching, and a 30 second timeout per try with Volley's default retry count and
        // backoff multiplier.
        strRequest.setShouldCache(false);
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mVolleyQueue.add(strRequest);
    }

    /**
     * The bottom banner loads only when online and without the purchase flag.
     */
    private void showBottomAds() {

        boolean internet = NetworkStatus.getConnectivityStatus(MainActivity.this);
        boolean is_purchase = SP.getBool(this, "APP_PURCHASE", false);
        if (internet) {
            if (is_purchase == false) {
                AdaptiveBannerAds.bannerAds(this, binding.adViewContainer, getString(R.string.Camera_banner_ads));
            }
        }
    }

    /**
     * Restores the photo and video controls after recording and picks the capture icon by
     * CURRENT_STATE. onPause, the shutter and exitFromApp all call it.
     */
    private void stopVideo() {
        binding.rlTimer.setVisibility(View.GONE);
        binding.rlPhotoVideo.setVisibility(View.VISIBLE);
        binding.cmTimer.stop();
        binding.camera.stopVideo();

        binding.imgChangeCamera.setVisibility(View.VISIBLE);
        binding.imgGallery.setVisibility(View.VISIBLE);

        binding.frmNoClick.setVisibility(View.GONE);
        if (CURRENT_STATE == 1) {
            binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);
        } else if (CURRENT_STATE == 2) {
            binding.imgPicVidCapture.setImageResource(R.drawable.ic_recode);
        }
        binding.rlActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the nine saved stamp flags into customView, with the same defaults the stamp sheet
     * uses.
     */
    private void setValToStamp() {
        binding.customView.lattstatus(SP.getBool(this, "LATTITUDE", true));
        binding.customView.longstatus(SP.getBool(this, "LONGITUDE", true));
        binding.customView.elevastatus(SP.getBool(this, "ELEVATION", true));
        binding.customView.accustatus(SP.getBool(this, "ACCURACY", true));
        binding.customView.azimustatus(SP.getBool(this, "AZZIMUTH", false));
        binding.customView.pitchstatus(SP.getBool(this, "PITCH", true));

        binding.customView.datestatus(SP.getBool(this, "DATE", true));
        binding.customView.timestatus(SP.getBool(this, "TIME", true));

        binding.customView.notestatus(SP.getBool(this, "NOTE", false));
    }

    private void ShowAzimuthTop() {
        if (SP.getBool(this, "AZIMUTH_TOP", true)) {
            binding.rlAzimuthtop.setVisibility(View.VISIBLE);

        } else {
            binding.rlAzimuthtop.setVisibility(View.GONE);

        }
    }

    private void ShowPitchLeft() {
        if (SP.getBool(this, "PITCH_LEFT", true)) {
            binding.llPitchLeft.setVisibility(View.VISIBLE);

        } else {
            binding.llPitchLeft.setVisibility(View.GONE);

        }
    }

    private void ShowPitchRight() {
        if (SP.getBool(this, "PITCH_RIGHT", true)) {
            binding.llPitchRight.setVisibility(View.VISIBLE);

        } else {
            binding.llPitchRight.setVisibility(View.GONE);

        }
    }

    private void showCenterPoint() {
        if (SP.getBool(this, "DISP_CENTER_POINT", true)) {
            binding.imgScrCenter.setVisibility(View.VISIBLE);

        } else {
            binding.imgScrCenter.setVisibility(View.GONE);

        }
    }

    /**
     * Shows or hides the three level views together by DISP_CENTER_LEVEL, without touching the
     * sensor listeners.
     */
    private void showCenterLevel() {
        if (SP.getBool(this, "DISP_CENTER_LEVEL", false)) {
            binding.rlAutolevelZ.setVisibility(View.VISIBLE);
            binding.rlAutolevelXy.setVisibility(View.VISIBLE);
            binding.conLines.setVisibility(View.VISIBLE);

        } else {
            binding.rlAutolevelZ.setVisibility(View.GONE);
            binding.rlAutolevelXy.setVisibility(View.GONE);
            binding.conLines.setVisibility(View.GONE);
        }
    }

    /*API FOR CHANGE LOCATION*/
    private void getLocation() {
        // Repeating mode registers locationCallback with the request built in onCreate; a null
        // looper means callbacks arrive on the calling thread's looper. The client and request are
        // then rebuilt with the same settings for later calls.
        if (isContinue) {
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
        } else {
            // One-shot mode reads the last known location. When there is none it falls back to
            // repeating updates, whose callback removes itself after one location while isContinue
            // is false.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    wayLatitude = location.getLatitude();
                    wayLongitude = location.getLongitude();
                    accuracy = location.getAccuracy();

                    // Loads the EGM96 grid for this location, as the callback path does.
                    EGM96.getInstance().
                            loadGrid(location, this);
                    newAccuracy(accuracy);

                    newLatLong(wayLatitude, wayLongitude);
                    // The elevation shown is whatever the last elevation response stored, or
                    // "0.00" if none has arrived; each answer is shown as soon as it is stored.
                    String preElevationVal = SP.getStr(this, "PREVIEW_ELEVATION", "0.00");
                    binding.customView.updateElevation(preElevationVal, colorCode, Main_final_font, stampTxtSize);
                } else {
                    mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            });
        }
    }


    /**
     * Formats the accuracy with two decimals; for example, 4.5 gives "4.50 m" or "14.76 ft" (4.5 ×
     * 3.28). The result goes to the stamp and to PREVIEW_ACCURACY. UNIT_TYPE values other than 1
     * or 2 change nothing.
     */
    private void newAccuracy(float accuracy) {
        // 1 = metric, 2 = imperial
        int UNIT_TYPE = SP.getInt(MainActivity.this, "UNIT_TYPE", 1);
        String accuracyFeet = String.format("%.2f", (accuracy * 3.28));
        String accuracyMetre = String.format("%.2f", (accuracy * 1));
        accuracyFeet = accuracyFeet + " ft";
        accuracyMetre = accuracyMetre + " m";
        if (UNIT_TYPE == 1) {
            binding.customView.updateacuracy(accuracyMetre, colorCode, Main_final_font, stampTxtSize);
            SP.putStr(this, "PREVIEW_ACCURACY", accuracyMetre);
        } else if (UNIT_TYPE == 2) {
            binding.customView.updateacuracy(accuracyFeet, colorCode, Main_final_font, stampTxtSize);
            SP.putStr(this, "PREVIEW_ACCURACY", accuracyFeet);
        }
    }


    /**
     * TYPE_GPS_COORDINATE picks the format: 1 degrees-minutes-seconds, 2 signed decimal, 3
     * unsigned decimal with a letter, 4 degrees and minutes joined, 5 degrees, minutes and seconds
     * joined, 6 UTM. A value of exactly 0.0 in either coordinate shows both raw numbers through
     * updateZeroLocation instead.
     */
    private void newLatLong(double latitude, double longitude) {

        if (latitude != 0.0 && longitude != 0.0) {

            int CO_TYPE = SP.getInt(MainActivity.this, "TYPE_GPS_COORDINATE", 2);

            // DMS
            if (CO_TYPE == 1) {
                if (latitude != 0.0 && longitude != 0.0) {
                    convertDMS(latitude, longitude);

                }

            }
            // DD
            if (CO_TYPE == 2) {
                if (latitude != 0.0 && longitude != 0.0) {
                    convertDD(latitude, longitude);

                }
            }
            // DDM
            if (CO_TYPE == 3) {
                if (latitude != 0.0 && longitude != 0.0) {

                    convertDDM(latitude, longitude);


                }
            }
            // decimal minutes
            if (CO_TYPE == 4) {
                if (latitude != 0.0 && longitude != 0.0) {
                    convertDecMinutes(latitude, longitude);

                }
            }
            // decimal minutes and seconds
            if (CO_TYPE == 5) {
                if (latitude != 0.0 && longitude != 0.0) {
                    convertDecMinutesSecs(latitude, longitude);

                }
            }
            // UTM
            if (CO_TYPE == 6) {
                if (latitude != 0.0 && longitude != 0.0) {
                    convertUTM(latitude, longitude);

                }
            }

        } else {
            binding.customView.updateZeroLocation(String.valueOf(latitude), String.valueOf(longitude),colorCode, Main_final_font, stampTxtSize);
        }
    }

    /**
     * Builds "zone and easting, northing" from CommonCoordinates and stores it as PREVIEW_UTM.
     * PREVIEW_LATT and PREVIEW_LONG keep their earlier values.
     */
    private String convertUTM(double latitude, double longitude) {

        String lattitude = CommonCoordinates.getUtmZoneEasting(latitude, longitude, MainActivity.this);
        String longitude_ = CommonCoordinates.getUtmNorthing(latitude, longitude, MainActivity.this);
        String utm = lattitude + ", " + longitude_;
        binding.customView.updateutm(utm, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_UTM", utm);
        return utm;
    }

    /**
     * Rounds both values to six decimals with Locale.US so the strings parse back as doubles. For
     * example, 51.5 gives Location.convert "51:30:0", joined as "513000", then "N ". The returned
     * string adds two spaces, but only the two separate parts reach the stamp and the preferences.
     */
    private String convertDecMinutesSecs(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();
        String lat = String.format(Locale.US, "%.6f", latitude);
        String lng = String.format(Locale.US, "%.6f", longitude);
        double latd = Double.parseDouble(lat);
        double lngd = Double.parseDouble(lng);
        // FORMAT_SECONDS yields "D:M:S", joined into one number by joinDegreeParts; the
        // hemisphere comes from the sign because abs drops it.
        sb.append(joinDegreeParts(Location.convert(Math.abs(latd), Location.FORMAT_SECONDS)));
        if (latitude < 0) {
            sb.append("S ");
        } else {
            sb.append("N ");
        }
        String latLocationFinal = sb.toString();
        sb.append("  ");
        StringBuilder sbLong = new StringBuilder();
        sbLong.append(joinDegreeParts(Location.convert(Math.abs(lngd), Location.FORMAT_SECONDS)));
        if (longitude < 0) {
            sbLong.append("W ");
        } else {
            sbLong.append("E ");
        }

        String longLocationFinal = sbLong.toString();
        binding.customView.updateLocation(latLocationFinal, longLocationFinal, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_LATT", latLocationFinal);
        SP.putStr(this, "PREVIEW_LONG", longLocationFinal);

        return sb.toString();
    }

    /**
     * Joins Location.convert's "D:M" or "D:M:S" into one number, padding the minutes and seconds to
     * two whole digits, e.g. "3:7:8.4" gives "30708.4".
     */
    private static String joinDegreeParts(String converted) {
        String[] parts = converted.split(":");
        StringBuilder sb = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // The pattern matches a part made of one digit followed by nothing or by a non-digit
            // and more, such as "7" or "8.4", but not "12.5", so only one-digit parts get the
            // leading zero.
            sb.append(parts[i].matches("\\d(\\D.*)?") ? "0" : "").append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * Signs are recorded first and both values made positive, so the letters carry the hemisphere.
     * For example, −33.5 gives "33:30", joined as "3330", then "S ". The longitude string starts
     * with two spaces.
     */
    private String convertDecMinutes(double latitude, double longitude) {

        boolean isSouth = latitude < 0;
        boolean isWest = longitude < 0;
        if (latitude < 0) {
            latitude = latitude * -1;
        }
        if (longitude < 0) {
            longitude = longitude * -1;
        }
        StringBuilder sb = new StringBuilder();
        // Whole degrees, then the minutes: 3.119 gives "307.14N ".
        sb.append(joinDegreeParts(Location.convert(latitude, Location.FORMAT_MINUTES)));

        if (isSouth) {
            sb.append("S ");
        } else {
            sb.append("N ");
        }
        String latAns = sb.toString();
        StringBuilder sbLon = new StringBuilder();

        sbLon.append("  ");
        sbLon.append(joinDegreeParts(Location.convert(longitude, Location.FORMAT_MINUTES)));
        if (isWest) {
            sbLon.append("W ");
        } else {
            sbLon.append("E ");
        }
        String longAns = sbLon.toString();
        binding.customView.updateLocation(latAns, longAns, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_LATT", latAns);
        SP.putStr(this, "PREVIEW_LONG", longAns);
        return sb.toString();
    }

    /**
     * For example, −33.5 and 151.25 give "33.5S" and "151.25E"; every digit of the double is kept,
     * with no rounding.
     */
    private void convertDDM(double latitude, double longitude) {
        String finalLattitude, finalLongitude;

        // The unsigned decimal value with a hemisphere letter appended. Unlike the other formats,
        // this one stores nothing in PREVIEW_LATT/PREVIEW_LONG.
        finalLattitude = String.valueOf(Math.abs(latitude));
        if (latitude < 0) {
            finalLattitude += "S";
        } else {
            finalLattitude += "N";
        }
        finalLongitude = String.valueOf(Math.abs(longitude));
        if (longitude < 0) {
            finalLongitude += "W";
        } else {
            finalLongitude += "E";
        }

        binding.customView.updateLocation(finalLattitude, finalLongitude, colorCode, Main_final_font, stampTxtSize);

    }

    /**
     * For example, −33.5 gives "-33.5°". The same strings go to the stamp and to PREVIEW_LATT and
     * PREVIEW_LONG.
     */
    private void convertDD(double latitude, double longitude) {

        // FORMAT_DEGREES gives signed decimal degrees; no hemisphere letter is added, so the sign
        // tells south and west.
        String latitudeDD = Location.convert(latitude, Location.FORMAT_DEGREES);
        String longitudeDD = Location.convert(longitude, Location.FORMAT_DEGREES);
        latitudeDD = latitudeDD + "°";
        longitudeDD = longitudeDD + "°";
        binding.customView.updateLocation(latitudeDD, longitudeDD, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_LATT", latitudeDD);
        SP.putStr(this, "PREVIEW_LONG", longitudeDD);
    }

    /**
     * Uses the absolute value with the hemisphere letter after a space. For example, 51.5 becomes
     * 51°30'0" N; the seconds keep whatever decimals Location.convert writes.
     */
    private String convertDMS(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();

        String latLocation = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
        String[] latitudeSplit = latLocation.split(":");

        sb.append(latitudeSplit[0]);
        sb.append("°");
        sb.append(latitudeSplit[1]);
        sb.append("'");
        sb.append(latitudeSplit[2]);
        sb.append("\"");
        if (latitude < 0) {
            sb.append(" S");
        } else {
            sb.append(" N");
        }
        String latLocationFinal = sb.toString();
        sb.append(" ");
        StringBuilder sbLong = new StringBuilder();

        String longLocation = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        String[] longitudeSplit = longLocation.split(":");

        sbLong.append(longitudeSplit[0]);
        sbLong.append("°");
        sbLong.append(longitudeSplit[1]);
        sbLong.append("'");
        sbLong.append(longitudeSplit[2]);
        sbLong.append("\"");
        if (longitude < 0) {
            sbLong.append(" W");
        } else {
            sbLong.append(" E");
        }
        String longLocationFinal = sbLong.toString();

        binding.customView.updateLocation(latLocationFinal, longLocationFinal, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_LATT", latLocationFinal);
        SP.putStr(this, "PREVIEW_LONG", longLocationFinal);
        return sb.toString();
    }

    /**
     * Formats the date and time with the saved patterns through convertDateTime, removes every "$"
     * from the results and pushes them to the stamp and to PREVIEW_DATE and PREVIEW_TIME.
     */
    private void setTime() {
        Date currentTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String time = sdf.format(currentTime);
        dateFormat.format(date);
        System.out.println(time);

        String dateRawValue = SP.getStr(MainActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));
        String finalDate = convertDateTime(dateRawValue).replace("$", "");
        String timeRaw = SP.getStr(MainActivity.this, "FINAL_TIME_VALUE_FORMAT", getString(R.string.def_time));
        String finalTime = convertDateTime(timeRaw).replace("$", "");
        binding.customView.updatetime(finalTime, finalDate, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_DATE", finalDate);
        SP.putStr(this, "PREVIEW_TIME", finalTime);
    }

    /**
     * "SPACE" gives a single space, and "CLEAR" or an empty string gives nothing. Anything else is
     * a SimpleDateFormat pattern applied to now with Locale.US, such as "dd/MM/yyyy". An invalid
     * pattern makes the constructor throw IllegalArgumentException.
     */
    private String convertDateTime(String dateFormat) {
        String finalDate = "";
        if (dateFormat.equals("SPACE")) {
            finalDate = " ";
        } else if (dateFormat.equals("CLEAR")) {
            finalDate = "";
        } else if (dateFormat.equals("")) {
            finalDate = "";
        } else {
            SimpleDateFormat simpleDateformat = new SimpleDateFormat(dateFormat, Locale.US);
            finalDate = simpleDateformat.format(new Date());
        }
        return finalDate;
    }

    /**
     * With images loaded by StampedImageShow, it scans the newest path from getRecentPath and
     * opens it once the scan finishes. With none, it shows a snackbar and clears the thumbnail.
     */
    private void openGallery() {
        if (AccessController.getContext() != null) {
            if (imageList != null && imageList.size() > 0) {


                String recentPath = getRecentPath();
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(this, recentPath);


            } else {
                Snackbar snackbar = Snackbar.make(binding.rlMain, getString(R.string.No_image_available), Snackbar.LENGTH_LONG).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK);
                snackbar.show();
                binding.imgGallery.setImageBitmap(null);

            }
        }
    }

    /**
     * First checks that the URI opens for reading; if not, it falls back to the general images
     * collection. It then tries the camera gallery action named in the intent and, when no app
     * handles it, a plain ACTION_VIEW if some activity resolves it.
     */
    private void openGallery(Uri recentPath) {

        Uri recentUri = recentPath;

        if (recentUri != null) {
            try {
                ParcelFileDescriptor parcelFileDescriptor =
                        getContentResolver().openFileDescriptor(recentUri, "r");
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                } else {
                    recentUri = null;
                }
            } catch (IOException e) {
                recentUri = null;
            }
        }
        if (recentUri == null) {
            recentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        boolean done = false;
        try {
            Intent intent = new Intent("com.android.camera.action.REVIEW", recentUri);
            startActivity(intent);
            done = true;
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

        // fall back to a generic viewer when no review activity exists
        if (!done) {
            Intent imageIntent = new Intent(Intent.ACTION_VIEW, recentUri);
            if (imageIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivity(imageIntent);
                } catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the first path from ImageUtil.getAllImages when the DCIM subfolder exists and that
     * path contains ".jpg" or ".mp4"; otherwise it returns null. The copy into subList carries
     * only the path and name.
     */
    private String getRecentPath() {
        String newFolder = "/Angle cam/";
        File myNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + newFolder);
        if (myNewFolder.exists()) {
            ArrayList<ImageModel> allImages = ImageUtil.getAllImages(this);
            List<ImageModel> subList = new ArrayList<>();

            for (int i = 0; i < allImages.size(); i++) {
                ImageModel model = new ImageModel();
                model.setPath(allImages.get(i).getPath());
                model.setName(allImages.get(i).getName());
                subList.add(model);
            }
            if (subList.size() > 0) {
                String recentPath = subList.get(0).getPath();
                if (recentPath.contains(".jpg") || recentPath.contains(".mp4")) {
                    return recentPath;
                }


            }
        }


        return null;
    }

    /**
     * Shows a whole-second countdown over a no-click layer. When it finishes, it blinks, sets the
     * torch when flashSetting is "ON", takes the picture and removes the layer 700 ms later.
     */
    private void starTimer(int time) {
        binding.txtSecnumber.setVisibility(View.VISIBLE);
        binding.rlNoclick.setVisibility(View.VISIBLE);
        startTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


                // Adding a second makes the label round up to the seconds still to go. For a 3000
                // ms timer, ticks at about 2999, 1998 and 997 ms show 3, 2 and 1. The minutes term
                // removes whole minutes and is zero for timers under a minute.
                long millis = millisUntilFinished + 1000;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                binding.txtSecnumber.setText(String.format("%d", seconds));
                if (seconds == 0) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // update TextView here!
                            binding.txtSecnumber.setVisibility(View.GONE);
                            binding.txtSecnumber.setText("( 00 SEC )");

                        }
                    }, 1000);


                }


            }

            @Override
            public void onFinish() {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blinkAnimation();
                    }

                }, 200);
                binding.txtSecnumber.setVisibility(View.GONE);
                if (flashSetting.equals("ON")) {
                    binding.camera.setFlash(Flash.TORCH);
                }
                binding.camera.takePicture();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlNoclick.setVisibility(View.GONE);
                    }
                }, 700);


            }
        };
        startTimer.start();
    }

    // Shows the camera settings popup and wires up the handlers behind its controls.
    private void openCameraSettingDialog() {
        // A new binding and popup are built on every open, and each control reads its current
        // value from preferences. Dismissing the popup calls setValToCamera, so the mirror flag
        // and overlay visibility follow any change made here.
        CameraSettingLayoutBinding cameraSettingLayoutBinding = CameraSettingLayoutBinding.inflate(getLayoutInflater());
        settingPopUpWindow = new PopupWindow(this);
        settingPopUpWindow.setContentView(cameraSettingLayoutBinding.getRoot());
        settingPopUpWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        settingPopUpWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        settingPopUpWindow.setBackgroundDrawable(null);
        settingPopUpWindow.setFocusable(true);
        // make it outside touchable to dismiss the popup window
        settingPopUpWindow.setOutsideTouchable(true);
        settingPopUpWindow.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
        settingPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setValToCamera();
            }
        });

        int ORIENT_SET = SP.getInt(this, "ORIENT_SET", 3);
        boolean IS_SENSOR = SP.getBool(this, AppConstants.IS_SENSOR, false);
        // The level row appears only when the device has the sensor flag.
        if (IS_SENSOR) {
            cameraSettingLayoutBinding.rlSwitchCentralLevel.setVisibility(View.VISIBLE);
        } else {
            cameraSettingLayoutBinding.rlSwitchCentralLevel.setVisibility(View.GONE);
        }
        // The "new" badge inside the popup shows only on the first open; its flag is cleared as
        // soon as it is shown.
        if (SP.getBool(this, "isFirstTimeNEW", true)) {
            cameraSettingLayoutBinding.ivNewOne.setVisibility(View.VISIBLE);
            SP.putBool(this, "isFirstTimeNEW", false);
        } else {
            cameraSettingLayoutBinding.ivNewOne.setVisibility(View.GONE);

        }
        // Values other than 1 and 2 are labelled automatic, as setValOfOri also treats them.
        if (ORIENT_SET == 1) {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.portrait);
        } else if (ORIENT_SET == 2) {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.landscape);
        } else {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.automatic);
        }

        if (SP.getBool(this, "MIRROR_FRONT", false)) {
            cameraSettingLayoutBinding.switchMirrorFront.setChecked(true);
        } else {
            cameraSettingLayoutBinding.switchMirrorFront.setChecked(false);
        }
        // This row only saves the flag; MIRROR_FRONT is reloaded by setValToCamera when the popup
        // closes.
        cameraSettingLayoutBinding.rlMirrorFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchMirrorFront.isChecked()) {
                    cameraSettingLayoutBinding.switchMirrorFront.setChecked(false);
                    SP.putBool(MainActivity.this, "MIRROR_FRONT", false);
                } else {
                    cameraSettingLayoutBinding.switchMirrorFront.setChecked(true);
                    SP.putBool(MainActivity.this, "MIRROR_FRONT", true);
                }
            }
        });

        if (SP.getBool(this, "AZIMUTH_TOP", true)) {
            cameraSettingLayoutBinding.switchAzimuthTop.setChecked(true);
        } else {
            cameraSettingLayoutBinding.switchAzimuthTop.setChecked(false);
        }
        // The azimuth, pitch-left and pitch-right rows save their flag and change the matching
        // overlay at once.
        cameraSettingLayoutBinding.rlAzimuthTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchAzimuthTop.isChecked()) {
                    cameraSettingLayoutBinding.switchAzimuthTop.setChecked(false);
                    SP.putBool(MainActivity.this, "AZIMUTH_TOP", false);
                    binding.rlAzimuthtop.setVisibility(View.GONE);
                } else {
                    cameraSettingLayoutBinding.switchAzimuthTop.setChecked(true);
                    SP.putBool(MainActivity.this, "AZIMUTH_TOP", true);
                    binding.rlAzimuthtop.setVisibility(View.VISIBLE);

                }
            }
        });

        if (SP.getBool(this, "PITCH_LEFT", true)) {
            cameraSettingLayoutBinding.switchPitchLeft.setChecked(true);
        } else {
            cameraSettingLayoutBinding.switchPitchLeft.setChecked(false);
        }
        cameraSettingLayoutBinding.rlPitchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchPitchLeft.isChecked()) {
                    cameraSettingLayoutBinding.switchPitchLeft.setChecked(false);
                    SP.putBool(MainActivity.this, "PITCH_LEFT", false);
                    binding.llPitchLeft.setVisibility(View.GONE);
                } else {
                    cameraSettingLayoutBinding.switchPitchLeft.setChecked(true);
                    SP.putBool(MainActivity.this, "PITCH_LEFT", true);
                    binding.llPitchLeft.setVisibility(View.VISIBLE);

                }
            }
        });

        if (SP.getBool(this, "PITCH_RIGHT", true)) {
            cameraSettingLayoutBinding.switchPitchRight.setChecked(true);
        } else {
            cameraSettingLayoutBinding.switchPitchRight.setChecked(false);
        }
        cameraSettingLayoutBinding.rlSwitchPitchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchPitchRight.isChecked()) {
                    cameraSettingLayoutBinding.switchPitchRight.setChecked(false);
                    SP.putBool(MainActivity.this, "PITCH_RIGHT", false);
                    binding.llPitchRight.setVisibility(View.GONE);
                } else {
                    cameraSettingLayoutBinding.switchPitchRight.setChecked(true);
                    SP.putBool(MainActivity.this, "PITCH_RIGHT", true);
                    binding.llPitchRight.setVisibility(View.VISIBLE);

                }
            }
        });

        // Labels the saved center mark size from 0.25x for level 1 up to 1.0x for level 4.
        int CAM_CENTER_POINT_SIZE = SP.getInt(this, "CAM_CENTER_POINT_SIZE", 1);
        if (CAM_CENTER_POINT_SIZE == 1) {
            cameraSettingLayoutBinding.txtCentraPointSize.setText("0.25x");
        } else if (CAM_CENTER_POINT_SIZE == 2) {
            cameraSettingLayoutBinding.txtCentraPointSize.setText("0.5x");
        } else if (CAM_CENTER_POINT_SIZE == 3) {
            cameraSettingLayoutBinding.txtCentraPointSize.setText("0.75x");
        } else if (CAM_CENTER_POINT_SIZE == 4) {
            cameraSettingLayoutBinding.txtCentraPointSize.setText("1.0x");
        }

        // The label follows the saved SELECT_FLASH value, which onCreate and onResume also apply
        // to the camera.
        String SELECT_FLASH = SP.getStr(this, "SELECT_FLASH", "OFF");
        if (SELECT_FLASH.equals("ON")) {
            cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on);
            cameraSettingLayoutBinding.txtFlash.setText(R.string.on);
        } else if (SELECT_FLASH.equals("OFF")) {
            cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_off);
            cameraSettingLayoutBinding.txtFlash.setText(R.string.off);
        } else if (SELECT_FLASH.equals("AUTO")) {
            cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_auto);
            cameraSettingLayoutBinding.txtFlash.setText(R.string.auto);
        } else if (SELECT_FLASH.equals("TORCH")) {
            cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on_torch);
            cameraSettingLayoutBinding.txtFlash.setText(R.string.torch);
        }

        boolean DISP_CENTER_POINT = SP.getBool(this, "DISP_CENTER_POINT", true);

        cameraSettingLayoutBinding.switchCentralPoint.setChecked(DISP_CENTER_POINT);

        boolean DISP_CENTER_LEVEL = SP.getBool(this, "DISP_CENTER_LEVEL", false);

        cameraSettingLayoutBinding.switchCentralLevel.setChecked(DISP_CENTER_LEVEL);

        // Saves the center point flag and shows or hides the mark at once.
        cameraSettingLayoutBinding.rlSwitchCentralPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchCentralPoint.isChecked()) {
                    cameraSettingLayoutBinding.switchCentralPoint.setChecked(false);
                    SP.putBool(MainActivity.this, "DISP_CENTER_POINT", false);
                    binding.imgScrCenter.setVisibility(View.GONE);
                } else {
                    cameraSettingLayoutBinding.switchCentralPoint.setChecked(true);
                    SP.putBool(MainActivity.this, "DISP_CENTER_POINT", true);
                    binding.imgScrCenter.setVisibility(View.VISIBLE);

                }
            }
        });

        // The level switch works only when IS_SENSOR is set. Turning it on calls
        // cameraLevelThings, which looks up the views and registers the listener again; turning it
        // off removes the listener.
        cameraSettingLayoutBinding.rlSwitchCentralLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IS_SENSOR) {
                    if (cameraSettingLayoutBinding.switchCentralLevel.isChecked()) {
                        cameraSettingLayoutBinding.switchCentralLevel.setChecked(false);
                        SP.putBool(MainActivity.this, "DISP_CENTER_LEVEL", false);
                        binding.rlAutolevelZ.setVisibility(View.GONE);
                        binding.rlAutolevelXy.setVisibility(View.GONE);
                        binding.conLines.setVisibility(View.GONE);
                        unregisterSensors();
                    } else {
                        cameraSettingLayoutBinding.switchCentralLevel.setChecked(true);
                        SP.putBool(MainActivity.this, "DISP_CENTER_LEVEL", true);
                        binding.rlAutolevelZ.setVisibility(View.VISIBLE);
                        binding.rlAutolevelXy.setVisibility(View.VISIBLE);
                        binding.conLines.setVisibility(View.VISIBLE);
                        cameraLevelThings();

                    }
                } else {
                    Toast.makeText(getBaseContext(), "Sorry, sensor not available for this device.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Steps the camera's current flash OFF → AUTO → TORCH → ON → OFF and saves the new name.
        // With one or no supported flash modes it forces OFF without saving, and with no options
        // nothing changes.
        cameraSettingLayoutBinding.rlFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "binding.camera:  : " + binding.camera);
                if (binding.camera != null) {
                    Log.e("TAG", "binding.camera.getCameraOptions():  : " + binding.camera.getCameraOptions());
                    if (binding.camera.getCameraOptions() != null) {
                        Log.e("TAG", "binding.camera.getCameraOptions().getSupportedFlash():  : " + binding.camera.getCameraOptions().getSupportedFlash());
                        if (binding.camera.getCameraOptions().getSupportedFlash() != null) {
                            if (binding.camera.getCameraOptions().getSupportedFlash().size() > 1) {
                                switch (binding.camera.getFlash()) {
                                    case ON:
                                        binding.camera.setFlash(Flash.OFF);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_off);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.off);
                                        flashSetting = "OFF";
                                        break;
                                    case OFF:
                                        binding.camera.setFlash(Flash.AUTO);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_auto);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.auto);
                                        flashSetting = "AUTO";
                                        break;
                                    case AUTO:
                                        binding.camera.setFlash(Flash.TORCH);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on_torch);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.torch);
                                        flashSetting = "TORCH";
                                        break;
                                    case TORCH:
                                        binding.camera.setFlash(Flash.ON);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.on);
                                        flashSetting = "ON";
                                        break;
                                }
                                SP.putStr(MainActivity.this, "SELECT_FLASH", flashSetting);
                            } else {
                                binding.camera.setFlash(Flash.OFF);
                                cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_off);
                                cameraSettingLayoutBinding.txtFlash.setText(R.string.off);
                                flashSetting = "OFF";
                            }
                        }
                    }
                }
            }
        });

        // Labels the grid and applies the saved grid to the camera; valueOf throws on a value that
        // is not a Grid name.
        String GRID_VIEW_LOCAL = SP.getStr(this, "GRID_VIEW", "OFF");
        binding.camera.setGrid(Grid.valueOf(GRID_VIEW_LOCAL));
        if (GRID_VIEW_LOCAL.equals("OFF")) {
            binding.camera.setGrid(Grid.OFF);
            cameraSettingLayoutBinding.txtGrid.setText("OFF");
        } else if (GRID_VIEW_LOCAL.equals("DRAW_3X3")) {
            binding.camera.setGrid(Grid.DRAW_3X3);
            cameraSettingLayoutBinding.txtGrid.setText("3x3");
        } else if (GRID_VIEW_LOCAL.equals("DRAW_4X4")) {
            binding.camera.setGrid(Grid.DRAW_4X4);
            cameraSettingLayoutBinding.txtGrid.setText("4x4");
        } else if (GRID_VIEW_LOCAL.equals("DRAW_PHI")) {
            binding.camera.setGrid(Grid.DRAW_PHI);
            cameraSettingLayoutBinding.txtGrid.setText("PHI");
        }

        // Cycles OFF → 3x3 → 4x4 → PHI → OFF and saves the enum name, for example "DRAW_4X4". On
        // tablets the matching overlay view is also shown.
        cameraSettingLayoutBinding.rlGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getResources().getBoolean(R.bool.isTablet)) {
                    switch (binding.camera.getGrid()) {
                        case OFF:
                            binding.camera.setGrid(Grid.DRAW_3X3);
                            findViewById(R.id.grid3x3).setVisibility(View.VISIBLE);
                            findViewById(R.id.grid4x4).setVisibility(View.GONE);
                            findViewById(R.id.grid_phi).setVisibility(View.GONE);

                            cameraSettingLayoutBinding.txtGrid.setText("3x3");
                            break;
                        case DRAW_3X3:
                            binding.camera.setGrid(Grid.DRAW_4X4);
                            findViewById(R.id.grid3x3).setVisibility(View.GONE);
                            findViewById(R.id.grid4x4).setVisibility(View.VISIBLE);
                            findViewById(R.id.grid_phi).setVisibility(View.GONE);

                            cameraSettingLayoutBinding.txtGrid.setText("4x4");
                            break;
                        case DRAW_4X4:
                            binding.camera.setGrid(Grid.DRAW_PHI);
                            findViewById(R.id.grid3x3).setVisibility(View.GONE);
                            findViewById(R.id.grid4x4).setVisibility(View.GONE);
                            findViewById(R.id.grid_phi).setVisibility(View.VISIBLE);

                            cameraSettingLayoutBinding.txtGrid.setText("PHI");
                            break;
                        case DRAW_PHI:
                            binding.camera.setGrid(Grid.OFF);
                            cameraSettingLayoutBinding.txtGrid.setText("OFF");
                            findViewById(R.id.grid3x3).setVisibility(View.GONE);
                            findViewById(R.id.grid4x4).setVisibility(View.GONE);
                            findViewById(R.id.grid_phi).setVisibility(View.GONE);

                            break;
                    }
                    SP.putStr(MainActivity.this, "GRID_VIEW", binding.camera.getGrid().toString());
                } else {
                    hideGrids();
                    switch (binding.camera.getGrid()) {
                        case OFF:
                            binding.camera.setGrid(Grid.DRAW_3X3);
                            cameraSettingLayoutBinding.txtGrid.setText("3x3");
                            break;
                        case DRAW_3X3:
                            binding.camera.setGrid(Grid.DRAW_4X4);
                            cameraSettingLayoutBinding.txtGrid.setText("4x4");
                            break;
                        case DRAW_4X4:
                            binding.camera.setGrid(Grid.DRAW_PHI);
                            cameraSettingLayoutBinding.txtGrid.setText("PHI");
                            break;
                        case DRAW_PHI:
                            binding.camera.setGrid(Grid.OFF);
                            cameraSettingLayoutBinding.txtGrid.setText("OFF");
                            break;
                    }
                    SP.putStr(MainActivity.this, "GRID_VIEW", binding.camera.getGrid().toString());
                }
            }
        });

        // timer holds the saved seconds so the toggle below can step from it.
        int TIMER_SEC = SP.getInt(this, "TIMER_SEC", 0);
        timer = TIMER_SEC;
        if (TIMER_SEC == 0) {
            cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_timer_off);
            cameraSettingLayoutBinding.txtSec.setText("OFF");
        } else if (TIMER_SEC == 3) {
            cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_three_sec);
            cameraSettingLayoutBinding.txtSec.setText("3 sec");
        } else if (TIMER_SEC == 5) {
            cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_five_sec);
            cameraSettingLayoutBinding.txtSec.setText("5 sec");
        }

        cameraSettingLayoutBinding.rlSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer steps 0, 3, 5, then back to 0 from the saved value. Any other value
                // makes a click change nothing and save nothing.
                if (timer == 0) {
                    cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_three_sec);
                    cameraSettingLayoutBinding.txtSec.setText("3 sec");
                    timer = 3;
                    SP.putInt(MainActivity.this, "TIMER_SEC", timer);
                } else if (timer == 3) {
                    cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_five_sec);
                    cameraSettingLayoutBinding.txtSec.setText("5 sec");
                    timer = 5;
                    SP.putInt(MainActivity.this, "TIMER_SEC", timer);
                } else if (timer == 5) {
                    cameraSettingLayoutBinding.imgSec.setImageResource(R.drawable.ic_timer_off);
                    cameraSettingLayoutBinding.txtSec.setText("OFF");
                    timer = 0;
                    SP.putInt(MainActivity.this, "TIMER_SEC", timer);
                }
            }
        });

        boolean CAMERA_SOUNDS = SP.getBool(this, "CAMERA_SOUNDS", true);
        isSound = CAMERA_SOUNDS;
        binding.camera.setPlaySounds(CAMERA_SOUNDS);
        if (CAMERA_SOUNDS) {
            cameraSettingLayoutBinding.imgSound.setImageResource(R.drawable.ic_sound_on);
            cameraSettingLayoutBinding.txtSound.setText(getString(R.string.on));
            binding.camera.setPlaySounds(true);
        } else {
            cameraSettingLayoutBinding.imgSound.setImageResource(R.drawable.ic_sound_off);
            cameraSettingLayoutBinding.txtSound.setText(getString(R.string.off));
            binding.camera.setPlaySounds(false);
        }

        cameraSettingLayoutBinding.rlSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle steps from isSound, which holds the saved CAMERA_SOUNDS.
                if (isSound) {
                    cameraSettingLayoutBinding.imgSound.setImageResource(R.drawable.ic_sound_off);
                    cameraSettingLayoutBinding.txtSound.setText(getString(R.string.off));
                    binding.camera.setPlaySounds(false);
                    isSound = false;
                    SP.putBool(MainActivity.this, "CAMERA_SOUNDS", isSound);
                } else {
                    cameraSettingLayoutBinding.imgSound.setImageResource(R.drawable.ic_sound_on);
                    binding.camera.setPlaySounds(true);
                    cameraSettingLayoutBinding.txtSound.setText(getString(R.string.on));
                    isSound = true;
                    SP.putBool(MainActivity.this, "CAMERA_SOUNDS", isSound);
                }

            }
        });

        boolean CAMERA_FOCUS = SP.getBool(this, "CAMERA_FOCUS", false);
        isFocusOn = CAMERA_FOCUS;
        if (CAMERA_FOCUS) {
            cameraSettingLayoutBinding.imgFocus.setImageResource(R.drawable.ic_focus_touch);
            cameraSettingLayoutBinding.txtFocus.setText(R.string.touch);
            binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        } else {
            cameraSettingLayoutBinding.imgFocus.setImageResource(R.drawable.ic_focus_auto);
            cameraSettingLayoutBinding.txtFocus.setText(R.string.auto);
            binding.camera.mapGesture(Gesture.TAP, GestureAction.NONE);
        }
        cameraSettingLayoutBinding.rlFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like sound, this steps from isFocusOn, which holds the saved CAMERA_FOCUS, and
                // saves the result after either branch.
                if (isFocusOn) {
                    cameraSettingLayoutBinding.imgFocus.setImageResource(R.drawable.ic_focus_auto);
                    cameraSettingLayoutBinding.txtFocus.setText(R.string.auto);
                    binding.camera.mapGesture(Gesture.TAP, GestureAction.NONE);
                    isFocusOn = false;

                } else {
                    cameraSettingLayoutBinding.imgFocus.setImageResource(R.drawable.ic_focus_touch);
                    binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
                    cameraSettingLayoutBinding.txtFocus.setText(R.string.touch);
                    isFocusOn = true;
                }
                SP.putBool(MainActivity.this, "CAMERA_FOCUS", isFocusOn);
            }
        });

        // Opens the center mark size dropdown under this row.
        cameraSettingLayoutBinding.rlCentralPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopUpWindow(cameraSettingLayoutBinding);
            }
        });

        // Opens the orientation mode dropdown under this row.
        cameraSettingLayoutBinding.rlOrientationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopUpWindowOrientation(cameraSettingLayoutBinding);
            }
        });

    }

    // Camera

    private void hideGrids() {
        findViewById(R.id.grid3x3).setVisibility(View.GONE);
        findViewById(R.id.grid4x4).setVisibility(View.GONE);
        findViewById(R.id.grid_phi).setVisibility(View.GONE);
    }

    // Camera

    // Az, Pitch

    private void setValToCamera() {
        // Reloads the mirror flag used for front captures and the visibility of the azimuth bar
        // and both pitch panels.
        if (SP.getBool(this, "MIRROR_FRONT", false)) {
            MIRROR_FRONT = true;
        } else {
            MIRROR_FRONT = false;
        }
        if (SP.getBool(this, "AZIMUTH_TOP", true)) {
            binding.rlAzimuthtop.setVisibility(View.VISIBLE);
        } else {
            binding.rlAzimuthtop.setVisibility(View.GONE);
        }
        if (SP.getBool(this, "PITCH_LEFT", true)) {
            binding.llPitchLeft.setVisibility(View.VISIBLE);
        } else {
            binding.llPitchLeft.setVisibility(View.GONE);
        }
        if (SP.getBool(this, "PITCH_RIGHT", true)) {
            binding.llPitchRight.setVisibility(View.VISIBLE);
        } else {
            binding.llPitchRight.setVisibility(View.GONE);
        }

    }

    // Az, Pitch

    // Orientation

    private void setPopUpWindowOrientation(final CameraSettingLayoutBinding cameraSettingLayoutBinding) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final OrientationLayoutBinding orientationBinding = OrientationLayoutBinding.inflate(getLayoutInflater());


        // A small dropdown under the orientation row, 140 dp wide on tablets and 120 dp elsewhere.
        if (getResources().getBoolean(R.bool.isTablet)) {
            myPopupWindow = new PopupWindow(orientationBinding.getRoot(), ImageUtil.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            myPopupWindow = new PopupWindow(orientationBinding.getRoot(), ImageUtil.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        myPopupWindow.showAsDropDown(cameraSettingLayoutBinding.spcValOri);

        // Each choice saves ORIENT_SET, closes both popups and recreates the activity, so onCreate
        // reads the new mode. Dismissing the dropdown also calls setValOfOri.
        orientationBinding.rlPotrait.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 1;
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.portrait);
                myPopupWindow.dismiss();
                settingPopUpWindow.dismiss();
                recreate();
            }
        });
        orientationBinding.rlLandscape.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 2;
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.landscape);
                myPopupWindow.dismiss();
                settingPopUpWindow.dismiss();
                recreate();
            }
        });
        orientationBinding.rlAutomatic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 3;
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.automatic);
                myPopupWindow.dismiss();
                settingPopUpWindow.dismiss();
                recreate();
            }
        });
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setValOfOri();
            }
        });
    }

    /**
     * Copies ORIENT_SET into ori_final_val and customView; any value other than 1 or 2 is treated
     * as 3.
     */
    private void setValOfOri() {

        int val = SP.getInt(this, "ORIENT_SET", 3);
        ori_final_val = val;
        if (val == 1) {
            binding.customView.orival(1);
        } else if (val == 2) {
            binding.customView.orival(2);
        } else {
            binding.customView.orival(3);
        }
    }

    // Orientation

    // Central Pointer

    private void setPopUpWindow(final CameraSettingLayoutBinding cameraSettingLayoutBinding) {
        // Center mark size picker. Each row resizes the mark, saves its level from 1 to 4 and
        // updates the label in the settings popup.
        final CentralPointLayoutBinding centralBinding = CentralPointLayoutBinding.inflate(getLayoutInflater());


        // A 90 dp wide dropdown under the center point row.
        myPopupWindow = new PopupWindow(centralBinding.getRoot(), ImageUtil.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        myPopupWindow.showAsDropDown(cameraSettingLayoutBinding.spcVal);

        centralBinding.rl025.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                centerPointSize = 1;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(30), ImageUtil.dp2px(30));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.25x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", centerPointSize);
                myPopupWindow.dismiss();
            }
        });

        centralBinding.rl05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                centerPointSize = 2;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(36), ImageUtil.dp2px(36));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.5x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", centerPointSize);
                myPopupWindow.dismiss();
            }
        });

        centralBinding.rl075.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                centerPointSize = 3;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(42), ImageUtil.dp2px(42));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.75x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", centerPointSize);
                myPopupWindow.dismiss();
            }
        });
        centralBinding.rl10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                centerPointSize = 4;

                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", centerPointSize);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(48), ImageUtil.dp2px(48));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("1.0x");
                myPopupWindow.dismiss();
            }
        });
    }

    // Central Pointer

    // Camera Ratio

    private void openRatioDialog(int val) {
        // This local named binding hides the activity's binding field, so the listener reaches the
        // camera through MainActivity.this.binding.
        final PopRatioLayoutBinding binding = PopRatioLayoutBinding.inflate(getLayoutInflater());
        ratioPopUpWindow = new PopupWindow(this);

        ratioPopUpWindow.setContentView(binding.getRoot());

        //some other visual settings for popup window
        ratioPopUpWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        ratioPopUpWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ratioPopUpWindow.setBackgroundDrawable(null);
        ratioPopUpWindow.setFocusable(true);
        ratioPopUpWindow.setOutsideTouchable(true);

        ratioPopUpWindow.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcyPop.setLayoutManager(layoutManager);


        // Without a ratio list, before the camera has opened, the popup gets no adapter and shows
        // empty.
        if (ratioModelsList != null) {
            ratioAdapter = new RatioAdapter(this, ratioModelsList, val, new OnImageClickListener() {
                @Override
                public void onImageClick(int p) {

                    // The chosen position is saved for the current facing, and the camera is
                    // closed and rebound so the new picture size applies.
                    if (MainActivity.this.binding.camera.getFacing() == Facing.FRONT) {

                        SP.putInt(MainActivity.this, "CAM_RATIO_FRONT", p);
                    } else {
                        SP.putInt(MainActivity.this, "CAM_RATIO_BACK", p);
                    }
                    MainActivity.this.binding.camera.close();
                    MainActivity.this.binding.camera.setLifecycleOwner(MainActivity.this);
                    setCameraRatio(p);
                    ratioPopUpWindow.dismiss();
                }
            });
            binding.rcyPop.setAdapter(ratioAdapter);
        }
    }

    /**
     * Resizes the preview frame to the ratio at this position and sets the same kind of size
     * selector as the camera listener, so the preview and the picture share a shape. The position
     * must lie within ratioModelsList, which onCameraOpened fills.
     */
    private void setCameraRatio(int position) {
        finalAspectSize = ratioModelsList.get(position).getAspectRatio();
        // Split on the colon and parse the integral dimensions.
        String[] split = finalAspectSize.split(":");
        // For example, "16:9" makes the frame the screen width wide and width × 16 / 9 high.
        setAspectRatio(Integer.parseInt(split[0]), Integer.parseInt(split[1]));

        SizeSelector minimumSize = SizeSelectors.and(SizeSelectors.minWidth(1000), SizeSelectors.minHeight(2000));
        SizeSelector ratioSize = SizeSelectors.aspectRatio(AspectRatio.parse(finalAspectSize), 0f);
        SizeSelector finalSize = SizeSelectors.or(
                SizeSelectors.or(ratioSize, minimumSize),
                ratioSize,
                SizeSelectors.biggest()
        );


        binding.camera.setPictureSize(finalSize);
    }

    /**
     * Renders the stamp again and hands newRotateTo to customView as both angle and rotation.
     * OrientationListener calls it whenever the hold changes.
     */
    private void changeOrientation() {
        if (binding.customView != null) {
            binding.customView.setBitmap(createBitmapFromView(MainActivity.this, binding.customView.getCustomview()));
            binding.customView.setAngle(newRotateTo);
            binding.customView.updaterotation(newRotateTo);
        }
    }

    /**
     * The frame is always the screen width wide, and its height is width × long side / short side,
     * whichever way round the ratio is written. For example, a 1080 px wide screen gives 1080 ×
     * 1920 for 16:9 or 9:16 and 1080 × 1080 for 1:1. as_width and as_height keep this for stamp
     * scaling.
     */
    private void setAspectRatio(int widthValue, int heightValue) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        int deviceWidth = displayMetrics.widthPixels;
        if (widthValue > heightValue) {
            int newHeight = (widthValue * deviceWidth) / heightValue;
            updateFrameLayoutSize(deviceWidth, newHeight);
            as_width = deviceWidth;
            as_height = newHeight;
        } else {
            int newHeight = (heightValue * deviceWidth) / widthValue;
            updateFrameLayoutSize(deviceWidth, newHeight);
            // Both branches record the preview size in as_width and as_height.
            as_width = deviceWidth;
            as_height = newHeight;
        }
    }

    private void updateFrameLayoutSize(int width, int height) {
        // Centers the camera view itself at the given pixel size.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.camera.setLayoutParams(relativeParams);
    }

    // Camera Ratio

    public Bitmap createBitmapFromView(Context context, View view) {

        // Measures with UNSPECIFIED so the view takes its natural size, lays it out at that size
        // and draws it into a new ARGB_8888 bitmap. A view that measures to zero width or height
        // makes createBitmap throw.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    // Exit popup

    private void setUpExitDialog() {
        // Builds the exit dialog once. It is not cancellable and consumes every key, so only its
        // two buttons close it. On dismiss, doExit set by Yes finishes the activity; otherwise the
        // ad is reloaded.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit)
                    .setCancelable(false)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Consume every key so the dialog cannot be dismissed with back
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    if (event.getAction() == KeyEvent.ACTION_UP) {
                                    }
                                    return true;
                            }
                            return true;
                        }
                    })
                    .setOnDismissListener((dialog -> {
                        if (doExit) {
                            finish();
                        } else {
                            refreshNative();
                        }
                    }))
                    .create();
        }

        // Reset here, so only a Yes pressed after this call finishes the activity. The button
        // binding is inflated again on each call.
        doExit = false;
        exitDialogBinding = DialogExitNativeBinding.inflate(getLayoutInflater());
        exitDialogBinding.btnNo.setOnClickListener(view -> exitDialog.dismiss());
        exitDialogBinding.btnYes.setOnClickListener(view -> {
            doExit = true;
            exitDialog.dismiss();
        });

    }

    /**
     * Loads the exit ad into the dialog's frame when online, and sets the binding's root as the
     * dialog's view.
     */
    private void refreshNative() {
        if (NetworkStatus.getConnectivityStatus(MainActivity.this)) {
            AdsUtils.Companion.loadNative(this, getString(R.string.Exit_ads), exitDialogBinding.adFrame, exitDialogBinding.pbNative);
        }
        if (exitDialog != null) {
            exitDialog.setView(exitDialogBinding.getRoot());
        }
    }

    // Exit popup

    // Remote config

    private void callUpdateService() {

        // Fetches remote config at most once an hour. It reads exit_native_ads_1, a JSON object
        // whose "exitads" array's first element holds "status", and stores that value in
        // exitNativeStatus. A JSON error leaves the previous value.
        FirebaseRemoteConfig mFirebaseRemoteConfig;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(MainActivity.this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        displayData();
                    }

                    private void displayData() {
                        if (mFirebaseRemoteConfig != null) {
                            String jsonData = mFirebaseRemoteConfig.getString("exit_native_ads_1");
                            try {
                                JSONObject res_obj = new JSONObject(jsonData);
                                JSONArray array = res_obj.getJSONArray("exitads");
                                JSONObject arrobj = array.getJSONObject(0);
                                exitNativeStatus = Integer.parseInt(arrobj.getString("status"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


    }

    // Remote config

    // Save Captured Image

    private void saveImageToGallery(Bitmap bitmap) {
        // Shows the stamped bitmap as the thumbnail, creates the DCIM subfolder if needed and
        // saves under a JPEG name ending in the epoch milliseconds. Write failures are printed and
        // otherwise ignored.
        binding.imgGallery.setImageBitmap(bitmap);

        try {
            String folder_main = "Angle cam";

            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Angle cam/";
            File myDir = new File(folderPath);

            if (!myDir.exists()) {
                myDir.mkdir();
            }

            String nImage = "Image_" + todayDate() + ".jpg";

            saveImageBitmap(this, bitmap, folder_main, nImage);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * From Android 10 it inserts a MediaStore record under DCIM and writes through the resolver;
     * before that it writes a file directly. Both compress at JPEG quality 100. It then copies the
     * capture's EXIF into the file at the DCIM path and asks the scanner to index it.
     */
    private Uri saveImageBitmap(Context context, Bitmap bitmap, @NonNull String folderName, @NonNull String fileName) throws IOException {
        OutputStream fos = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the record under DCIM/folderName.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderName);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                fos = resolver.openOutputStream(imageUri);
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName);

                //check if  folder exists or not
                if (!file.exists()) {
                    //folder not exists
                    file.mkdir();
                }

                File f = new File(file, fileName);
                fos = new FileOutputStream(f);
            }

            // compress returns false on failure, which becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("Failed to save bitmap.");
            }
            fos.flush();
            loadCollectionThumbNew();
            MediaScannerConnection.scanFile(MainActivity.this, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Angle cam"}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });

        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        // The EXIF target is the file at DCIM/folderName/fileName, built the same way as the
        // direct-write path.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName);

        //check if  folder exists or not
        if (!file.exists()) {
            file.mkdir();
        }

        File files = new File(file, fileName);
        try {
            // Runs only on Android 7 and later; errors are printed and the saved image stays as
            // written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setExifFromData(resultM.getData(), files);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(context, new String[]{files.toString()}, null, null);
        return Uri.fromFile(files);
    }

    /**
     * Opens the file read-write and copies tags from the JPEG bytes into it. The descriptor is
     * closed whether or not copying throws, and any error is rethrown.
     */
    public void setExifFromData(
            @NonNull final byte[] data,
            @NonNull final File file
    ) throws IOException {

        final ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(Uri.fromFile(file), "rw");
        if (pfd != null) {
            try {
                setExifFromData23(data, pfd.getFileDescriptor());
            } catch (Throwable e) {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                throw e;
            }
        }
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the source tags from the bytes in memory and writes them through the file descriptor;
     * the stream is closed on both the normal and the error path.
     */
    private void setExifFromData23(
            @NonNull final byte[] data,
            @NonNull final FileDescriptor fd
    ) throws IOException {
        InputStream ins = null;
        try {
            ins = new ByteArrayInputStream(data);
            setExif(new ExifInterface(ins), new ExifInterface(fd));
        } catch (Throwable e) {
            if (ins != null) {
                ins.close();
            }
            throw e;
        }
        ins.close();

    }

    /**
     * Copies each listed tag the source has, adds a fixed suffix to the model, then overwrites GPS
     * latitude and longitude with the last position (wayLatitude and wayLongitude) as degrees,
     * minutes and thousandths of a second of arc. saveAttributes writes everything back to the
     * file.
     */
    private void setExif(ExifInterface oldexif, ExifInterface newexif)
            throws IOException {

        String FNumber = oldexif.getAttribute(ExifInterface.TAG_F_NUMBER);
        String DateTime = oldexif.getAttribute(ExifInterface.TAG_DATETIME);
        String ExposureTime = oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
        String Flash = oldexif.getAttribute(ExifInterface.TAG_FLASH);
        String FocalLength = oldexif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
        String GPSAltitude = oldexif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
        String GPSAltitudeRef = oldexif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
        String GPSDateStamp = oldexif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
        String GPSLatitude = oldexif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String GPSLatitudeRef = oldexif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        String GPSLongitude = oldexif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        String GPSLongitudeRef = oldexif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        String GPSProcessingMethod = oldexif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);
        String GPSTimeStamp = oldexif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
        String ISOSpeedRatings = oldexif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
        String Make = oldexif.getAttribute(ExifInterface.TAG_MAKE);
        String Model = oldexif.getAttribute(ExifInterface.TAG_MODEL);
        String WhiteBalance = oldexif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
        String DateTimeDigitized = oldexif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
        String subSecondTime = oldexif.getAttribute(ExifInterface.TAG_SUBSEC_TIME);
        String subSecondTimeDigitized = oldexif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED);
        String subSecondTimeOriginal = oldexif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL);
        String apertureValue = oldexif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
        String brightnessValue = oldexif.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE);
        String cfaPattern = oldexif.getAttribute(ExifInterface.TAG_CFA_PATTERN);
        String colorSpace = oldexif.getAttribute(ExifInterface.TAG_COLOR_SPACE);
        String componentsConfiguration = oldexif.getAttribute(ExifInterface.TAG_COMPONENTS_CONFIGURATION);
        String compressedBitsPerPixel = oldexif.getAttribute(ExifInterface.TAG_COMPRESSED_BITS_PER_PIXEL);
        String compression = oldexif.getAttribute(ExifInterface.TAG_COMPRESSION);
        String contrast = oldexif.getAttribute(ExifInterface.TAG_CONTRAST);
        String dateTimeOriginal = oldexif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
        String deviceSettingDescription = oldexif.getAttribute(ExifInterface.TAG_DEVICE_SETTING_DESCRIPTION);
        String digitalZoomRatio = oldexif.getAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO);
        String exposureBiasValue = oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE);
        String exposureIndex = oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_INDEX);
        String exposureMode = oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_MODE);
        String exposureProgram = oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_PROGRAM);
        String flashEnergy = oldexif.getAttribute(ExifInterface.TAG_FLASH_ENERGY);
        String focalLengthIn35mmFilm = oldexif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);
        String focalPlaneResolutionUnit = oldexif.getAttribute(ExifInterface.TAG_FOCAL_PLANE_RESOLUTION_UNIT);
        String focalPlaneXResolution = oldexif.getAttribute(ExifInterface.TAG_FOCAL_PLANE_X_RESOLUTION);
        String focalPlaneYResolution = oldexif.getAttribute(ExifInterface.TAG_FOCAL_PLANE_Y_RESOLUTION);
        String gainControl = oldexif.getAttribute(ExifInterface.TAG_GAIN_CONTROL);
        String gpsAreaInformation = oldexif.getAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION);
        String gpsDifferential = oldexif.getAttribute(ExifInterface.TAG_GPS_DIFFERENTIAL);
        String gpsDop = oldexif.getAttribute(ExifInterface.TAG_GPS_DOP);
        String gpsMeasureMode = oldexif.getAttribute(ExifInterface.TAG_GPS_MEASURE_MODE);
        String imageDescription = oldexif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
        String lightSource = oldexif.getAttribute(ExifInterface.TAG_LIGHT_SOURCE);
        String makerNote = oldexif.getAttribute(ExifInterface.TAG_MAKER_NOTE);
        String maxApertureValue = oldexif.getAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE);
        String meteringMode = oldexif.getAttribute(ExifInterface.TAG_METERING_MODE);
        String oecf = oldexif.getAttribute(ExifInterface.TAG_OECF);
        String photometricInterpretation = oldexif.getAttribute(ExifInterface.TAG_PHOTOMETRIC_INTERPRETATION);
        String saturation = oldexif.getAttribute(ExifInterface.TAG_SATURATION);
        String sceneCaptureType = oldexif.getAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE);
        String sceneType = oldexif.getAttribute(ExifInterface.TAG_SCENE_TYPE);
        String sensingMethod = oldexif.getAttribute(ExifInterface.TAG_SENSING_METHOD);
        String sharpness = oldexif.getAttribute(ExifInterface.TAG_SHARPNESS);
        String shutterSpeedValue = oldexif.getAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE);
        String software = oldexif.getAttribute(ExifInterface.TAG_SOFTWARE);
        String userComment = oldexif.getAttribute(ExifInterface.TAG_USER_COMMENT);


        // Each tag is written only when the source had it, so tags the source lacks are not
        // created empty.
        if (FNumber != null) {
            newexif.setAttribute(ExifInterface.TAG_F_NUMBER, FNumber);
        }
        if (DateTime != null) {
            newexif.setAttribute(ExifInterface.TAG_DATETIME, DateTime);
        }
        if (ExposureTime != null) {
            newexif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, ExposureTime);
        }
        if (Flash != null) {
            newexif.setAttribute(ExifInterface.TAG_FLASH, Flash);
        }
        if (FocalLength != null) {
            newexif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, FocalLength);
        }
        if (GPSAltitude != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, GPSAltitude);
        }
        if (GPSAltitudeRef != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, GPSAltitudeRef);
        }
        if (GPSDateStamp != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, GPSDateStamp);
        }
        if (GPSProcessingMethod != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, GPSProcessingMethod);
        }
        if (GPSTimeStamp != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, GPSTimeStamp);
        }
        if (ISOSpeedRatings != null) {
            newexif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, ISOSpeedRatings);
        }
        if (Make != null) {
            newexif.setAttribute(ExifInterface.TAG_MAKE, Make);
        }
        if (Model != null) {
            // The model tag gets a fixed suffix naming the capturing app.
            newexif.setAttribute(ExifInterface.TAG_MODEL, Model + " :: Captured by - Angular Camera");
        }
        if (WhiteBalance != null) {
            newexif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, WhiteBalance);
        }
        if (GPSLatitude != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPSLatitude);
        }
        if (GPSLatitudeRef != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPSLatitudeRef);
        }
        if (GPSLongitude != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPSLongitude);
        }
        if (GPSLongitudeRef != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPSLongitudeRef);
        }


        if (DateTimeDigitized != null) {
            newexif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, DateTimeDigitized);
        }
        if (subSecondTime != null) {
            newexif.setAttribute(ExifInterface.TAG_SUBSEC_TIME, subSecondTime);
        }
        if (subSecondTimeDigitized != null) {
            newexif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, subSecondTimeDigitized);
        }
        if (subSecondTimeOriginal != null) {
            newexif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, subSecondTimeOriginal);
        }
        if (apertureValue != null) {
            newexif.setAttribute(ExifInterface.TAG_APERTURE_VALUE, apertureValue);
        }
        if (brightnessValue != null) {
            newexif.setAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE, brightnessValue);
        }
        if (cfaPattern != null) {
            newexif.setAttribute(ExifInterface.TAG_CFA_PATTERN, cfaPattern);
        }
        if (colorSpace != null) {
            newexif.setAttribute(ExifInterface.TAG_COLOR_SPACE, colorSpace);
        }
        if (componentsConfiguration != null) {
            newexif.setAttribute(ExifInterface.TAG_COMPONENTS_CONFIGURATION, componentsConfiguration);
        }
        if (compressedBitsPerPixel != null) {
            newexif.setAttribute(ExifInterface.TAG_COMPRESSED_BITS_PER_PIXEL, compressedBitsPerPixel);
        }
        if (compression != null) {
            newexif.setAttribute(ExifInterface.TAG_COMPRESSION, compression);
        }
        if (contrast != null) {
            newexif.setAttribute(ExifInterface.TAG_CONTRAST, contrast);
        }
        if (dateTimeOriginal != null) {
            newexif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTimeOriginal);
        }
        if (deviceSettingDescription != null) {
            newexif.setAttribute(ExifInterface.TAG_DEVICE_SETTING_DESCRIPTION, deviceSettingDescription);
        }
        if (digitalZoomRatio != null) {
            newexif.setAttribute(ExifInterface.TAG_DIGITAL_ZOOM_RATIO, digitalZoomRatio);
        }
        if (exposureBiasValue != null) {
            newexif.setAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, exposureBiasValue);
        }
        if (exposureIndex != null) {
            newexif.setAttribute(ExifInterface.TAG_EXPOSURE_INDEX, exposureIndex);
        }
        if (exposureMode != null) {
            newexif.setAttribute(ExifInterface.TAG_EXPOSURE_MODE, exposureMode);
        }
        if (exposureProgram != null) {
            newexif.setAttribute(ExifInterface.TAG_EXPOSURE_PROGRAM, exposureProgram);
        }
        if (flashEnergy != null) {
            newexif.setAttribute(ExifInterface.TAG_FLASH_ENERGY, flashEnergy);
        }
        if (focalLengthIn35mmFilm != null) {
            newexif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, focalLengthIn35mmFilm);
        }
        if (focalPlaneResolutionUnit != null) {
            newexif.setAttribute(ExifInterface.TAG_FOCAL_PLANE_RESOLUTION_UNIT, focalPlaneResolutionUnit);
        }
        if (focalPlaneXResolution != null) {
            newexif.setAttribute(ExifInterface.TAG_FOCAL_PLANE_X_RESOLUTION, focalPlaneXResolution);
        }
        if (focalPlaneYResolution != null) {
            newexif.setAttribute(ExifInterface.TAG_FOCAL_PLANE_Y_RESOLUTION, focalPlaneYResolution);
        }
        if (gainControl != null) {
            newexif.setAttribute(ExifInterface.TAG_GAIN_CONTROL, gainControl);
        }
        if (gpsAreaInformation != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_AREA_INFORMATION, gpsAreaInformation);
        }
        if (gpsDifferential != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_DIFFERENTIAL, gpsDifferential);
        }
        if (gpsDop != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_DOP, gpsDop);
        }
        if (gpsMeasureMode != null) {
            newexif.setAttribute(ExifInterface.TAG_GPS_MEASURE_MODE, gpsMeasureMode);
        }
        if (imageDescription != null) {
            newexif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, imageDescription);
        }
        if (lightSource != null) {
            newexif.setAttribute(ExifInterface.TAG_LIGHT_SOURCE, lightSource);
        }
        if (makerNote != null) {
            newexif.setAttribute(ExifInterface.TAG_MAKER_NOTE, makerNote);
        }
        if (maxApertureValue != null) {
            newexif.setAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE, maxApertureValue);
        }
        if (meteringMode != null) {
            newexif.setAttribute(ExifInterface.TAG_METERING_MODE, meteringMode);
        }
        if (oecf != null) {
            newexif.setAttribute(ExifInterface.TAG_OECF, oecf);
        }
        if (photometricInterpretation != null) {
            newexif.setAttribute(ExifInterface.TAG_PHOTOMETRIC_INTERPRETATION, photometricInterpretation);
        }
        if (saturation != null) {
            newexif.setAttribute(ExifInterface.TAG_SATURATION, saturation);
        }
        if (sceneCaptureType != null) {
            newexif.setAttribute(ExifInterface.TAG_SCENE_CAPTURE_TYPE, sceneCaptureType);
        }
        if (sceneType != null) {
            newexif.setAttribute(ExifInterface.TAG_SCENE_TYPE, sceneType);
        }
        if (sensingMethod != null) {
            newexif.setAttribute(ExifInterface.TAG_SENSING_METHOD, sensingMethod);
        }
        if (sharpness != null) {
            newexif.setAttribute(ExifInterface.TAG_SHARPNESS, sharpness);
        }
        if (shutterSpeedValue != null) {
            newexif.setAttribute(ExifInterface.TAG_SHUTTER_SPEED_VALUE, shutterSpeedValue);
        }
        if (software != null) {
            newexif.setAttribute(ExifInterface.TAG_SOFTWARE, software);
        }
        if (userComment != null) {
            newexif.setAttribute(ExifInterface.TAG_USER_COMMENT, userComment);
        }


        // Setting GPS Data (the hemisphere goes into the Ref tags, the values stay positive)
        double absLatitude = Math.abs(wayLatitude);
        // For example, 12.345678 gives 12 degrees and floor(0.345678 × 60) = 20 minutes;
        // (12.345678 − 12.333333) × 3,600,000 ≈ 44440.8 is written as 44440.8/1000, which is about
        // 44.44 seconds.
        int num1Lat = (int) Math.floor(absLatitude);
        int num2Lat = (int) Math.floor((absLatitude - num1Lat) * 60);
        double num3Lat = (absLatitude - (num1Lat + num2Lat / 60.0)) * 3600000.0;

        double absLongitude = Math.abs(wayLongitude);
        int num1Lon = (int) Math.floor(absLongitude);
        int num2Lon = (int) Math.floor((absLongitude - num1Lon) * 60);
        double num3Lon = (absLongitude - (num1Lon + num2Lon / 60.0)) * 3600000.0;

        // Rational triplets: degrees/1, minutes/1, then seconds in thousandths over 1000.
        newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, num1Lat + "/1,"
                + num2Lat + "/1," + num3Lat + "/1000");
        newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, num1Lon + "/1,"
                + num2Lon + "/1," + num3Lon + "/1000");

        // A value of exactly 0.0, as before any position arrives, gets the S and W references.
        if (wayLatitude > 0.0) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        } else {
            newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        }

        if (wayLongitude > 0.0) {
            newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        } else {
            newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
        }
        newexif.saveAttributes();
    }

    /**
     * Joins make and model with a space, or returns "Unknown" when either one is absent.
     */
    public String retrieveModelAndMake(ExifInterface exif) {
        Object make = ExifUtil.getCastValue(exif, ExifInterface.TAG_MAKE);
        Object model = ExifUtil.getCastValue(exif, ExifInterface.TAG_MODEL);
        if (make != null && model != null) {
            return make + " " + model;
        }
        return "Unknown";
    }

    /**
     * Opens the URI and reads its EXIF. A null URI, a null stream, an I/O error or a permission
     * error all give null, and try-with-resources closes the stream.
     */
    public ExifInterface getExifInterface(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                return new ExifInterface(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean exifSupported(Uri uri) {
        // getType may return null, which doesSupportExifMimeType treats as unsupported.
        return doesSupportExifMimeType(getContentResolver().getType(uri));
    }

    private void setExif1(ExifInterface oldexif, ExifInterface newexif)
            throws IOException {


        newexif.setAttribute("", "");
        newexif.saveAttributes();
    }

    /**
     * Day_month_year_seconds, then an underscore and the epoch milliseconds, which make file names
     * differ between saves.
     */
    private String todayDate() {
        DateFormat df = new SimpleDateFormat("dd_MM_yyyy_ss", Locale.getDefault());
        return df.format(Calendar.getInstance().getTime()) + "_" + System.currentTimeMillis();
    }


    /**
     * Draws the photo onto a new ARGB_8888 canvas of the same size, then draws the stamp at a spot
     * chosen by status and orientation state. Most cases put the stamp's top at photo height minus
     * stamp height. yPos uses finalAddressHeight instead, which gives the same spot when the stamp
     * was scaled to that height. Status 2 with tag 900 draws at the top-left and with 2700 at the
     * bottom-right. With status 1, a case that meets none of its conditions draws no stamp.
     */
    public Bitmap finalCombineImage(Bitmap bitmap1, Bitmap stampedView, int status) {
        int photoW = bitmap1.getWidth();
        int photoH = bitmap1.getHeight();
        int stampW = stampedView.getWidth();
        int stampH = stampedView.getHeight();
        // Based on finalAddressHeight rather than stampH; for example, a 4000 px tall photo with a
        // 625 px stamp height gives 3375.
        int yPos = photoH - finalAddressHeight;
        int rightPadding = bitmap1.getWidth();

        Bitmap combined = Bitmap.createBitmap(photoW, photoH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        // The photo is drawn into a rectangle of its own size, so it is not scaled.
        canvas.drawBitmap(bitmap1, null, new Rect(0, 0, photoW, photoH), null);
        if (status == 1) {
            if (newRotateTo == 180) {
                canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
            } else if (stamp_pos_val == 270) {
                canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
            } else if (newRotateTo == 0) {
                if (stamp_pos_val == 1980) {
                    canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
                } else {
                    canvas.drawBitmap(stampedView, 0, yPos, null);
                }
            }
        } else if (status == 2) {
            if (stamp_pos_val == 900) {
                canvas.drawBitmap(stampedView, 0, 0, null);
            } else if (stamp_pos_val == 2700) {
                canvas.drawBitmap(stampedView, bitmap1.getWidth() - stampedView.getWidth(), bitmap1.getHeight() - stampedView.getHeight(), null);
            } else {
                canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
            }
        } else {
            if (newRotateTo == 90) {
                canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
            } else if (newRotateTo == 180) {
                canvas.drawBitmap(stampedView, 0, yPos, null);
            } else if (newRotateTo == 270) {
                canvas.drawBitmap(stampedView, 0, bitmap1.getHeight() - stampedView.getHeight(), null);
            } else {
                canvas.drawBitmap(stampedView, 0, yPos, null);
            }
        }
        return combined;
    }


    /**
     * Queries the media store for files whose relative path (Android 10 and later) or data path
     * (earlier) contains the DCIM subfolder, newest first. It returns content URIs built on the
     * images collection. An absent column is printed, and whatever was read so far is returned.
     */
    public ArrayList<ImageModel> getAllImages123(Context context) {
        ArrayList<ImageModel> imageModels = new ArrayList<>();
        Uri queryUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        String selection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Files.FileColumns.RELATIVE_PATH + " LIKE ?" : MediaStore.Files.FileColumns.DATA + " LIKE ?";

        // SQL LIKE pattern with % wildcards on both sides, so any path containing the folder
        // matches.
        String[] selectionArgs = new String[]{"%DCIM/Angle cam%"};

        try {
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    null,
                    selection,
                    selectionArgs,
                    MediaStore.Files.FileColumns.DATE_ADDED + " DESC" // Order by date added, latest first
            );

            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                String path = cursor.getString(pathColumn);

                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                imageModels.add(new ImageModel(contentUri, name, path));
            }
            cursor.close();
        }catch(IllegalArgumentException e){
            // Columns could not be found in query
            e.printStackTrace();
        }

        return imageModels;
    }

    /**
     * Refreshes the gallery thumbnail. In photo mode it uses the first image ImageUtil returns; in
     * video mode it uses the first video's thumbnail, from loadThumbnail at 512 × 512 on Android
     * 10 and later or MINI_KIND before that.
     */
    public void StampedImageShow() {

            if (CURRENT_STATE == 1) {
                imageList = ImageUtil.getAllImages(this);

                try {

                    if(imageList.size()>0) {
                        Bitmap bitmap;
                        // getBitmap decodes the image at its stored size.
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageList.get(0).uri);

                        binding.imgGallery.setImageBitmap(bitmap);
                    }else{
                        binding.imgGallery.setImageBitmap(null);

                        return;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    binding.imgGallery.setImageBitmap(null);
                    if (videoResult != null) {
                        Glide.with(this).load(videoResult.getFile()).into(binding.imgGallery);
                    }
                    return;
                }

            } else if (CURRENT_STATE == 2) {
                imageList = ImageUtil.getAllVideos(this);

                try {

                    if(imageList.size()>0) {

                        Bitmap bitmap;
                        // A video's frame, from the media store's thumbnail of it.
                        bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getContentResolver().loadThumbnail(imageList.get(0).uri, new android.util.Size(512, 512), null)
                                : MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), ContentUris.parseId(imageList.get(0).uri), MediaStore.Video.Thumbnails.MINI_KIND, null);
                        Log.e("TAG", "imggalleVIDEO: 3:  bitmap: "+bitmap );

                        binding.imgGallery.setImageBitmap(bitmap);
                    }else{
                        Log.e("TAG", "imggalleVIDEO: 4:  null" );
                        binding.imgGallery.setImageBitmap(null);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("TAG", "imggalleVIDEO: 5:  null" );
                    binding.imgGallery.setImageBitmap(null);

                }
                // Runs after the try, so a video recorded in this session replaces the media-store
                // thumbnail.
                if (videoResult != null) {
                    Glide.with(this).load(videoResult.getFile()).into(binding.imgGallery);
                }
            }

    }




    /**
     * Loads fresh half-fade animations and starts the fade-in; the listeners chain the fade-out
     * after it.
     */
    private void blinkAnimation() {
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_half);
        fadeOut.setAnimationListener(fadeOutListener);

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_half);
        fadeIn.setAnimationListener(fadeInListener);

        binding.imgGalleryBlink.startAnimation(fadeIn);
    }


    /**
     * Asks the scanner to index the external storage root without waiting for the result, then
     * refreshes the thumbnail at once.
     */
    private void getImageFromGalleryNUp() {
        MediaScannerConnection.scanFile(
                MainActivity.this,
                new String[]{Environment.getExternalStorageDirectory().toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }

                });
        StampedImageShow();

    }

    private void loadCollectionThumbNew() {
        // The gallery thumbnail is only loaded once every permission is granted
        if (isCamera && isLocation && isAudio && isStorage) {
            // Above API 24 the thumbnail comes from StampedImageShow. At 24 and below, MediaLoader
            // returns the images and Glide shows the first, or the thumbnail is cleared when there
            // are none.
            if (Build.VERSION.SDK_INT > 24) {
                getImageFromGalleryNUp();
            } else {
                MediaLoader.Companion.getAllImages(this, images -> {
                    if (images.isEmpty()) {
                        binding.imgGallery.setImageBitmap(null);
                    } else {
                        Glide.with(this).load(images.get(0).uri).into(binding.imgGallery);
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Immersive sticky mode: the status and navigation bars hide and reappear briefly on a swipe
     * from the edge.
     */
    private void startFullScreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Uses the dialog from setUpExitDialog, or builds a cancellable one if none exists, and
     * reloads the ad when none has loaded yet.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit).setCancelable(true).setOnDismissListener(dialog -> {
                if (doExit) {
                    finish();
                } else {
                    refreshNative();
                }
            }).create();
        }
        exitDialog.show();
        if (!AdsUtils.Companion.getAdLoaded()) refreshNative();
    }

    /**
     * When online and without mock locations, asks GpsUtils to turn location on while no position
     * has arrived (both coordinates 0.0). When offline, shows a no-internet dialog; isDialogOpen
     * blocks a second one until OK is pressed.
     */
    private void onPermissionGranted() {
        if (NetworkStatus.getConnectivityStatus(this)) {
            if (!isMockSettingsON(this)) {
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
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string._ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    isDialogOpen = 0;
                    alertDialogBuilder.create().dismiss();
                }
            });
            if (isDialogOpen == 0) {
                alertDialogBuilder.create().show();
                isDialogOpen = 1;
            }
        }
    }

    /**
     * Empty, so the system back callback does nothing here. Back is handled in onKeyDown through
     * exitFromApp, which calls super.onBackPressed to leave.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Screen width in pixels, passed to customView.updatenote to size the note.
     */
    private void getDisplayWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        display_width = displayMetrics.widthPixels;
    }

    /**
     * Maps OrientationEventListener degrees to four holds with dead zones between them: above 145
     * and below 215 is 180, 55 to 125 is 270, 235 to 305 is 90, and the outer branch is upright.
     * Once upright, the first branch runs on every event, so the hold stays upright until a named
     * band is entered. From any other hold, a reading below 35, above 325 or −1 returns to
     * upright. Each change sets newRotateTo and stamp_pos_val by mode and calls changeOrientation.
     */
    private class OrientationListener extends OrientationEventListener {
        /**
         * ROTATION_O is 1 rather than 0, so the initial rotation of 0 is not yet the upright
         * state. The first reading in the upright range therefore takes the else branch and sets
         * it.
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
            if (((orientation >= 35 && orientation <= 325)) || rotation == ROTATION_O) {
                // Upside-down hold: mode 1 keeps 180, mode 2 uses 270 with tag 2700, and mode 3
                // keeps 180 with tag 808.
                if ((orientation > 145 && orientation < 215) && (rotation != ROTATION_180)) {
                    rotation = ROTATION_180;
                    newRotateTo = 180;
                    stamp_pos_val = 808;
                    if (ori_final_val == 1) {
                        newRotateTo = 180;
                    } else if (ori_final_val == 2 && newRotateTo == 180) {
                        newRotateTo = 270;
                        stamp_pos_val = 2700;
                    }

                    changeOrientation();
                } else if ((orientation > 55 && orientation < 125) && (rotation != ROTATION_270)) {
                    rotation = ROTATION_270;
                    newRotateTo = 270;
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
                // Mode 2 turns the upright hold into 90 with tag 900; the other modes use 0 and
                // keep the previous tag.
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

}
