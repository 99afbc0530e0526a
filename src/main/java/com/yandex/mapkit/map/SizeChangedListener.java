/*
 * A single callback that reports a map window's new width and height.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface SizeChangedListener {
    public void onMapWindowSizeChanged(@NonNull MapWindow mapWindow, int newWidth, int newHeight);
}
