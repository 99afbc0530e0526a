/*
 * Exposes a native sublayer through the Sublayer interface; every getter and setter is a native
 * method, so Java holds only the handle passed to the constructor and stores no copy of any
 * property.
 */
package com.yandex.mapkit.map.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.ConflictResolutionMode;
import com.yandex.mapkit.map.Sublayer;
import com.yandex.mapkit.map.SublayerFeatureFilter;
import com.yandex.mapkit.map.SublayerFeatureType;
import com.yandex.runtime.NativeObject;

public class SublayerBinding
    implements Sublayer {
    private final NativeObject nativeObject;

    /**
     * Protected, so only this package or a subclass can create one.
     */
    protected SublayerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native boolean isVisible();

    @Override
    public native void setVisible(boolean value);

    @Override
    @NonNull
    public native SublayerFeatureType getFeatureType();

    @Override
    public native void setFeatureType(@NonNull SublayerFeatureType value);

    /**
     * No setter exists for the filter itself; the returned SublayerFeatureFilter carries its own
     * setType and setTags.
     */
    @Override
    @NonNull
    public native SublayerFeatureFilter getFilter();

    @Override
    @NonNull
    public native ConflictResolutionMode getConflictResolutionMode();

    @Override
    public native void setConflictResolutionMode(@NonNull ConflictResolutionMode value);

    @Override
    @NonNull
    public native String getLayerId();

    @Override
    public native void setLayerId(@NonNull String value);

}
