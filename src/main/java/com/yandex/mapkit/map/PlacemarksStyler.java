package com.yandex.mapkit.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.util.List;

/** This allows to style group of placemarks. */
public interface PlacemarksStyler {
    /** Is it still possible to change layer style. */
    public boolean isValid();

    /**
     * Set size scale function.
     * @param interpolationData points of zoom level (x) and scale (y)
     */
    void setScaleFunction(@NonNull List<PointF> interpolationData);
}
