// Stand-in for CameraKit: a camera view with no camera device; once started, a capture is the picture of what the view shows.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pinch zoom, crop, JPEG quality, permissions and flash are ignored here, as there is no
     * camera.
     */
    public void setPinchToZoom(boolean zoom) {
    }

    public void setCropOutput(boolean cropOutput) {
    }

    public void setJpegQuality(int jpegQuality) {
    }

    public void setPermissions(int permissions) {
    }

    public void setFlash(int flash) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void captureImage(CameraKitEventCallback<CameraKitImage> callback) {
        if (!started) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        callback.callback(new CameraKitImage(bitmap));
    }
}
