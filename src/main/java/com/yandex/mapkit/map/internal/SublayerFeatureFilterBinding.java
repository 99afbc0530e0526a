/*
 * Exposes a native sublayer feature filter through SublayerFeatureFilter; its type and tag list
 * are read and written by native methods, so Java keeps nothing but the handle.
 */
package com.yandex.mapkit.map.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.SublayerFeatureFilter;
import com.yandex.mapkit.map.SublayerFeatureFilterType;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class SublayerFeatureFilterBinding
    implements SublayerFeatureFilter {
    private final NativeObject nativeObject;

    protected SublayerFeatureFilterBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    @NonNull
    public native SublayerFeatureFilterType getType();

    @Override
    public native void setType(@NonNull SublayerFeatureFilterType value);

    /**
     * Annotated NonNull, so callers may iterate the result without a null check.
     */
    @Override
    @NonNull
    public native List<String> getTags();

    @Override
    public native void setTags(@NonNull List<String> value);

}
