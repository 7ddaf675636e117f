package com.norlanex.scientificgpscamera.Activity;

import android.hardware.SensorEventListener;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.norlanex.scientificgpscamera.databinding.CameraSettingLayoutBinding;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

/**
 * Camera screen. The settings popup shows its starting state from stored preferences, but the
 * sound, focus and timer buttons step from the in-memory fields below. These fields are only
 * changed by those buttons.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {
    ActivityMainBinding binding;
    CameraView camera;
    PopupWindow ratioPopUpWindow1;
    int timer;
    boolean isSound = true;
    boolean isFocusOn = false;
    String fla = "OFF";

    // Shows the camera settings popup and wires up the handlers behind its controls.
    private void openCameraSettingDialog() {
        // A new binding and popup are built on each call. Every handler below captures this
        // binding, so it changes only this instance of the popup.
        CameraSettingLayoutBinding cameraSettingLayoutBinding = CameraSettingLayoutBinding.inflate(getLayoutInflater());
        ratioPopUpWindow1 = new PopupWindow(this);
        ratioPopUpWindow1.setContentView(cameraSettingLayoutBinding.getRoot());
        ratioPopUpWindow1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        ratioPopUpWindow1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ratioPopUpWindow1.setBackgroundDrawable(null);
        // A focusable popup takes key input, so back dismisses it and the dismiss listener still
        // runs.
        ratioPopUpWindow1.setFocusable(true);
        // make it outside touchable to dismiss the popup window
        ratioPopUpWindow1.setOutsideTouchable(true);
        ratioPopUpWindow1.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
        ratioPopUpWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every close of the popup, whether from an outside touch, back or
                // code, so the settings are pushed to the camera each time.
                setValToCamera();
            }
        });

        // ORIENT_SET is 1 for portrait and 2 for landscape. The default 3, and any other value,
        // shows automatic.
        int IS_ORIENTSR = SP.getInt(this, "ORIENT_SET", 3);
        boolean IS_SENSOR = SP.getBool(this, AppConstants.IS_SENSOR, false);
        // The level row is hidden without sensors. Its click handler checks the same flag,
        // captured when the popup opens, and shows a toast instead.
        if (IS_SENSOR) {
            cameraSettingLayoutBinding.rlSwitchCentralLevel.setVisibility(View.VISIBLE);
        } else {
            cameraSettingLayoutBinding.rlSwitchCentralLevel.setVisibility(View.GONE);
        }
        // The flag is cleared on the first opening, so the new badge appears on that opening only.
        // Later openings hide it.
        if (SP.getBool(this, "isFirstTimeNEW", true)) {
            cameraSettingLayoutBinding.ivNewOne.setVisibility(View.VISIBLE);
            SP.putBool(this, "isFirstTimeNEW", false);
        } else {
            cameraSettingLayoutBinding.ivNewOne.setVisibility(View.GONE);

        }
        if (IS_ORIENTSR == 1) {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.portrait);
        } else if (IS_ORIENTSR == 2) {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.landscape);
        } else {
            cameraSettingLayoutBinding.txtOrientationName.setText(R.string.automatic);
        }

        if (SP.getBool(this, "MIRROR_FRONT", false)) {
            cameraSettingLayoutBinding.switchMirrorFront.setChecked(true);
        } else {
            cameraSettingLayoutBinding.switchMirrorFront.setChecked(false);
        }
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
        cameraSettingLayoutBinding.rlAzimuthTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cameraSettingLayoutBinding.switchAzimuthTop.isChecked()) {
                    cameraSettingLayoutBinding.switchAzimuthTop.setChecked(false);
                    SP.putBool(MainActivity.this, "AZIMUTH_TOP", false);
                    // Each overlay switch changes the main screen view at once and saves the
                    // choice. No camera call is needed, so closing the popup is not required to
                    // see the change.
                    binding.rlAzimuthtop.setVisibility(View.GONE);
                } else {
                    cameraSettingLayoutBinding.switchAzimuthTop.setChecked(true);
                    SP.putBool(MainActivity.this, "AZIMUTH_TOP", true);
                    binding.rlAzimuthtop.setVisibility(View.VISIBLE);

                }
            }
        });

        // PITCH_LEFT and PITCH_RIGHT both default to shown and are saved independently.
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

        // Sizes 1 to 4 map to a quarter step each, for example 3 becomes 0.75x. Other values leave
        // the layout's own text.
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

        // SELECT_FLASH holds the names written by the flash button: ON, OFF, AUTO or TORCH. Any
        // other string leaves the layout's icon and text.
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

        boolean DISP_CENTER_LEVELl = SP.getBool(this, "DISP_CENTER_LEVEL", false);

        cameraSettingLayoutBinding.switchCentralLevel.setChecked(DISP_CENTER_LEVELl);

        // The central point marker is shown by default and is hidden or shown immediately when
        // toggled.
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

        cameraSettingLayoutBinding.rlSwitchCentralLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the level on or off switches its three overlays and the sensor listeners
                // together, so sensors are registered only while the level is shown.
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

        cameraSettingLayoutBinding.rlFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "binding.camera:  : " + binding.camera);
                // Until the camera has reported its options, each of these checks can fail, and
                // the click then does nothing.
                if (binding.camera != null) {
                    Log.e("TAG", "binding.camera.getCameraOptions():  : " + binding.camera.getCameraOptions());
                    if (binding.camera.getCameraOptions() != null) {
                        Log.e("TAG", "binding.camera.getCameraOptions().getSupportedFlash():  : " + binding.camera.getCameraOptions().getSupportedFlash());
                        if (binding.camera.getCameraOptions().getSupportedFlash() != null) {
                            // With one or no supported flash mode, the flash is forced OFF and
                            // SELECT_FLASH is left as it is. Only the cycling branch saves the
                            // choice.
                            if (binding.camera.getCameraOptions().getSupportedFlash().size() > 1) {
                                // The flash cycle is ON, OFF, AUTO, TORCH, then back to ON. It
                                // starts from the camera's current flash mode, not from
                                // SELECT_FLASH, so the first click steps from whatever the camera
                                // holds.
                                switch (binding.camera.getFlash()) {
                                    case ON:
                                        binding.camera.setFlash(Flash.OFF);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_off);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.off);
                                        fla = "OFF";
                                        break;
                                    case OFF:
                                        binding.camera.setFlash(Flash.AUTO);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_auto);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.auto);
                                        fla = "AUTO";
                                        break;
                                    case AUTO:
                                        binding.camera.setFlash(Flash.TORCH);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on_torch);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.torch);
                                        fla = "TORCH";
                                        break;
                                    case TORCH:
                                        binding.camera.setFlash(Flash.ON);
                                        cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_on);
                                        cameraSettingLayoutBinding.txtFlash.setText(R.string.on);
                                        fla = "ON";
                                        break;
                                }
                                SP.putStr(MainActivity.this, "SELECT_FLASH", fla);
                            } else {
                                binding.camera.setFlash(Flash.OFF);
                                cameraSettingLayoutBinding.imgFlash.setImageResource(R.drawable.ic_flash_off);
                                cameraSettingLayoutBinding.txtFlash.setText(R.string.off);
                                fla = "OFF";
                            }
                        }
                    }
                }
            }
        });

        String GRID_VIEW_LOCAL = SP.getStr(this, "GRID_VIEW", "OFF");
        // GRID_VIEW holds a Grid constant name, written by the grid button from
        // getGrid().toString(). valueOf throws IllegalArgumentException for any other stored
        // string, so only exact constant names may be stored under this key.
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

        cameraSettingLayoutBinding.rlGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On tablets the grid is shown by the separate grid3x3, grid4x4 and grid_phi
                // views, so exactly one of them is made visible per state. On phones these views
                // are hidden and the camera draws the grid itself.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    // The cycle is OFF, 3x3, 4x4, PHI, then back to OFF. Both branches save the
                    // new state as the enum name, which the valueOf call above reads back.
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

        // TIMER_SEC is 0, 3 or 5. Any other value leaves the layout's own icon and text.
        int TIMER_SEC = SP.getInt(this, "TIMER_SEC", 0);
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
                // The timer steps 0, 3, 5, then back to 0. If the field holds any other value, a
                // click changes nothing and saves nothing.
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

        // The stored choice is applied to the camera at once, before the user touches anything.
        boolean CAMERA_SOUNDS = SP.getBool(this, "CAMERA_SOUNDS", true);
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
                // The toggle reads the isSound field, which starts true, rather than
                // CAMERA_SOUNDS. The label and the field can therefore differ until the first
                // click.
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

        // When true, a tap on the preview triggers autofocus. NONE leaves taps without an action.
        boolean CAMERA_FOCUS = SP.getBool(this, "CAMERA_FOCUS", false);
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
                // Like sound, this steps from the isFocusOn field, which starts false, and saves
                // the result after either branch.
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

        // The sub-popup gets this binding so it can update the size label shown here.
        cameraSettingLayoutBinding.rlCentralPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopUpWindow(cameraSettingLayoutBinding);
            }
        });

        // The orientation sub-popup gets this binding so it can update txtOrientationName.
        cameraSettingLayoutBinding.rlOrientationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopUpWindowOrientation(cameraSettingLayoutBinding);
            }
        });

    }
}
