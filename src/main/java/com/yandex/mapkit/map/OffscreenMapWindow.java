package com.yandex.mapkit.map;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Gives access to the MapWindow and captures its current image as a Bitmap.
 */
public interface OffscreenMapWindow {
    /** Capture current map screen as a bitmap. */
    @NonNull
    public Bitmap captureScreenshot();

    @NonNull
    public MapWindow getMapWindow();
}
