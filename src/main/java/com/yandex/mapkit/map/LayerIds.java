/*
 * Static accessors that return layer identifier strings from native code. The Java class holds no
 * state of its own, so every value comes from the native library. That library must be loaded
 * before any call, or the JVM throws UnsatisfiedLinkError. Callers use these ids to refer to
 * specific map layers.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public class LayerIds {
    /**
     * Every getter is annotated non-null, so callers can compare or pass the returned id without a
     * null check.
     */
    @NonNull
    public static native String getAdvertPinsLayerId();
    @NonNull
    public static native String getBuildingsLayerId();
    @NonNull
    public static native String getCarparksLayerId();
    @NonNull
    public static native String getCarparksNearbyLayerId();
    @NonNull
    public static native String getDrivingNavigationLayerId();
    @NonNull
    public static native String getJamsLayerId();
    @NonNull
    public static native String getMapLayerId();
    @NonNull
    public static native String getMapObjectsLayerId();
    @NonNull
    public static native String getMrcPhotoAutomotiveAgeLayerId();
    @NonNull
    public static native String getMrcPhotoAutomotiveLayerId();
    @NonNull
    public static native String getMrcPhotoPedestrianAgeLayerId();
    @NonNull
    public static native String getMrcPhotoPedestrianLayerId();
    @NonNull
    public static native String getPanoramaLayerId();
    @NonNull
    public static native String getPersonalizedPoiLayerId();
    @NonNull
    public static native String getRoadEventsLayerId();
    @NonNull
    public static native String getRoutePinsLayerId();
    @NonNull
    public static native String getSearchPinsLayerId();
    @NonNull
    public static native String getToponymPhotoLayerId();
    @NonNull
    public static native String getTransportLayerId();
    @NonNull
    public static native String getUserLocationLayerId();
}
