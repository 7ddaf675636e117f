// Stand-in for the camera device (android.hardware.Camera) under Robolectric: a back and a front
// camera with the sizes and flash modes a phone reports, and a plain JPEG for each shot.
package com.norlanex.scientificgpscamera.device;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {

    /** The colour of every picture the device takes. */
    public static final int SCENE = 0xFF3C78B4;

    @RealObject
    private Camera camera;
    private boolean configured;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        // Camera 0 faces back and camera 1 front, because the id is used as the facing value.
        info.facing = id;
        info.orientation = id == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
        info.canDisableShutterSound = true;
    }

    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters p = super.getParameters();
        if (!configured) {
            configured = true;
            p.set("picture-size-values", "1600x1200,1280x720,1200x1200,640x480");
            p.set("preview-size-values", "1280x720,960x720,720x720,640x480");
            p.set("flash-mode-values", "off,auto,on,torch");
            p.set("focus-mode-values", "auto,continuous-picture");
        }
        return p;
    }

    /** The JPEG is the picture size, turned by the rotation CameraView asks for. */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        Camera.Parameters p = getParameters();
        Camera.Size size = p.getPictureSize();
        boolean turned = p.getInt("rotation") % 180 != 0;
        Bitmap bitmap = Bitmap.createBitmap(turned ? size.height : size.width,
                turned ? size.width : size.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SCENE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Raw and postview callbacks are ignored here, while the platform's Camera also calls a
        // given raw callback.
        new Handler(Looper.myLooper()).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), camera);
        });
    }

    /** The device's recording profiles: 720p. */
    @Implements(CamcorderProfile.class)
    public static class Profiles extends ShadowCamcorderProfile {

        @Implementation
        protected static boolean hasProfile(int id, int quality) {
            return quality == CamcorderProfile.QUALITY_720P;
        }

        @Implementation
        protected static CamcorderProfile get(int id, int quality) {
            // Any id and quality give this same 720p profile, even those hasProfile rejects; the
            // platform returns the profile for the quality asked.
            return createProfile(0, CamcorderProfile.QUALITY_720P, 2, 2, 8000000, 30, 1280, 720,
                    3, 96000, 48000, 1);
        }
    }
}
