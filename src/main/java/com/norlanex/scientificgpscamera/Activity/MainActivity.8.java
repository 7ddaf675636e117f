package com.norlanex.scientificgpscamera.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEventListener;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norlanex.scientificgpscamera.Adapter.RatioAdapter;
import com.norlanex.scientificgpscamera.AdsUtils;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.OnImageClickListener;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.RatioModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.norlanex.scientificgpscamera.databinding.CameraSettingLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.CentralPointLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.DialogExitNativeBinding;
import com.norlanex.scientificgpscamera.databinding.OrientationLayoutBinding;
import com.norlanex.scientificgpscamera.databinding.PopRatioLayoutBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera screen with angle overlays, popups for ratio, orientation and center point, an exit
 * dialog and saving of captures.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {

    CameraView camera;
    ActivityMainBinding binding;
    RatioAdapter ratioAdapter;
    PopupWindow ratioPopUpWindow, ratioPopUpWindow1, myPopupWindow;
    int newRotateTo;
    ArrayList<RatioModel> ratioModelsList;
    String finalAspectSize;
    int as_height, as_width, ori_final_val;
    PictureResult resultM;
    /**
     * Stays 2 until remote config supplies a status.
     */
    int exitNativeStatus = 2;
    AlertDialog exitDialog = null;

    DialogExitNativeBinding exitDialogBinding;


    //Camera Variable
    int orientationVal;
    /**
     * Center-point size code from 1 to 4, persisted as CAM_CENTER_POINT_SIZE.
     */
    int cps = 1;
    //Camera Variable

    boolean MIRROR_FRONT;
    /**
     * Decides whether the exit dialog's dismissal finishes the activity.
     */
    boolean doExit = false;

    // Camera

    private void hideGrids() {
        findViewById(R.id.grid3x3).setVisibility(View.GONE);
        findViewById(R.id.grid4x4).setVisibility(View.GONE);
        findViewById(R.id.grid_phi).setVisibility(View.GONE);
    }

    // Camera

    // Az, Pitch

    private void setValToCamera() {
        // Mirroring defaults to off, while each overlay defaults to visible.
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


        // Tablets get a wider dropdown.
        if (getResources().getBoolean(R.bool.isTablet)) {
            myPopupWindow = new PopupWindow(orientationBinding.getRoot(), ImageUtil.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            myPopupWindow = new PopupWindow(orientationBinding.getRoot(), ImageUtil.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        myPopupWindow.showAsDropDown(cameraSettingLayoutBinding.spcValOri);

        orientationBinding.rlPotrait.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 1;
                // The value is saved before recreate so the new instance reads it. Both popups are
                // dismissed first so no window outlives the activity.
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.portrait);
                myPopupWindow.dismiss();
                ratioPopUpWindow1.dismiss();
                recreate();
            }
        });
        orientationBinding.rlLandscape.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 2;
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.landscape);
                myPopupWindow.dismiss();
                ratioPopUpWindow1.dismiss();
                recreate();
            }
        });
        orientationBinding.rlAutomatic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                orientationVal = 3;
                SP.putInt(MainActivity.this, "ORIENT_SET", orientationVal);
                cameraSettingLayoutBinding.txtOrientationName.setText(R.string.automatic);
                myPopupWindow.dismiss();
                ratioPopUpWindow1.dismiss();
                recreate();
            }
        });
        // This fires on every dismissal, including outside taps, and reapplies the saved
        // orientation.
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setValOfOri();
            }
        });
    }

    private void setValOfOri() {

        // Defaults to 3 when unset, and any value other than 1 or 2 is treated as 3.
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
        final CentralPointLayoutBinding centralBinding = CentralPointLayoutBinding.inflate(getLayoutInflater());


        myPopupWindow = new PopupWindow(centralBinding.getRoot(), ImageUtil.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        myPopupWindow.showAsDropDown(cameraSettingLayoutBinding.spcVal);

        // Codes 1 to 4 map to 30, 36, 42 and 48 dp, labelled 0.25x to 1.0x.
        centralBinding.rl025.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cps = 1;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(30), ImageUtil.dp2px(30));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.25x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", cps);
                myPopupWindow.dismiss();
            }
        });

        centralBinding.rl05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cps = 2;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(36), ImageUtil.dp2px(36));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.5x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", cps);
                myPopupWindow.dismiss();
            }
        });

        centralBinding.rl075.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cps = 3;


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(42), ImageUtil.dp2px(42));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imgScrCenter.setLayoutParams(params);
                cameraSettingLayoutBinding.txtCentraPointSize.setText("0.75x");
                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", cps);
                myPopupWindow.dismiss();
            }
        });
        centralBinding.rl10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cps = 4;

                SP.putInt(MainActivity.this, "CAM_CENTER_POINT_SIZE", cps);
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


        // With no ratio list, no adapter is set and the list stays empty.
        if (ratioModelsList != null) {
            ratioAdapter = new RatioAdapter(this, ratioModelsList, val, new OnImageClickListener() {
                @Override
                public void onImageClick(int p) {

                    // The choice is stored per facing, so the front and back cameras keep separate
                    // ratio positions.
                    if (MainActivity.this.binding.camera.getFacing() == Facing.FRONT) {

                        SP.putInt(MainActivity.this, "CAM_RATIO_FRONT", p);
                    } else {
                        SP.putInt(MainActivity.this, "CAM_RATIO_BACK", p);
                    }
                    // The camera is closed and then reattached to the activity lifecycle so it
                    // reopens with the new picture size set below.
                    MainActivity.this.binding.camera.close();
                    MainActivity.this.binding.camera.setLifecycleOwner(MainActivity.this);
                    setCameraRatio(p);
                    ratioPopUpWindow.dismiss();
                }
            });
            binding.rcyPop.setAdapter(ratioAdapter);
        }
    }

    private void setCameraRatio(int position) {
        String currentAspectRatio = ratioModelsList.get(position).getAspectRatio();
        finalAspectSize = currentAspectRatio;
        // Split on the colon and parse the integral dimensions.
        String[] split = finalAspectSize.split(":");
        // The ratio string must be two integers joined by a colon. Without a colon, split[1]
        // throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        setAspectRatio(Integer.parseInt(split[0]), Integer.parseInt(split[1]));

        // SizeSelectors.or returns the first selector's result that is not empty. The inner or
        // yields exact-ratio sizes if any exist, and otherwise sizes of at least 1000x2000. The
        // trailing biggest() ensures the camera always gets a size even when neither matches.
        SizeSelector minimumSize = SizeSelectors.and(SizeSelectors.minWidth(1000), SizeSelectors.minHeight(2000));
        // A tolerance of 0f accepts only sizes whose ratio equals the chosen one exactly.
        SizeSelector ratioSize = SizeSelectors.aspectRatio(AspectRatio.parse(finalAspectSize), 0f);
        SizeSelector finalSize = SizeSelectors.or(
                SizeSelectors.or(ratioSize, minimumSize),
                ratioSize,
                SizeSelectors.biggest()
        );


        binding.camera.setPictureSize(finalSize);
    }

    private void changeOrientation() {
        if (binding.customView != null) {
            // The snapshot is taken before the new angle is applied.
            binding.customView.setBitmap(createBitmapFromView(MainActivity.this, binding.customView.getCustomview()));
            binding.customView.setAngle(newRotateTo);
            binding.customView.updaterotation(newRotateTo);
        }
    }

    private void setAspectRatio(int widthValue, int heightValue) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        int deviceWidth = displayMetrics.widthPixels;
        // Both branches divide the longer side by the shorter, so the preview height is the same
        // for 4:3 and 3:4. For example, 4:3 on a 1080 px wide screen gives 4*1080/3 = 1440 px.
        // Integer division truncates, and a zero part divides by zero.
        if (widthValue > heightValue) {
            int newHeight = (widthValue * deviceWidth) / heightValue;
            updateFrameLayoutSize(deviceWidth, newHeight);

        } else {
            int newHeight = (heightValue * deviceWidth) / widthValue;
            updateFrameLayoutSize(deviceWidth, newHeight);
            // Only this branch records the preview size in as_width and as_height.
            as_width = deviceWidth;
            as_height = newHeight;
        }
    }

    private void updateFrameLayoutSize(int width, int height) {
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width, height);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.camera.setLayoutParams(relativeParams);
    }

    // Camera Ratio

    public Bitmap createBitmapFromView(Context context, View view) {

        // UNSPECIFIED lets the view take its natural size. A view that measures to zero width or
        // height makes createBitmap throw IllegalArgumentException.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Layout at the origin must come after measure and before draw, or the view draws with
        // stale bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    // Exit popup

    private void setUpExitDialog() {
        // The dialog is built once and reused on every back press.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit)
                    .setCancelable(false)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        // Every key is consumed, which together with setCancelable(false) means
                        // the dialog closes only through its buttons.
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

        // Resetting here makes a later dismissal via No reload the ad instead of finishing.
        doExit = false;
        // A fresh binding is inflated on each call, so both buttons are rewired to it.
        exitDialogBinding = DialogExitNativeBinding.inflate(getLayoutInflater());
        exitDialogBinding.btnNo.setOnClickListener(view -> exitDialog.dismiss());
        exitDialogBinding.btnYes.setOnClickListener(view -> {
            doExit = true;
            exitDialog.dismiss();
        });

    }

    private void refreshNative() {
        // The ad loads only when online. The view is still attached so the buttons appear offline.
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
                        // This runs whether the fetch succeeded or not. On failure, getString
                        // yields the defaults or the last activated values.
                        displayData();
                    }

                    private void displayData() {
                        if (mFirebaseRemoteConfig != null) {
                            String jsonData = mFirebaseRemoteConfig.getString("exit_native_ads_1");
                            try {
                                // The expected shape is an object with an "exitads" array whose
                                // first element has a "status" string. Unparsable JSON or an empty
                                // array is caught and leaves exitNativeStatus unchanged.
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
        // The thumbnail updates before saving, so it shows the capture even if the write fails.
        binding.imgGallery.setImageBitmap(bitmap);

        try {
            String folder_main = "Angle cam";

            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Angle cam/";
            File myDir = new File(folderPath);

            // mkdir creates only the last folder level, so DCIM must already exist.
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            String nImage = "Image_" + todayDate() + ".jpg";

            saveImageBitmap(this, bitmap, folder_main, nImage);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Uri saveImageBitmap(Context context, Bitmap bitmap, @NonNull String folderName, @NonNull String fileName) throws IOException {
        OutputStream fos = null;
        try {
            // From Q onward the image goes through MediaStore with RELATIVE_PATH instead of a
            // direct file write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderName);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null insert result means no record exists to write into, so the save aborts
                // before any stream is opened.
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

            // Quality is 100. A false result becomes an IOException, and the finally block still
            // closes the stream.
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

        // The EXIF step runs after the stream is closed and finds the image by its DCIM path. On Q
        // and above, this path must match where MediaStore placed the record.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName);

        //check if  folder exists or not
        if (!file.exists()) {
            file.mkdir();
        }

        File files = new File(file, fileName);
        // Any failure here, including resultM still being null, is printed and swallowed, so the
        // save itself still counts as done.
        try {
            // EXIF is copied only on API 24 and above. Below that, the saved JPEG holds only what
            // compress writes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setExifFromData(resultM.getData(), files);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(context, new String[]{files.toString()}, null, null);
        return Uri.fromFile(files);
    }

    public void setExifFromData(
            @NonNull final byte[] data,
            @NonNull final File file
    ) throws IOException {

        // The file is opened read-write because the target ExifInterface writes tags back into the
        // same file. It is closed on both the success and failure paths, and failures are
        // rethrown.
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

    private void setExifFromData23(
            @NonNull final byte[] data,
            @NonNull final FileDescriptor fd
    ) throws IOException {
        InputStream ins = null;
        try {
            ins = new ByteArrayInputStream(data);
            // The first ExifInterface reads the raw capture bytes and the second wraps the saved
            // file. setExif receives them in that order, source then target.
            setExif(new ExifInterface(ins), new ExifInterface(fd));
        } catch (Throwable e) {
            if (ins != null) {
                ins.close();
            }
            throw e;
        }
        ins.close();

    }

    // Save Captured Image
}
