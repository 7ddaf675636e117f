package com.norlanex.scientificgpscamera.Activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.RatioModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera screen. It offers up to four picture ratios and stamps the overlay from customView onto
 * each photo before saving, with the stamp rotated to match the device and stamp settings.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {

    ActivityMainBinding binding;
    CameraView camera;
    /**
     * The capture button is re-enabled only while this is 1.
     */
    int CURRENT_STATE = 1;
    boolean takePhoto = false;
    boolean isFirstTime;
    Collection<AspectRatio> ratios;
    Collection<Size> picSize;
    SizeSelector result;
    //overlay width height
    int as_height, as_width;

    //bitmap camera image
    Bitmap image;
    Bitmap finalAddressBitmap;
    //combine address image height width
    int finalAddressWidth, finalAddressHeight, hi, wi;

    Bitmap image_1_90, image_2_180, image_2_270, image_2_0;
    /**
     * Compared against "ON" after each capture to turn the flash back off.
     */
    String fla = "OFF";
    int newRotateTo;
    int image_width, image_height;
    int stamp_pos_val, ori_final_val;
    int patel;
    boolean MIRROR_FRONT;

    PictureResult resultM;
    Bitmap cs;
    VideoResult videoResult;
    /**
     * This handler is bound to the looper of the thread that builds the activity.
     */
    Handler handler = new Handler();

    ArrayList<RatioModel> ratioModelsList;
    ArrayList<Size> list1;

    /**
     * Registers one listener that builds the ratio list when the camera opens, and combines and
     * saves each photo.
     */
    public void btnCameraListener() {
        binding.camera.addCameraListener(new CameraListener() {

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                ratios = new ArrayList<>();
                picSize = new ArrayList<>();

                if (binding.camera.getFacing() == Facing.FRONT) {
                    ratios = options.getSupportedPictureAspectRatios();
                    picSize = options.getSupportedPictureSizes();
                } else {
                    ratios = options.getSupportedPictureAspectRatios();
                    picSize = options.getSupportedPictureSizes();
                }


                // This copy is sorted; ratios keeps the camera's order but has the same size, so
                // the index loop below stays in range.
                ArrayList<AspectRatio> list = new ArrayList<>(ratios);

                // sort ratios by their digits, e.g. "16:9" -> 169
                Collections.sort(list, new Comparator<AspectRatio>() {
                    @Override
                    public int compare(AspectRatio s1, AspectRatio s2) {
                        // Sorting uses the digits joined as one number, not the ratio's value. For
                        // example "4:3" gives 43, "1:1" gives 11, "16:9" gives 169 and "9:16"
                        // gives 916. So 4:3 sorts before 16:9 and 9:16 sorts last.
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

                // This local shadows the list1 field, so the selector below reads the camera's
                // picture sizes, not the field.
                ArrayList<Size> list1 = new ArrayList<>(picSize);
                RatioModel ratioModel;

                //add all sizes with aspect ratios
                ratioModelsList = new ArrayList<>();
                MainActivity.this.list1 = new ArrayList<>();

                for (int i = 0; i < ratios.size(); i++) {
                    // Only these four reduced "x:y" strings are offered; every other supported
                    // ratio is skipped. The match is on exact text.
                    if (list.get(i).toString().equals("1:1")
                            || list.get(i).toString().equals("3:4")
                            || list.get(i).toString().equals("9:16")
                            || list.get(i).toString().equals("16:9")) {

                        // Both limits must hold together for a size to pass the fallback.
                        SizeSelector aboveMinWidth = SizeSelectors.minWidth(1000);
                        SizeSelector aboveMinHeight = SizeSelectors.minHeight(2000);

                        SizeSelector aboveMinWidthHeight = SizeSelectors.and(aboveMinWidth, aboveMinHeight);

                        SizeSelector aspectRatiolo;
                        // A tolerance of 0f keeps only sizes whose ratio matches exactly.
                        aspectRatiolo = SizeSelectors.aspectRatio(AspectRatio.of(list.get(i).getX(), list.get(i).getY()), 0f);

                        // SizeSelectors.or returns the first inner selection that is not empty, so
                        // this yields the exact-ratio sizes when any exist. Otherwise it falls
                        // back to sizes at least 1000 wide and 2000 high, which may have another
                        // ratio. The trailing biggest() is only reached when both are empty.
                        result = SizeSelectors.or(SizeSelectors.or(aspectRatiolo, aboveMinWidthHeight), aspectRatiolo, SizeSelectors.biggest());

                        List<Size> lo = result.select(list1);

                        // keep the biggest size for this ratio
                        int[] wh = new int[2];
                        int biggest = 0;
                        int val;
                        String ar = null;
                        String rs = null;
                        float mp = 0;
                        for (int ill = 0; ill < lo.size(); ill++) {
                            // The area picks the largest size, and strict ">" keeps the first of
                            // equal areas. For example, 4000x3000 gives 12,000,000, stored as 12.0
                            // megapixels.
                            val = lo.get(ill).getWidth() * lo.get(ill).getHeight();
                            if (val > biggest) {
                                biggest = val;
                                wh[0] = lo.get(ill).getWidth();
                                wh[1] = lo.get(ill).getHeight();
                                AspectRatio aspectRatio = AspectRatio.of(lo.get(ill));
                                // The label comes from the chosen size, not from list.get(i). If
                                // the fallback picked a size of another ratio, the model reports
                                // that size's real ratio.
                                ar = aspectRatio.getX() + ":" + aspectRatio.getY();
                                rs = lo.get(ill).getWidth() + " x " + lo.get(ill).getHeight();
                                mp = (float) val / (1000000);

                            }

                        }
                        // When no size was selected for this ratio, no model is added. The list
                        // can then hold fewer than four entries, so saved ratio indices must not
                        // assume four.
                        if (lo.size() != 0) {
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
                    String ration = ratioModelsList.get(i).getAspectRatio();
                    int height_fix = ratioModelsList.get(i).getSize()[0];
                    int width_fix = ratioModelsList.get(i).getSize()[1];
                    String pixel_mb = Objects.toString(ratioModelsList.get(i).getMegaPixels());
                    String resultion_only = ratioModelsList.get(i).getResolution();
                }


                if (binding.camera.getFacing() == Facing.FRONT) {
                    // Each facing keeps its own saved ratio index under its own key. Both default
                    // to 0, the first model in the list.
                    int ratio_front = SP.getInt(MainActivity.this, "CAM_RATIO_FRONT", 0);
                    setCameraRatio(ratio_front);
                } else {
                    int ratio_back = SP.getInt(MainActivity.this, "CAM_RATIO_BACK", 0);
                    setCameraRatio(ratio_back);
                }


                // This runs on the first open only. The camera is closed and then handed to the
                // activity lifecycle, and clearing the flag stops it from repeating on later
                // opens.
                if (isFirstTime) {
                    binding.camera.close();
                    binding.camera.setLifecycleOwner(MainActivity.this);
                    isFirstTime = false;
                }

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);

                // Flash set to "ON" is switched off after each shot, so it does not stay on for
                // the next one.
                if (fla.equals("ON")) {
                    binding.camera.setFlash(Flash.OFF);
                }
                binding.imgPicVidCapture.setImageResource(R.drawable.ic_capture);
                // Posting to the view runs the unlock after the current UI work. The button is
                // clickable again only while CURRENT_STATE is 1.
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

                // The last picture result is kept for use outside this callback.
                resultM = result;


                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@androidx.annotation.Nullable Bitmap bitmap) {
                        // Front shots are kept as delivered only when MIRROR_FRONT is set.
                        // Otherwise they pass through createFlippedBitmap.
                        if (binding.camera.getFacing().equals(Facing.FRONT)) {
                            if (MIRROR_FRONT) {
                                image = bitmap;
                            } else {
                                image = createFlippedBitmap(bitmap, true, false);
                            }
                        } else {
                            image = bitmap;
                        }


                        // The default 3 comes into effect when nothing is saved. Only 1 and 2
                        // build the pre-rotated copies; any other value leaves them untouched.
                        int orientation = SP.getInt(MainActivity.this, "ORIENT_SET", 3);

                        // Mode 1 makes a 90-degree copy either when the device turned to 90, or at
                        // 0 when the stamp position is 90.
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

                            // In mode 2 at 270, patel picks a 180-degree copy; any other patel
                            // value gives an unrotated copy.
                            if (newRotateTo == 270) {
                                if (patel == 180) {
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


                        // The dimensions are read now, while image holds this capture. The posted
                        // work runs later and reads these fields.
                        image_width = image.getWidth();
                        image_height = image.getHeight();

                        // The executor task only posts back to the main looper, so all the scaling
                        // and saving below runs on the main thread. The try/catch covers just the
                        // submission. An exception inside the posted runnable is thrown on the
                        // main thread and is not caught here.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        try {
                            executor.execute(() -> {

                                // the stamp is built and combined on the main thread
                                handler.post(() -> {

                                    // Scales the overlay by image size over preview overlay size.
                                    // Multiplying before dividing keeps integer truncation to one
                                    // step. For example, a 3000x4000 image, a 1080x300 overlay and
                                    // as_width 1080, as_height 1920 give 3000*1080/1080 = 3000
                                    // wide and 4000*300/1920 = 625 high. A zero as_width or
                                    // as_height throws ArithmeticException here.
                                    finalAddressWidth = (image_width * binding.customView.getBitmap().getWidth() / as_width);
                                    finalAddressHeight = (image_height * binding.customView.getBitmap().getHeight() / as_height);

                                    // These are the same ratios with the image axes swapped. They
                                    // size the stamp for a landscape image, where the short side
                                    // is the height. For example, a 4000x3000 image with the same
                                    // overlay gives wi = 4000*300/1920 = 625 and hi =
                                    // 3000*1080/1080 = 3000. Scaling to (hi, wi) therefore yields
                                    // a 3000x625 stamp.
                                    wi = (image_width * binding.customView.getBitmap().getHeight() / as_height);
                                    hi = (image_height * binding.customView.getBitmap().getWidth() / as_width);


                                    // Every branch below scales this bitmap again from the
                                    // overlay's own size. The overlay view itself is never
                                    // resized.
                                    finalAddressBitmap = binding.customView.getBitmap();


                                    // Each mode branches on newRotateTo and, where the layout
                                    // depends on it, on the image shape. The third argument to
                                    // finalCombineImage follows the mode. A combination with no
                                    // matching branch saves nothing; for example, mode 1 with
                                    // newRotateTo 270 produces no photo.
                                    if (ori_final_val == 1) {
                                        if (newRotateTo == 0) {
                                            if (image_width > image_height) {
                                                //landscape in
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                                Matrix matrixSlip_180_final1 = new Matrix();
                                                matrixSlip_180_final1.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                if (stamp_pos_val == 1980) {
                                                    cs = finalCombineImage(image, correctAddress1, 1);
                                                } else {
                                                    cs = finalCombineImage(image, correctAddress1, 1);
                                                }

                                                saveImageToGallery(cs);

                                            } else if (image_width < image_height) {
                                                //portrate in
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix matrixSlip_180_final1 = new Matrix();
                                                matrixSlip_180_final1.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                cs = finalCombineImage(image, correctAddress1, 1);

                                                saveImageToGallery(cs);

                                            } else if (image_width == image_height) {

                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix matrixSlip_180_final1 = new Matrix();
                                                matrixSlip_180_final1.postRotate(0);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                cs = finalCombineImage(image, correctAddress1, 1);

                                                saveImageToGallery(cs);
                                            }
                                        } else if (newRotateTo == 180) {   //Stamp rotate

                                            // A 180 setting turns the stamp upside down before it
                                            // is drawn onto the unrotated image.
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                            Matrix matrixSlip_180_final1 = new Matrix();
                                            matrixSlip_180_final1.postRotate(180);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                            cs = finalCombineImage(image, correctAddress1, 1);

                                            Matrix matrixSlip_180_final1n1 = new Matrix();
                                            matrixSlip_180_final1.postRotate(270);

                                            Bitmap combinedImageNew = Bitmap.createBitmap(cs, 0, 0, cs.getWidth(), cs.getHeight(), matrixSlip_180_final1n1, true);
                                            saveImageToGallery(combinedImageNew);

                                        } else if (newRotateTo == 90) {

                                            //landscape out put,stamp in landscape
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                            Matrix matrixslip_90f = new Matrix();
                                            matrixslip_90f.postRotate(90);
                                            Bitmap portate_camera = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrixslip_90f, true);


                                            Matrix matrixslip_90 = new Matrix();
                                            matrixslip_90.postRotate(0);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixslip_90, true);

                                            cs = finalCombineImage(image, correctAddress1, 1);

                                            saveImageToGallery(cs);

                                        }
                                    } else if (ori_final_val == 2) {
                                        if (newRotateTo == 90) {

                                            // This pairs with the 900 value of stamp_pos_val. A
                                            // landscape image gets a stamp fitted to its short
                                            // side, and the combined picture is turned 270 degrees
                                            // before saving. A portrait or square image is stamped
                                            // upright at full size.
                                            if (stamp_pos_val == 900) {
                                                //    output landscape
                                                if (image_width > image_height) {
                                                    //landscape out put

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                                    Matrix matrixSlip_180_final1 = new Matrix();
                                                    matrixSlip_180_final1.postRotate(0);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                    cs = finalCombineImage(image, correctAddress1, 2);

                                                    Matrix matrixSlip_180_final1n1 = new Matrix();
                                                    matrixSlip_180_final1n1.postRotate(270);

                                                    Bitmap combinedImageNew = Bitmap.createBitmap(cs, 0, 0, cs.getWidth(), cs.getHeight(), matrixSlip_180_final1n1, true);
                                                    saveImageToGallery(combinedImageNew);


                                                } else {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix matri1_0_final1 = new Matrix();
                                                    matri1_0_final1.postRotate(0);

                                                    Bitmap correct_portate_address1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matri1_0_final1, true);

                                                    cs = finalCombineImage(image, correct_portate_address1, 2);

                                                    saveImageToGallery(cs);

                                                }
                                            } else {


                                                //output portite stamping landscape
                                                if (image_height > image_width) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix matrixSlip_180_final1 = new Matrix();
                                                    matrixSlip_180_final1.postRotate(270);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                    cs = finalCombineImage(image, correctAddress1, 2);

                                                    saveImageToGallery(cs);

                                                }

                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                                Matrix matrixSlip_180_final1 = new Matrix();
                                                matrixSlip_180_final1.postRotate(270);

                                                Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                cs = finalCombineImage(image, correctAddress1, 2);

                                                saveImageToGallery(cs);
                                            }
                                        } else if (newRotateTo == 270) {
                                            // With 2700, the stamp stays upright while the camera
                                            // image is turned 180 degrees before combining.
                                            if (stamp_pos_val == 2700) {

                                                //stamp180 do camera
                                                Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                Matrix matri1_0_final1 = new Matrix();
                                                matri1_0_final1.postRotate(0);

                                                Bitmap correct_portate_address1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matri1_0_final1, true);

                                                Matrix matrix1902 = new Matrix();
                                                matrix1902.postRotate(180);

                                                Bitmap portate_camera = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix1902, true);

                                                cs = finalCombineImage(portate_camera, correct_portate_address1, 2);

                                                saveImageToGallery(cs);

                                            } else {
                                                //landscape output potrait stamp in
                                                if (image_width > image_height) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                                    Matrix matrixSlip_180_final1 = new Matrix();
                                                    matrixSlip_180_final1.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                    cs = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(cs);


                                                } else if (image_width < image_height) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix matrixSlip_180_final1 = new Matrix();
                                                    matrixSlip_180_final1.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                    cs = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(cs);
                                                }
                                                // This is a plain if, but it cannot overlap the
                                                // branches above, because equal dimensions match
                                                // neither of them.
                                                if (image_width == image_height) {

                                                    Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                                    Matrix matrixSlip_180_final1 = new Matrix();
                                                    matrixSlip_180_final1.postRotate(90);

                                                    Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                                    cs = finalCombineImage(image, correctAddress1, 3);

                                                    saveImageToGallery(cs);
                                                }

                                            }
                                        }
                                    } else if (ori_final_val == 3) {
                                        if (newRotateTo == 90) {
                                            // For mode 3 at 90, the landscape-sized stamp is
                                            // turned 270 degrees. At 270 below it is turned 90
                                            // degrees, so the stamp's bottom edge meets the same
                                            // image edge.
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);

                                            Matrix matrixSlip_180_final1 = new Matrix();
                                            matrixSlip_180_final1.postRotate(270);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_180_final1, true);

                                            cs = finalCombineImage(image, correctAddress1, 3);

                                            saveImageToGallery(cs);
                                        } else if (newRotateTo == 180) {

                                            //stamp180 do camera
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);

                                            Matrix matri1_0_final1 = new Matrix();
                                            matri1_0_final1.postRotate(180);

                                            Bitmap correct_portate_address1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matri1_0_final1, true);

                                            Matrix matrix1902 = new Matrix();
                                            matri1_0_final1.postRotate(90);

                                            Bitmap portate_camera = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix1902, true);

                                            cs = finalCombineImage(portate_camera, correct_portate_address1, 3);

                                            saveImageToGallery(cs);


                                        } else if (newRotateTo == 270) {

                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, hi, wi, true);
                                            Matrix matrixSlip_90_final1 = new Matrix();
                                            matrixSlip_90_final1.postRotate(90);

                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_90_final1, true);

                                            cs = finalCombineImage(image, correctAddress1, 3);
                                            saveImageToGallery(cs);

                                        } else if (newRotateTo == 0) {

                                            // At 0, the stamp is only scaled; a rotation of 0
                                            // makes an unrotated copy.
                                            Bitmap finalAddressBitmap1 = Bitmap.createScaledBitmap(finalAddressBitmap, finalAddressWidth, finalAddressHeight, true);
                                            Matrix matrixSlip_90_final1n = new Matrix();
                                            matrixSlip_90_final1n.postRotate(0);
                                            Bitmap correctAddress1 = Bitmap.createBitmap(finalAddressBitmap1, 0, 0, finalAddressBitmap1.getWidth(), finalAddressBitmap1.getHeight(), matrixSlip_90_final1n, true);

                                            cs = finalCombineImage(image, correctAddress1, 3);
                                            saveImageToGallery(cs);

                                        }

                                    }
                                });
                            });
                        } catch (Exception e) {
                        }


                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // Finishing a video also releases the capture lock. The gallery thumbnail is
                // loaded from the saved video file.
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

}
