/*
 * Shows a permission screen with toggles for camera, location, microphone and storage, and unlocks
 * a Next button once all four are granted. Four flags hold the grant state: onCreate seeds them
 * from intent extras, onResume overwrites them from the system through checkPermissions, and the
 * launcher callbacks update them after each request. Each row's click launches a request, and each
 * denial bumps a per-permission counter. From the second denial onward a dialog offers the app's
 * settings page. onResume then picks a Lottie animation for the first missing permission and shows
 * Next only when every flag is true.
 */
package com.norlanex.scientificgpscamera.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norlanex.scientificgpscamera.HelperClass.AdaptiveBannerAds;
import com.norlanex.scientificgpscamera.HelperClass.NetworkStatus;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.HelperClass.SingleClickListener;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityPermissionBinding;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.snackbar.Snackbar;

public class PermissionActivity extends AppCompatActivity {
    ActivityPermissionBinding binding;

    private final String LOG_TAG = "AppOpenManager";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Grant flags read by setLottieAnimations and by onResume for the Next button.
     * checkPermissions rewrites all four on each resume, so the intent values are overwritten
     * before onResume reads them.
     */
    boolean isCamera = false;
    boolean isLocation = false;
    boolean isAudio = false;
    boolean isStorage = false;

    /**
     * Denial counters never reset while the activity lives, so after the second denial of a
     * permission every further denial also opens the settings dialog.
     */
    int cameraDenialCount = 0;
    int locationDenialCount = 0;
    int audioDenialCount = 0;
    int storageDenialCount = 0;

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    long backPressedTime = 0;

