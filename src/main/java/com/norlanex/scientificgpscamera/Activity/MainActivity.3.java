package com.norlanex.scientificgpscamera.Activity;

import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import androidx.appcompat.app.AppCompatActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.ActivityMainBinding;
import com.otaliastudios.cameraview.controls.Grid;

/**
 * Camera screen that listens to accelerometer and magnetometer events. It derives heading, pitch
 * and roll, shows them in labels and the stamp overlay, and stores preview strings through SP.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {
    ActivityMainBinding binding;
    /**
     * Negated heading at which the last compass rotation ended. It is used as the start angle of
     * the next RotateAnimation.
     */
    private float currentDegree = 0f;

    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    private final float[] Rv = new float[9];
    private float degree;

    private int counter2;
    private int counter3;

    String stampTxtSize;
    int colorCode;
    Typeface Main_final_font;

    String pitch_val = "-";
    String roll_val = "-";
    String heading = "";

    private float[] accelValues = new float[3];
    private float[] compassValues = new float[3];
    private float mAzimuth;
    private float[] inR = new float[9];
    private final float[] I = new float[9];
    private float[] orientationValues = new float[3];
    private float[] prefValues = new float[3];
    private boolean ready = false;

    private void setGridTabPhone() {
        // On tablets the grid is drawn both by the camera and by the overlay views. Any value
        // other than the four names leaves both unchanged.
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
            // Phones hide the overlay views and rely on the camera's own grid. Grid.valueOf throws
            // IllegalArgumentException if the stored string is not a Grid constant name.
            hideGrids();
            binding.camera.setGrid(Grid.valueOf(grid));
        }
    }

    /*
     * Low-pass filter: each output value moves 15% of the way toward the new input.
     */
    protected float[] lowPass(float[] input, float[] output) {
        // A null output returns input itself, with no smoothing. Otherwise output is updated in
        // place and returned. For example, output 0 and input 10 give 1.5.
        if (output == null) return input;
        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + 0.15f * (input[i] - output[i]);
        }
        return output;
    }

    public void doUpdate(View view) {
        if (!ready)
            return;

        // toDegrees gives -180..180, so a negative value is wrapped, for example -30 becomes 330.
        mAzimuth = (float) Math.toDegrees(prefValues[0]);
        if (mAzimuth < 0)
            mAzimuth += 360;

        // The pitch shown here is negated and offset by 90, so a pitch of -90 reads 0.
        pitch_val = String.format("%1.1f", -(90 + orientationValues[1]));
        roll_val = String.format("%1.1f", orientationValues[2]);

        setPitchValue();
    }

    private void setPitchValue() {
        // PITCH_VALUE selects 1 for pitch and roll, 2 for pitch only and 3 for roll only. "-" is
        // the initial placeholder and is shown without a degree sign.
        int compass_sel = SP.getInt(MainActivity.this, "PITCH_VALUE", 1);

        if (compass_sel == 1) {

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

        } else if (compass_sel == 2) {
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
        } else if (compass_sel == 3) {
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
        SP.putStr(MainActivity.this, "PREVIEW_PITCH", pitch_val + "°" + "(" + roll_val + ")");
    }

    private void showDirection(Float mAzimuth) {
        // Eight sectors 45° wide, centred on the compass points with rounded bounds. N wraps
        // across 0. A value outside 0..360 matches no branch and keeps the previous heading.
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

        // Float concatenation keeps one or more decimals, so 90 reads "90.0° E".
        String COMPASS_DEGREE_VIEW = mAzimuth + "° " + heading;
        String COMPASS_ANGLE_VIEW = mAzimuth + "° ";
        String COMPASS_TEXT_VIEW = heading;

        // AZIMUTH_ANGLE selects 1 for angle plus letters, 2 for angle only and 3 for letters only.
        // Any other value leaves the overlay, label and PREVIEW_AZIMUTH untouched.
        int t = SP.getInt(MainActivity.this, "AZIMUTH_ANGLE", 1);
        if (t == 1) {
            binding.customView.updateazimuth(COMPASS_DEGREE_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_DEGREE_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_DEGREE_VIEW);
        } else if (t == 2) {
            binding.customView.updateazimuth(COMPASS_ANGLE_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_ANGLE_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_ANGLE_VIEW);
        } else if (t == 3) {
            binding.customView.updateazimuth(COMPASS_TEXT_VIEW, colorCode, Main_final_font, stampTxtSize);
            binding.txtCompass.setText(COMPASS_TEXT_VIEW);
            SP.putStr(MainActivity.this, "PREVIEW_AZIMUTH", COMPASS_TEXT_VIEW);
        }
    }

    private void lowPassSensorData(SensorEvent event) {
        // The values array is cloned because the framework may reuse it for later events, and
        // lowPass returns its input unchanged the first time.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            accelValues = lowPass(event.values.clone(), accelValues);
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            compassValues = lowPass(event.values.clone(), compassValues);
        else
            event.sensor.getType();

        SensorManager.getRotationMatrix(inR, I, accelValues, compassValues);
        SensorManager.getOrientation(inR, prefValues);

        // getOrientation returns radians: azimuth and roll in -π..π, pitch in -π/2..π/2. Adding
        // 180 shifts azimuth to 0..360, so -π/2 gives 90. Adding 90 to pitch makes -π/2 read 0.
        float deviceAzimuth = (float) (prefValues[0] * 180 / Math.PI + 180);
        mAzimuth = deviceAzimuth;
        float devicePitch = (float) (prefValues[1] * 180 / Math.PI + 90);
        float deviceRoll = (float) (prefValues[2] * 180 / Math.PI);

        // Fires on the first event, when counter3 is 0. After the reset to 1 it fires again only
        // when counter3 reaches 50, so the labels refresh on every 50th sensor event and the
        // counter never overflows.
        if (counter3++ % 50 == 0) {
            pitch_val = String.format("%1.1f", devicePitch);
            // Roll is formatted with two decimals and pitch with one.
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

        // Guards the mGravity, mGeomagnetic and Rv arrays, which are shared by every sensor event.
        // The lock is the activity instance.
        synchronized (MainActivity.this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential smoothing that keeps 97% of the previous value, so each event moves
                // 3% toward the new reading. For example, a stored 0 and a reading of 10 give 0.3.
                // This is much slower than lowPass's 15% step.
                mGravity[0] = 0.97f * mGravity[0] + (1 - 0.97f) * event.values[0];
                mGravity[1] = 0.97f * mGravity[1] + (1 - 0.97f) * event.values[1];
                mGravity[2] = 0.97f * mGravity[2] + (1 - 0.97f) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = 0.97f * mGeomagnetic[0] + (1 - 0.97f) * event.values[0];
                mGeomagnetic[1] = 0.97f * mGeomagnetic[1] + (1 - 0.97f) * event.values[1];
                mGeomagnetic[2] = 0.97f * mGeomagnetic[2] + (1 - 0.97f) * event.values[2];
            }

            // Returns false when no rotation matrix can be computed, for example while mGravity is
            // still all zeros before the first accelerometer events. The heading is then left
            // unchanged.
            boolean success = SensorManager.getRotationMatrix(Rv, I, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(Rv, orientation);
                degree = (float) Math.toDegrees(orientation[0]);
                // Maps the azimuth from -180..180 to 0..360 and rounds it, so -90 becomes 270.
                // Rounding 359.6 gives 360, which showDirection still files under N.
                degree = Math.round((degree + 360) % 360);

                RotateAnimation ra = new RotateAnimation(
                        currentDegree,
                        -degree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                ra.setDuration(500);
                ra.setFillAfter(true);
                ra.setRepeatCount(0);

                // Same counting scheme as counter3: the heading text refreshes every 10th
                // successful event. currentDegree advances only here, so the next animation starts
                // from the last shown heading.
                if (counter2++ % 10 == 0) {
                    showDirection(degree);
                    currentDegree = -degree;
                    counter2 = 1;
                }
            }
        }
    }
}
