// Stand-in for the device's display surface: once a GLSurfaceView is laid out, its renderer is told
// that the surface exists and how big it is, as the GL thread does on a phone.
package com.norlanex.scientificgpscamera.device;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class ShadowPreviewSurface extends ShadowGLSurfaceView {

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> null);

    @RealObject
    private GLSurfaceView view;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
        super.__constructor__(context, attrs);
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
            if (renderer == null || view.getWidth() == 0
                    || (view.getWidth() == width && view.getHeight() == height)) return;
            if (width == 0) renderer.onSurfaceCreated(GL, null);
            width = view.getWidth();
            height = view.getHeight();
            renderer.onSurfaceChanged(GL, width, height);
        });
    }
}