    /**
     * Receives the return from the app settings screen and sets Next from the result code alone.
     * onResume, which also runs on the way back, then sets Next again from the refreshed flags.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            binding.btnNext.setVisibility(View.GONE);
        }
    });

    /**
     * Location counts as granted if either fine or coarse is granted. Map.getOrDefault exists from
     * API 24, so below that both values stay false and the callback treats the request as denied.
     */
    ActivityResultLauncher<String[]> checkLocationPermission = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        Boolean fineLocationGranted = false;
        Boolean coarseLocationGranted = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
            coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        }

        if (Boolean.TRUE.equals(fineLocationGranted) || Boolean.TRUE.equals(coarseLocationGranted)) {
            // Fine or coarse location access granted.
            isLocation = true;
            binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            // No location access granted.
            isLocation = false;
            binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            // Example: the first denial makes the count 1 and only turns the toggle off. The
            // second makes it 2 and opens the dialog.
            locationDenialCount = locationDenialCount + 1;
            if (locationDenialCount >= 2) {
                openSettingsDialog();
            }
        }
    });

    /**
     * Single-permission callback: result is the grant Boolean for CAMERA. A denial turns the
     * toggle off and counts toward the settings dialog.
     */
    ActivityResultLauncher<String> checkCameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (Boolean.TRUE.equals(result)) {
            isCamera = true;
            binding.btnCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            isCamera = false;
            binding.btnCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            cameraDenialCount = cameraDenialCount + 1;
            if (cameraDenialCount >= 2) {
                openSettingsDialog();
            }
        }
    });

    ActivityResultLauncher<String> checkStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (Boolean.TRUE.equals(result)) {
            isStorage = true;
            binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            isStorage = false;
            binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            // storageDenialCount is shared with checkStoragePermission2, so denials on either path add
            // to the same count.
            storageDenialCount = storageDenialCount + 1;
            if (storageDenialCount >= 2) {
                openSettingsDialog();
            }
        }
    });

    /**
     * Request used below API 33. Either read or write being granted turns the toggle on here,
     * while checkPermissions requires both. Example: read granted and write denied sets isStorage
     * true now, and the next onResume sets it false.
     */
    ActivityResultLauncher<String[]> checkStoragePermission2 = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        Boolean hasWriteStorage = false;
        Boolean hasReadStorage = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hasWriteStorage = result.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
            hasReadStorage = result.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        }

        if (Boolean.TRUE.equals(hasWriteStorage) || Boolean.TRUE.equals(hasReadStorage)) {
            // Storage access granted.
            isStorage = true;
            binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            // No storage access granted.
            isStorage = false;
            binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            storageDenialCount = storageDenialCount + 1;
            if (storageDenialCount >= 2) {
                openSettingsDialog();
            }
        }
    });

    /**
     * Same pattern for RECORD_AUDIO, with its own denial counter.
     */
    ActivityResultLauncher<String> checkAudioPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        if (Boolean.TRUE.equals(result)) {
            isAudio = true;
            binding.btnAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            isAudio = false;
            binding.btnAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            audioDenialCount = audioDenialCount + 1;
            if (audioDenialCount >= 2) {
                openSettingsDialog();
            }
        }
    });

    private boolean isAdError = true;
    private Activity currentActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // getBoolean yields false for a key that is absent, so a missing extra starts that flag as
        // not granted.
        isCamera = intent.getExtras().getBoolean("PermissionCamera");
        isLocation = intent.getExtras().getBoolean("PermissionLocation");
        isAudio = intent.getExtras().getBoolean("PermissionAudio");
        isStorage = intent.getExtras().getBoolean("PermissionStorage");

        btnClickEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBannerAd();
        // checkPermissions runs first because setLottieAnimations and the Next check below read
        // the flags it sets. Running it on every resume picks up changes made in the settings
        // screen.
        checkPermissions();
        setLottieAnimations();

        if (isCamera && isLocation && isAudio && isStorage) {
            binding.btnNext.setVisibility(View.VISIBLE);
        } else {
            binding.btnNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Exit needs two presses within 2000 ms. Example: a press at 10000 ms shows the hint and
        // stores 10000. A second press at 11500 gives 1500, which is not over 2000, so
        // finishAffinity closes this activity and those below it in the task. A second press at
        // 12500 instead gives 2500 and just shows the hint again.
        long now = System.currentTimeMillis();
        if (now - backPressedTime > 2000) {
            backPressedTime = now;

            Snackbar snackbar = Snackbar.make(binding.mainCon, getString(R.string.press_once_again), Snackbar.LENGTH_LONG);
            snackbar.setTextColor(Color.WHITE);
            snackbar.setBackgroundTint(Color.BLACK);
            snackbar.show();
        } else {
            finishAffinity();
        }
    }

    /**
     * The banner loads only when the device is online and the APP_PURCHASE preference is false,
     * which is its default when unset.
     */
    private void showBannerAd() {
        if (NetworkStatus.getConnectivityStatus(this)) {
            if (!SP.getBool(this, "APP_PURCHASE", false)) {
                AdaptiveBannerAds.bannerAds(this, binding.adViewContainer, getString(R.string.Details_banner_ads));
            }
        }
    }


    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCamera = true;
            binding.btnCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            isCamera = false;
            binding.btnCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
        }
        // Location is off only when both fine and coarse are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            isLocation = false;
            binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
        } else {
            isLocation = true;
            binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            isAudio = true;
            binding.btnAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
        } else {
            isAudio = false;
            binding.btnAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
        }
        // From API 33 storage means READ_MEDIA_IMAGES. Below it, both READ_EXTERNAL_STORAGE and
        // WRITE_EXTERNAL_STORAGE must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                isStorage = true;
                binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
            } else {
                isStorage = false;

                binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                isStorage = true;
                binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_on));
            } else {
                isStorage = false;
                binding.btnStorage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.toggle_off));
            }
        }

    }


    /**
     * Plays a looping animation for the first missing permission, checked in the order camera,
     * storage, location, audio. With all four granted no branch runs and the current animation is
     * left as is.
     */
    private void setLottieAnimations() {
        if (!isCamera) {
            binding.ltAnim.clearAnimation();
            binding.ltAnim.setAnimation(R.raw.camera_animation);
            binding.ltAnim.playAnimation();
            binding.ltAnim.loop(true);
        } else if (!isStorage) {
            binding.ltAnim.clearAnimation();
            binding.ltAnim.setAnimation(R.raw.storage_animation);
            binding.ltAnim.playAnimation();
            binding.ltAnim.loop(true);
        } else if (!isLocation) {
            binding.ltAnim.clearAnimation();
            binding.ltAnim.setAnimation(R.raw.location_animation);
            binding.ltAnim.playAnimation();
            binding.ltAnim.loop(true);
        } else if (!isAudio) {
            binding.ltAnim.clearAnimation();
            binding.ltAnim.setAnimation(R.raw.audio_animation);
            binding.ltAnim.playAnimation();
            binding.ltAnim.loop(true);
        }
    }

    private void btnClickEvents() {
        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                goToMain();
            }
        });

        binding.comCamera.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Runtime permission requests exist from API 23, so below it the camera row does
                // nothing on click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkCameraPermission.launch(Manifest.permission.CAMERA);
                }
            }
        });

        binding.conLocation.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                checkLocationPermission.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        });

        binding.conAudio.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                checkAudioPermission.launch(Manifest.permission.RECORD_AUDIO);
            }
        });
        binding.conStorage.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // Matches checkPermissions: API 33 and up asks for READ_MEDIA_IMAGES, and older
                // levels ask for both legacy storage permissions in one request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkStoragePermission.launch(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    checkStoragePermission2.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        });
    }


    private void goToMain() {
        finish();
        Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, so pressing
        // back there does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the system details page for this app, identified by a package: URI, and the return
     * lands in resultLauncher. Cancel only closes the dialog and leaves the denial counter as is.
     */
    private void openSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogSettings);
        builder.setTitle(R.string.need_permission);
        builder.setMessage(R.string.need_permission_title);
        builder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            resultLauncher.launch(intent);
        });
        builder.setNegativeButton(R.string.cancel_btn, (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

}
