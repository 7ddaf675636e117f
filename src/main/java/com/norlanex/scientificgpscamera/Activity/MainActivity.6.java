package com.norlanex.scientificgpscamera.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.CommonCoordinates;
import com.norlanex.scientificgpscamera.HelperClass.EGM96;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.ImageModel;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import java.io.File;
import java.io.IOException;
import java.security.AccessController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * 0.0 stands for no fix yet. newLatLong shows raw zeros in that case.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    /*location manager*/
    private FusedLocationProviderClient mFusedLocationClient;
    RequestQueue mVolleyQueue;
    ArrayList<ImageModel> imageList;
    String stampTxtSize;
    int colorCode;
    Typeface Main_final_font;

    ActivityMainBinding binding;

    int CURRENT_STATE = 1;
    CameraView camera;

    private boolean isContinue = false;

    /*Current location*/
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Only the exact string "ON" turns on the torch before a timed capture.
     */
    String fla = "OFF";


    float accuracy;


    /**
     * This connects on construction and scans one file once connected. When the scan completes it
     * opens the viewer with the resulting Uri and then disconnects.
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
            mMs.scanFile(mFilePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {

            openGallery(uri);
            mMs.disconnect();
        }
    }

    private void callElevationApi(final double lat, final double lng) {

        // Double concatenation uses Double.toString, which always writes '.' as the decimal point,
        // so the query does not depend on the device locale.
        String url = "https://api.open-meteo.com/v1/elevation?latitude=" + lat + "&longitude=" + lng;

        StringRequest strRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    JSONArray results = jo.getJSONArray("elevation");

                    // Every entry overwrites PREVIEW_ELEVATION, so the last one wins. One
                    // coordinate is sent, so normally there is a single entry.
                    for (int i = 0; i < results.length(); i++) {

                        try {
                            // A non-Double entry throws ClassCastException, which the outer
                            // Exception catch turns into " -".
                            Double aa = (Double) results.get(i);

                            // Metres are converted to feet with a factor of 3.28, so 100 m becomes
                            // "328.00 ft". Formatting without a locale uses the device's decimal
                            // separator.
                            String elevationFeet = String.format("%.2f", (aa * 3.28));
                            String elevationMetre = String.format("%.2f", (aa * 1));
                            elevationFeet = elevationFeet + " ft";
                            elevationMetre = elevationMetre + " m";
                            // UNIT_TYPE 1 stores metres, and any other value stores feet.
                            if (SP.getInt(MainActivity.this, "UNIT_TYPE", 1) == 1) {
                                SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", elevationMetre);
                            } else {
                                SP.putStr(MainActivity.this, "PREVIEW_ELEVATION", elevationFeet);

                            }


                        } catch (NullPointerException e) {
                            Log.e("TAG", "ERROR:    NullPointerException:  " + e.getMessage());
                            // " -" with a leading space is the placeholder shown when no elevation
                            // could be read.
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
            }
        }, new Response.ErrorListener() {
            // A network failure leaves the previously stored PREVIEW_ELEVATION unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Caching is off, so each position fetches elevation afresh.
        strRequest.setShouldCache(false);
        // Each attempt gets a 30-second timeout, with Volley's default retry count and backoff.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mVolleyQueue.add(strRequest);
    }

    /**
     * A banner is requested only when connected and when APP_PURCHASE is false.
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
     * This restores the controls hidden while recording. CURRENT_STATE 1 gets the capture icon and
     * 2 the record icon, and other values keep the current icon.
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
     * The defaults show every field except azimuth and note until the user changes them.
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
     * The two level indicators and the guide lines are always shown or hidden together, and are
     * off by default.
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
        if (isContinue) {
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
        } else {
            // Only the last known location is read here. If there is none, updates are requested
            // and delivered to locationCallback.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    wayLatitude = location.getLatitude();
                    wayLongitude = location.getLongitude();
                    accuracy = location.getAccuracy();

                    EGM96.getInstance().
                            loadGrid(location, this);
                    newAccuracy(accuracy);

                    newLatLong(wayLatitude, wayLongitude);
                    // The elevation shown is whatever the last elevation response stored, or
                    // "0.00" if none has arrived.
                    String preElevationVal = SP.getStr(this, "PREVIEW_ELEVATION", "0.00");
                    binding.customView.updateElevation(preElevationVal, colorCode, Main_final_font, stampTxtSize);
                } else {
                    mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            });
        }
    }


    private void newAccuracy(float accuracy) {
        // 1 = metric, 2 = imperial
        int UNIT_TYPE = SP.getInt(MainActivity.this, "UNIT_TYPE", 1);
        // This uses the same 3.28 factor as elevation, so an accuracy of 5 m becomes "16.40 ft".
        String accuracyFeet = String.format("%.2f", (accuracy * 3.28));
        String accuracyMetre = String.format("%.2f", (accuracy * 1));
        accuracyFeet = accuracyFeet + " ft";
        accuracyMetre = accuracyMetre + " m";
        // A UNIT_TYPE other than 1 or 2 leaves the stamp and PREVIEW_ACCURACY unchanged.
        if (UNIT_TYPE == 1) {
            binding.customView.updateacuracy(accuracyMetre, colorCode, Main_final_font, stampTxtSize);
            SP.putStr(this, "PREVIEW_ACCURACY", accuracyMetre);
        } else if (UNIT_TYPE == 2) {
            binding.customView.updateacuracy(accuracyFeet, colorCode, Main_final_font, stampTxtSize);
            SP.putStr(this, "PREVIEW_ACCURACY", accuracyFeet);
        }
    }


    private void newLatLong(double latitude, double longitude) {

        // A latitude or longitude of exactly 0.0 is treated as no fix and shown raw. A position
        // exactly on the equator or prime meridian also lands here.
        if (latitude != 0.0 && longitude != 0.0) {

            // The default format is 2 (DD). A value outside 1–6 updates nothing.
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

    private String convertUTM(double latitude, double longitude) {

        String lattitude = CommonCoordinates.getlattiitudeMethod(latitude, longitude, MainActivity.this);
        String longitude_ = CommonCoordinates.getlongigitudeMethod(latitude, longitude, MainActivity.this);
        String utm = lattitude + ", " + longitude_;
        binding.customView.updateutm(utm, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_UTM", utm);
        return utm;
    }

    private String convertDecMinutesSecs(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();
        // Rounding to 6 decimals with Locale.US keeps '.' as the separator, so parseDouble below
        // accepts it. For example, 12.3456789 becomes 12.345679.
        String lat = String.format(Locale.US, "%.6f", latitude);
        String lng = String.format(Locale.US, "%.6f", longitude);
        double latd = Double.parseDouble(lat);
        double lngd = Double.parseDouble(lng);
        // FORMAT_SECONDS yields "D:M:S". The parts are joined with no separators, and the
        // hemisphere comes from the sign because abs drops it.
        String latLocation = Location.convert(Math.abs(latd), Location.FORMAT_SECONDS);
        String[] latitudeSplit = latLocation.split(":");
        sb.append(latitudeSplit[0]);
        sb.append(latitudeSplit[1]);
        sb.append(latitudeSplit[2]);
        if (latitude < 0) {
            sb.append("S ");
        } else {
            sb.append("N ");
        }
        String latLocationFinal = sb.toString();
        // The extra spaces reach only the returned string, not the stored latitude.
        sb.append("  ");
        StringBuilder sbLong = new StringBuilder();
        String longLocation = Location.convert(Math.abs(lngd), Location.FORMAT_SECONDS);
        String[] longitudeSplit = longLocation.split(":");
        sbLong.append(longitudeSplit[0]);
        sbLong.append(longitudeSplit[1]);
        sbLong.append(longitudeSplit[2]);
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

    private String convertDecMinutes(double latitude, double longitude) {

        // The hemisphere is captured before the sign is removed below.
        boolean isSouth = latitude < 0;
        boolean isWest = longitude < 0;
        if (latitude < 0) {
            latitude = latitude * -1;
        }
        if (longitude < 0) {
            longitude = longitude * -1;
        }
        StringBuilder sb = new StringBuilder();
        // For 12.5, whole degrees are 12 and 0.5 × 60 = 30.0, so sec2 is 30. The fraction 0.0
        // gives "0" after the dot, producing "1230.0N ".
        int min = (int) latitude;
        float sec1 = (float) (latitude - min) * 60;
        int sec2 = (int) (sec1);
        if (sec2 < 0) {
            sec2 = sec2 * -1;
        }

        float sec = sec1 - (int) (sec1);

        String f = String.valueOf(sec);
        // This splits the float's text on the literal dot. The part after it supplies the decimal
        // digits.
        String[] value = f.split("\\.");


        sb.append(min);
        sb.append(sec2);
        sb.append(".");
        sb.append(value[1]);

        if (isSouth) {
            sb.append("S ");
        } else {
            sb.append("N ");
        }
        String latAns = sb.toString();
        int minLon = (int) longitude;
        float secLon1 = (float) (longitude - minLon) * 60;
        int secLon2 = (int) (secLon1);
        if (secLon2 < 0) {
            secLon2 = secLon2 * -1;
        }
        float secLon = secLon1 - (int) (secLon1);
        String fLon = String.valueOf(secLon);
        String[] valueLon = fLon.split("\\.");
        StringBuilder sbLon = new StringBuilder();

        sbLon.append("  ");
        sbLon.append(minLon);
        sbLon.append(secLon2);
        sbLon.append(".");
        sbLon.append(valueLon[1]);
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

    private void convertDDM(double latitude, double longitude) {
        String finalLattitude, finalLongitude;

        // The signed decimal value is kept, including any minus sign, and a hemisphere letter is
        // appended. Unlike the other formats, this one stores nothing in
        // PREVIEW_LATT/PREVIEW_LONG.
        finalLattitude = String.valueOf(latitude);
        if (latitude < 0) {
            finalLattitude += "S";
        } else {
            finalLattitude += "N";
        }
        finalLongitude = String.valueOf(longitude);
        if (longitude < 0) {
            finalLongitude += "W";
        } else {
            finalLongitude += "E";
        }

        binding.customView.updateLocation(finalLattitude, finalLongitude, colorCode, Main_final_font, stampTxtSize);

    }

    private void convertDD(double latitude, double longitude) {

        // FORMAT_DEGREES gives decimal degrees. Taking abs drops the sign, and no hemisphere
        // letter is added.
        String altitudeDMS = Location.convert(Math.abs(latitude), Location.FORMAT_DEGREES);
        String longitudeDMS = Location.convert(Math.abs(longitude), Location.FORMAT_DEGREES);
        altitudeDMS = altitudeDMS + "°";
        longitudeDMS = longitudeDMS + "°";
        binding.customView.updateLocation(altitudeDMS, longitudeDMS, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_LATT", altitudeDMS);
        SP.putStr(this, "PREVIEW_LONG", longitudeDMS);
    }

    private String convertDMS(double latitude, double longitude) {
        StringBuilder sb = new StringBuilder();

        // 12.5 converts to "12:30:0", which is written as 12°30'0" N.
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
        // This space reaches only the returned string.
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

    private void setTime() {
        Date currentTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String time = sdf.format(currentTime);
        dateFormat.format(date);
        System.out.println(time);

        // Stored patterns may be "SPACE", "CLEAR" or empty. Any "$" is stripped from the formatted
        // result.
        String dateRawValue = SP.getStr(MainActivity.this, "FINAL_DATE_VALUE_FORMAT", getString(R.string.def_date));
        String finalDate = convertDateTime(dateRawValue).replace("$", "");
        String timeRaw = SP.getStr(MainActivity.this, "FINAL_TIME_VALUE_FORMAT", getString(R.string.def_time));
        String finalTime = convertDateTime(timeRaw).replace("$", "");
        binding.customView.updatetime(finalTime, finalDate, colorCode, Main_final_font, stampTxtSize);
        SP.putStr(this, "PREVIEW_DATE", finalDate);
        SP.putStr(this, "PREVIEW_TIME", finalTime);
    }

    /**
     * "SPACE" yields one blank and "CLEAR" or "" yields nothing. Anything else is used as a
     * SimpleDateFormat pattern, and an invalid pattern throws IllegalArgumentException to the
     * caller.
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
            // Locale.US keeps month and day names in English regardless of the device language.
            SimpleDateFormat simpleDateformat = new SimpleDateFormat(dateFormat, Locale.US);
            finalDate = simpleDateformat.format(new Date());
        }
        return finalDate;
    }

    private void openGallery() {
        if (AccessController.getContext() != null) {
            if (imageList != null && imageList.size() > 0) {


                String recentPath = getRecentPath();
                // The scanner is not kept. Its callbacks drive everything else up to opening the
                // viewer.
                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(this, recentPath);


            } else {
                Snackbar snackbar = Snackbar.make(binding.rlMain, getString(R.string.No_image_available), Snackbar.LENGTH_LONG).setTextColor(Color.WHITE).setBackgroundTint(Color.BLACK);
                snackbar.show();
                binding.imgGallery.setImageBitmap(null);

            }
        }
    }

    private void openGallery(Uri recentPath) {

        Uri recentUri = recentPath;

        // The Uri is probed by opening a read descriptor and closing it at once. If it is
        // unreadable, the shared image collection is opened instead.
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
            // The camera review action is tried first, and the fallback below handles its absence.
            Intent intent = new Intent("com.android.camera.action.REVIEW", recentUri);
            startActivity(intent);
            done = true;
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

        // fall back to a generic viewer when no review activity exists
        if (!done) {
            Intent imageIntent = new Intent(Intent.ACTION_VIEW, recentUri);
            // Checking for a resolving activity first avoids ActivityNotFoundException.
            // SecurityException is still possible and is caught.
            if (imageIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivity(imageIntent);
                } catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
        }
    }

    private String getRecentPath() {
        String newFolder = "/Angle cam/";
        File myNewFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + newFolder);
        // Without the DCIM "Angle cam" folder, null is returned and no image list is read.
        if (myNewFolder.exists()) {
            ArrayList<ImageModel> allImages = ImageUtil.getAllImages11(this);
            List<ImageModel> subList = new ArrayList<>();

            for (int i = 0; i < allImages.size(); i++) {
                ImageModel model = new ImageModel();
                model.setPath(allImages.get(i).getPath());
                model.setName(allImages.get(i).getName());
                subList.add(model);
            }
            if (subList.size() > 0) {
                // The first entry returned is taken as the recent one. It is used only if its path
                // contains ".jpg" or ".mp4".
                String recentPath = subList.get(0).getPath();
                if (recentPath.contains(".jpg") || recentPath.contains(".mp4")) {
                    return recentPath;
                }


            }
        }


        return null;
    }

    CountDownTimer startTimer = null;

    private void starTimer(int time) {
        binding.txtSecnumber.setVisibility(View.VISIBLE);
        binding.rlNoclick.setVisibility(View.VISIBLE);
        // The time is in milliseconds, and a tick fires about once per second until it runs out.
        startTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


                // Adding one second makes the first tick show the full count instead of one less.
                // For a 3000 ms timer the first tick arrives near 2990 ms, so 3990 ms shows "3"
                // rather than "2".
                long millis = millisUntilFinished + 1000;
                // Subtracting the whole minutes of the remaining time leaves only the seconds
                // part. For timers under a minute, nothing is subtracted.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                binding.txtSecnumber.setText(String.format("%d", seconds));
                // When the count reaches 0, the label is hidden and its text reset one second
                // later. This runs on the looper that created the Handler.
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

                // The blink is posted, so it runs 200 ms after takePicture has already been called
                // below.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blinkAnimation();
                    }

                }, 200);
                binding.txtSecnumber.setVisibility(View.GONE);
                // Torch mode keeps the light on continuously while the picture is taken, rather
                // than firing only at capture.
                if (fla.equals("ON")) {
                    binding.camera.setFlash(Flash.TORCH);
                }
                binding.camera.takePicture();
                // The no-click overlay shown when the timer started stays up for 700 ms after
                // capture, blocking touches meanwhile.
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
}
