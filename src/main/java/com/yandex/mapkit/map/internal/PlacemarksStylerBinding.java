/*
 * Binds the PlacemarksStyler interface to a native handle; every method is declared native, so no
 * logic runs in Java.
 */
package com.yandex.mapkit.map.internal;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.PlacemarksStyler;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class PlacemarksStylerBinding
    implements PlacemarksStyler {
    private final NativeObject nativeObject;

    /**
     * Protected, so only this package or a subclass can create one.
     */
    protected PlacemarksStylerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void setScaleFunction(@NonNull List<PointF> stops);
}
