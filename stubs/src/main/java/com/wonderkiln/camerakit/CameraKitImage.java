// Stand-in for CameraKit: a captured picture.
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

/**
 * Holds the captured picture's bitmap.
 */
public class CameraKitImage extends CameraKitEvent {
    private final Bitmap bitmap;

    CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
