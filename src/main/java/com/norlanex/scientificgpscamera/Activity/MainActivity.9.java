package com.norlanex.scientificgpscamera.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import com.norlanex.scientificgpscamera.HelperClass.ExifUtil;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.Model.ImageModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.VideoResult;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SensorEventListener {


    /**
     * Vertical offset in pixels, measured up from the photo's bottom edge, that finalCombineImage
     * uses for the stamp in some branches.
     */
    int finalAddressHeight;
    ArrayList<ImageModel> imageList;
    ActivityMainBinding binding;
    /**
     * 1 selects images and 2 selects videos in StampedImageShow.
     */
    int CURRENT_STATE = 1;
    Animation fadeOut, fadeIn;
    int newRotateTo;
    int stamp_pos_val;
    Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Sets alpha to 0 when the fade-out ends so the blink overlay stays hidden instead of
            // returning to its pre-animation look.
            binding.imgGalleryBlink.setAlpha(0f);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * These start at 0.0 and are written into EXIF as they stand, even if no fix was ever
     * received.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    VideoResult videoResult;

    /**
     * Copies each listed tag from oldexif into newexif, appends a suffix to the model name, then
     * overwrites the GPS position with the current wayLatitude/wayLongitude and saves. Tags that
     * are null in oldexif are skipped, so newexif keeps whatever it already held for them.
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
            // The model is not copied verbatim; the suffix is added on every call, so running this
            // twice on the same target only keeps one suffix because the source value is read from
            // oldexif.
            newexif.setAttribute(ExifInterface.TAG_MODEL, Model + " :: Captured by - Angular Camera");
        }
        if (WhiteBalance != null) {
            newexif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, WhiteBalance);
        }
        // These GPS copies only last until the computed position below is written, which replaces
        // all four of them.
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
        // Worked example: latitude -33.8688 gives absLatitude 33.8688, degrees 33, minutes
        // floor(0.8688 * 60) = floor(52.128) = 52, and the remainder 33.8688 - (33 + 52/60) =
        // 0.0021333 times 3600000 is about 7680, which is 7.68 seconds over the /1000 denominator.
        // Doubles make that last figure print with a ".0" or trailing float digits.
        int num1Lat = (int) Math.floor(absLatitude);
        int num2Lat = (int) Math.floor((absLatitude - num1Lat) * 60);
        double num3Lat = (absLatitude - (num1Lat + num2Lat / 60.0)) * 3600000.0;

        double absLongitude = Math.abs(wayLongitude);
        int num1Lon = (int) Math.floor(absLongitude);
        int num2Lon = (int) Math.floor((absLongitude - num1Lon) * 60);
        double num3Lon = (absLongitude - (num1Lon + num2Lon / 60.0)) * 3600000.0;

        // These two writes always replace the GPS latitude and longitude copied from oldexif
        // above, so the stored position comes from wayLatitude/wayLongitude. If those were never
        // updated from 0.0, the file gets 0/1,0/1,0.0/1000.
        newexif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, num1Lat + "/1,"
                + num2Lat + "/1," + num3Lat + "/1000");
        newexif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, num1Lon + "/1,"
                + num2Lon + "/1," + num3Lon + "/1000");

        // Exactly 0.0 falls to the else branch, so a zero latitude is tagged S and a zero
        // longitude is tagged W. The ref must be set together with the value because the value
        // itself is always positive.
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
        // Only a file path or file descriptor backed ExifInterface can be saved; one built from an
        // InputStream, as getExifInterface returns, makes this throw IOException.
        newexif.saveAttributes();
    }

    /**
     * Both make and model must be present; if either is missing the whole result is "Unknown", not
     * a partial name.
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
     * Returns null on a null uri, on a null stream, or when opening fails with IOException or
     * SecurityException, so callers must check for null. The result is stream-backed and can be
     * read but not saved.
     */
    public ExifInterface getExifInterface(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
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
        return doesSupportExifMimeType(getContentResolver().getType(uri));
    }

    private void setExif1(ExifInterface oldexif, ExifInterface newexif)
            throws IOException {


        newexif.setAttribute("", "");
        newexif.saveAttributes();
    }

    /**
     * The "ss" field and the appended currentTimeMillis make two calls within the same millisecond
     * the only way to get equal names. Locale.getDefault() can render the date digits in a
     * non-ASCII script.
     */
    private String todayDate() {
        DateFormat df = new SimpleDateFormat("dd_MM_yyyy_ss", Locale.getDefault());
        return df.format(Calendar.getInstance().getTime()) + "_" + System.currentTimeMillis();
    }


    /**
     * Draws bitmap1 at full size and overlays stampedView at a spot chosen by status, newRotateTo
     * and stamp_pos_val. The result always has the photo's dimensions, and a stamp that is larger
     * than the photo is clipped.
     */
    public Bitmap finalCombineImage(Bitmap bitmap1, Bitmap stampedView, int status) {
        int photoW = bitmap1.getWidth();
        int photoH = bitmap1.getHeight();
        int stampW = stampedView.getWidth();
        int stampH = stampedView.getHeight();
        // Example: a 3000 px tall photo with finalAddressHeight 600 puts the stamp's top edge at y
        // 2400. Branches that use height - stampH instead anchor the stamp flush to the bottom
        // whatever finalAddressHeight holds.
        int yPos = photoH - finalAddressHeight;
        int rightPadding = bitmap1.getWidth();

        Bitmap combined = Bitmap.createBitmap(photoW, photoH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(bitmap1, null, new Rect(0, 0, photoW, photoH), null);
        // With status 1, a newRotateTo other than 0 or 180 draws no stamp unless stamp_pos_val is
        // 270, so the photo comes back unstamped.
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
            // 900 pins the stamp to the top-left corner and 2700 to the bottom-right corner; any
            // other value pins it to the bottom-left.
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
     * Lists media whose path contains "DCIM/Angle cam", newest first by DATE_ADDED. From Android Q
     * the match is on RELATIVE_PATH, and on older versions it is on the absolute DATA path. LIKE
     * with % on both sides matches the folder name anywhere in the path.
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

                // The id is attached to the Images collection URI, so every row is turned into an
                // image content URI.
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
     * Refreshes the gallery thumbnail. CURRENT_STATE 1 shows the first image from ImageUtil and 2
     * shows the first video entry; any other state leaves the thumbnail unchanged.
     */
    public void StampedImageShow() {

            if (CURRENT_STATE == 1) {
                imageList = ImageUtil.getAllImages11(this);

                try {

                    if(imageList.size()>0) {
                        Bitmap bitmap;
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageList.get(0).uri);

                        binding.imgGallery.setImageBitmap(bitmap);
                    }else{
                        // An empty list clears the thumbnail and returns without touching
                        // videoResult.
                        binding.imgGallery.setImageBitmap(null);

                        return;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    binding.imgGallery.setImageBitmap(null);
                    // In image mode a failed bitmap load falls back to the last recorded video
                    // file when there is one.
                    if (videoResult != null) {
                        Glide.with(this).load(videoResult.getFile()).into(binding.imgGallery);
                    }
                    return;
                }

            } else if (CURRENT_STATE == 2) {
                imageList = ImageUtil.getAllVideos11(this);

                try {

                    if(imageList.size()>0) {

                        Bitmap bitmap;
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageList.get(0).uri);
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
                // This runs after either branch in video mode, so whenever videoResult is set its
                // file replaces the bitmap loaded just above.
                if (videoResult != null) {
                    Glide.with(this).load(videoResult.getFile()).into(binding.imgGallery);
                }
            }

    }




    /**
     * Both animations are reloaded and their listeners attached on every call, and only fadeIn is
     * started here.
     */
    private void blinkAnimation() {
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_half);
        fadeOut.setAnimationListener(fadeOutListener);

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_half);
        fadeIn.setAnimationListener(fadeInListener);

        binding.imgGalleryBlink.startAnimation(fadeIn);
    }


    /**
     * scanFile is asynchronous and its callback is empty, so StampedImageShow runs right away on
     * whatever the media store holds before the scan finishes.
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

}
