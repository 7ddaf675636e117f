package com.norlanex.scientificgpscamera.Activity;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.norlanex.scientificgpscamera.AutoLevel.AccelerometerView;
import com.norlanex.scientificgpscamera.AutoLevel.HorizontalLineView;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.FontUtils;
import com.norlanex.scientificgpscamera.HelperClass.HelperClass;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.FontsData;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.norlanex.scientificgpscamera.databinding.CameraSettingLayoutBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

/**
 * Camera screen that drives the preview, the text stamp, the level indicator and capture through
 * on-screen controls or the volume keys. It listens to the accelerometer, magnetic and orientation
 * sensors itself, and to the accelerometer and gravity sensors through accelerometerListener.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {

    ActivityMainBinding binding;
    int CURRENT_STATE = 1;
    int colorCode;
    boolean takePhoto = false;
    private Sensor accel;
    private Sensor compass;
    private Sensor orient;
    int ori_final_val;
    int bb;
    boolean isFirstTime;
    String noteVal;
    CameraView camera;
    VideoResult videoResult;
    private SensorManager mSensorManager;
    Typeface Main_final_font;
    OrientationEventListener myOrientationEventListener;
    private SensorManager mSensorManagerLevel;
    Sensor aSensor;
    Sensor gSensor;
    int exitNativeStatus = 2;
    public int current_orientation;
    boolean isAudio;
    boolean isCamera;
    boolean isLocation;
    boolean isStorage = false;
    float pitch_value;
    float roll_value;
    float accuracy;
    int newRotateTo;
    CountDownTimer startTimer;
    Handler handler = new Handler();
    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;
    private boolean isContinue = false;
    private float[] orientation = new float[3];
    private float[] rotationMatrixR = new float[9];
    public static double orig_level_angle;
    public static double level_angle;
    public static double natural_level_angle;
    HorizontalLineView horizontalLineView;
    AccelerometerView accelerometerView;
    public static float scale;
    RelativeLayout rotation_xy, rotatiom_z;
    String stampTxtSize;
    AlertDialog alertDialog;
    int display_width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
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

        // A failure while reading or applying the stored camera config is only logged, and startup
        // continues without it.
        try {
            setStartCameraConfig(getCameraConfig());
        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }

        // Registers the level sensors first, so onResume can later keep them or unregister them
        // depending on the settings.
        cameraLevelThings();
        isFirstTime = true;
        binding.camera.setLifecycleOwner(this);
        callUpdateService();
        setUpExitDialog();
        refreshNative();
        rateCount();

        bb = SP.getInt(this, "ORIENT_SET", 3);

        String selectedFlash = SP.getStr(this, "SELECT_FLASH", "OFF");
        // Flash.valueOf throws if the stored text is not exactly a Flash constant name. The
        // default "OFF" is one.
        binding.camera.setFlash(Flash.valueOf(selectedFlash));
        boolean camera_sounds = SP.getBool(this, "CAMERA_SOUNDS", true);
        binding.camera.setPlaySounds(camera_sounds);

        binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);

        getDisplayWidth();

        showBottomAds();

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
        binding.customView.setCustomview(vi);
        binding.customView.setParent(binding.rlPreview);

        setGridTabPhone();


        /* Camera Focus Code Block*/
        boolean camera_focus = SP.getBool(this, "CAMERA_FOCUS", false);
        if (camera_focus) {
            binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        } else binding.camera.mapGesture(Gesture.TAP, GestureAction.NONE);


        /* Fused Location Code Block*/
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // High-accuracy updates about every 10 s, but never delivered faster than every 5 s.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        // Stored sizes 1 to 4 set the center mark to 30, 36, 42 or 48 dp with labels 0.25x to
        // 1.0x. Any other value leaves the layout's own size in place.
        int centerpo = SP.getInt(this, "CAM_CENTER_POINT_SIZE", 1);
        CameraSettingLayoutBinding settingBinding;
        settingBinding = CameraSettingLayoutBinding.inflate(getLayoutInflater());
        if (centerpo == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(30), ImageUtil.dp2px(30));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.25x");
        }
        if (centerpo == 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(36), ImageUtil.dp2px(36));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.5x");
        }
        if (centerpo == 3) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(42), ImageUtil.dp2px(42));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("0.75x");
        }
        if (centerpo == 4) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(48), ImageUtil.dp2px(48));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.imgScrCenter.setLayoutParams(params);
            settingBinding.txtCentraPointSize.setText("1.0x");
        }


        setValToCamera();
        setValToStamp();
        setValOfOri();
        getLatLong();
        // Set before getLocation() so that call already sees continuous mode.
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

                // Opens this app's own system details page through a "package:" URI, so the user
                // can grant permissions there.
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

    private void cameraLevelThings(){
        cameraLevelInit();
    }

    /**
     * Keeps the unrotated angle in orig_level_angle, then subtracts the screen rotation and wraps
     * into [-180, 180]. For example, natural 10 with current_orientation 270 gives -260, which
     * wraps to 100.
     */
    private void updateLevelAngles() {
        level_angle = natural_level_angle;
        level_angle -= 0;
        orig_level_angle= level_angle;
        level_angle -= current_orientation;
        System.out.println("cdbwidbdibibibibib    uohowdioow        " + current_orientation);
        // A single add or subtract of 360 only brings the value into range when the raw difference
        // lies within (-540, 540).
        if (level_angle < -180.0d) {
            level_angle += 360.0d;
        } else if (level_angle > 180.0d) {
            level_angle -= 360.0d;
        }
        System.out.println("cdbwidbdibibibibib    uohowdioow        " + level_angle);
    }

    private void updateOrientation(long now) {


            // The view is driven by pitch_value and roll_value from the accelerometer handler, not
            // by the orientation array filled here.
            SensorManager.getOrientation(rotationMatrixR, orientation);

            // Converts the stored radians to degrees. Going through String.valueOf keeps the
            // float's short decimal form, so 0.1f becomes exactly 0.1 rather than 0.10000000149
            // before conversion.
            float pitch = (float) Math.toDegrees(Double.parseDouble(String.valueOf(pitch_value)));
            float roll = (float) Math.toDegrees(Double.parseDouble(String.valueOf(roll_value)));
            accelerometerView.updateOrientation(pitch, roll);

    }

    private void calculatePitchAndRoll(SensorEvent event) {
        // All three axes are read from the same event, so pitch and roll describe one sample.
        float ax = ((float[]) event.values.clone())[0];
        float ay = ((float[]) event.values.clone())[1];
        float az = ((float[]) event.values.clone())[2];


        // Pitch and roll come from gravity alone, in radians within [-π/2, π/2]. With the device
        // lying flat (ax=0, ay=0, az=9.81) both are 0; held upright (ay=9.81, ax=az=0) pitch is
        // atan2(-9.81, 0) = -π/2.
        pitch_value = (float) Math.atan2(-ay, Math.sqrt(ax * ax + az * az));
        roll_value = (float) Math.atan2(ax, Math.sqrt(ay * ay + az * az));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSensors();
    }

    /**
     * Unregistering by listener alone removes it from every sensor it was registered for, both
     * accelerometer and gravity.
     */
    private void unregisterSensors() {
        // Runs on every onDestroy, so mSensorManagerLevel must already be set by cameraLevelInit.
        mSensorManagerLevel.unregisterListener(accelerometerListener);
        mSensorManagerLevel.unregisterListener(accelerometerListener);
    }

    private void cameraLevelInit() {
        rotatiom_z = findViewById(R.id.rl_autolevel_z);
        rotation_xy = findViewById(R.id.rl_autolevel_xy);
        accelerometerView = findViewById(R.id.angle_z);
        horizontalLineView = findViewById(R.id.angle_xy);
        MainActivity.scale = getResources().getDisplayMetrics().density;

        mSensorManagerLevel = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A sensor the device lacks leaves aSensor or gSensor null.
        if (mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            aSensor = mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
            gSensor = mSensorManagerLevel.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }

        mSensorManagerLevel.registerListener(accelerometerListener, aSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManagerLevel.registerListener(accelerometerListener, gSensor, SensorManager.SENSOR_DELAY_NORMAL);


    }


    @Override
    protected void onResume() {
        super.onResume();

        firstTimeLabel();

        /* cancel a running capture timer */
        if (startTimer != null) {
            startTimer.cancel();
            binding.rlNoclick.setVisibility(View.GONE);
            binding.txtSecnumber.setVisibility(View.GONE);
        }

        boolean isCenterLevel = SP.getBool(this, "DISP_CENTER_LEVEL", false);
        // The level views and sensors are switched only when IS_SENSOR is on. Otherwise the
        // registrations made in onCreate stay until onPause.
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
            binding.ivNumOne.setVisibility(View.GONE);
        }

        takePhoto = false;
        binding.imgPicVidCapture.setClickable(true);

        noteVal = SP.getStr(this, "NOTE_VALUE", getString(R.string.def_note));
        colorCode = SP.getInt(this, "SEL_TEXT_COLOR", getResources().getColor(R.color.white));

        int fontPos = SP.getInt(this, "FONT_TYPE", 0);
        // The stored font index must be within the list from getAllFonts, or get() throws.
        FontsData data = FontUtils.getAllFonts(this).get(fontPos);
        Main_final_font = Typeface.createFromAsset(this.getAssets(), "custom_font/" + data.getTypeFaceName());
        stampTxtSize = String.valueOf(SP.getFloat(this, "FINAL_TEXT_SIZE", 14.0f));

        int color = SP.getInt(this, "SEL_BGTEXT_COLOR", getResources().getColor(R.color.stamp_bg_color));
        binding.customView.UpdateStampBgColor(color);

        /* Hide status bar */
        startFullScreen();

        //Check Permission Code
        Intent intent2 = new Intent(this, PermissionActivity.class);
        // Any missing permission sends the user to PermissionActivity, with one flag for each of
        // the four groups. Location counts as granted with either fine or coarse access.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCamera = true;
            intent2.putExtra("PermissionCamera", true);
        } else {
            isCamera = false;
            intent2.putExtra("PermissionCamera", false);
        }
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
        // From Android 13 storage means READ_MEDIA_IMAGES. Before that, both read and write
        // external storage are required.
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

        getLocation();
        showCenterPoint();
        showCenterLevel();

        bb = SP.getInt(this, "ORIENT_SET", 3);
        ori_final_val = SP.getInt(this, "ORIENT_SET", 3);

        String selectedFlash = SP.getStr(this, "SELECT_FLASH", "OFF");
        binding.camera.setFlash(Flash.valueOf(selectedFlash));
        boolean camera_sounds = SP.getBool(this, "CAMERA_SOUNDS", true);
        binding.camera.setPlaySounds(camera_sounds);

        showBottomAds();
        getDisplayWidth();
        setPitchValue();
        newAccuracy(accuracy);
        binding.customView.updatenote(noteVal, colorCode, Main_final_font, stampTxtSize, display_width);
        SP.putStr(MainActivity.this, "PREVIEW_NOTE", noteVal);

        loadCollectionThumbNew();

        // Time Code
        if (handler == null) {
            handler = new Handler();
        }
        // The timestamp runnable first runs after 1 s. It is removed in both onPause and onStop so
        // it does not run while the screen is hidden.
        handler.postDelayed(timeStampRunnable, 1000);

        newLatLong(wayLatitude, wayLongitude);
        getLatLong();

        Matrix matrix = new Matrix();
        matrix.postRotate(newRotateTo);
        // The three sensors registered here are unregistered one by one in onPause, keeping each
        // registration paired with its removal.
        mSensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, compass, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, orient, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();

    }

    /**
     * The first-time marker shows until "isFirstTimeONE" is stored as false.
     */
    private void firstTimeLabel() {
        boolean isFirstTimeOne = SP.getBool(this, "isFirstTimeONE", true);
        if (isFirstTimeOne) {
            binding.ivNumOne.setVisibility(View.VISIBLE);
        } else {
            binding.ivNumOne.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onPause() {
        // Sensors, recording and the time runnable are stopped before super.onPause; the camera is
        // closed after it.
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

    @Override
    protected void onStop() {
        // Paired with enable() in onStart, so orientation callbacks arrive only while the screen
        // is visible.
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


    @Override
    public void onSensorChanged(SensorEvent event) {
        lowPassSensorData(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Either volume key captures unless a capture is already flagged. In state 1 the on-screen
        // button stays disabled until onResume re-enables it.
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
        // Returning true consumes every key, so the volume keys never change volume and other keys
        // never reach the default handling.
        return true;
    }

    boolean doubleBackToExitPressedOnce = false;
    boolean doubleBackToExitPressedOnce2 = false;

    /**
     * While recording, back stops the video instead of leaving. The exit dialog is shown only when
     * online, HelperClass.IS_ADS is false, exitNativeStatus is 1 and no purchase is stored. Every
     * other case needs a second back press within 2 s.
     */
    private void exitFromApp() {
        if (binding.camera.isTakingVideo()) {
            stopVideo();
        } else {
            if (NetworkStatus.getConnectivityStatus(this) && !HelperClass.IS_ADS && exitNativeStatus == 1) {
                if (!SP.getBool(this, "APP_PURCHASE", false)) {
                    showExitDialog();
                } else {
                    // The purchased path keeps its own double-press flag, separate from
                    // doubleBackToExitPressedOnce.
                    if (doubleBackToExitPressedOnce2) {
                        super.onBackPressed();
                        return;
                    } else {
                        doubleBackToExitPressedOnce2 = true;
                        Snackbar snackbar1 = Snackbar.make(binding.rlMain, getString(R.string.press_once_again), Snackbar.LENGTH_LONG);
                        snackbar1.setTextColor(Color.WHITE);
                        snackbar1.setBackgroundTint(Color.BLACK);
                        snackbar1.show();
                        // Clears the flag after 2000 ms, so a second press only exits inside that
                        // window.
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
}
