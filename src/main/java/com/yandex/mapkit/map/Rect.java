/*
 * A pair of PointF corners, min and max, that can be written to or read from an Archive through
 * serialize.
 */
package com.yandex.mapkit.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Rect implements Serializable {
    @NonNull
    public PointF getMax() {
        return max;
    }

    @NonNull
    public PointF getMin() {
        return min;
    }


    /**
     * Rejects null for either corner with IllegalArgumentException; the two corners are not
     * compared, so min need not be smaller than max.
     */
    public Rect(@NonNull PointF min, @NonNull PointF max) {
        if (min == null) {
            throw new IllegalArgumentException("Required field \"min\" cannot be null");
        }
        this.min = min;
        if (max == null) {
            throw new IllegalArgumentException("Required field \"max\" cannot be null");
        }
        this.max = max;
    }

    public void serialize(Archive archive) {
        // Each field is reassigned from the value archive.add returns, so reading an archive can
        // fill the fields.
        min = archive.add(min, false);
        max = archive.add(max, false);
    }
    /**
     * Leaves min and max null until serialize assigns them.
     */
    @SuppressWarnings("unused")
    public Rect() {}

    private PointF min;
    private PointF max;
}
