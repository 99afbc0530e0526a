/*
 * Shows the offline-map auto-update switch, restores it from stored settings when attached, and on
 * each tap passes its new checked state to the MapKit offline cache manager.
 */
package com.yandex.dalveto.androidapp.settings.offlineMaps;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.preference.j;
import android.util.AttributeSet;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;

public class AutoUpdatePreference extends SwitchPreferenceCompat {

    private final OfflineCacheManager mOfflineCacheManager;
    private String mPreferenceKey;

    public AutoUpdatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:key out of the XML attributes, because the constructor runs before the
        // preference is attached and its own key may not be usable yet; the finally block recycles
        // the TypedArray even if reading fails.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.key});

        try {
            mPreferenceKey = attributes.getString(0);
        } finally {
            attributes.recycle();
        }
        // MapKit is initialized before getInstance() so the cache manager can be fetched when the
        // settings screen opens before any map view.
        MapViewImpl.initializeMapKit(getContext());
        mOfflineCacheManager = MapKitFactory.getInstance().getOfflineCacheManager();
    }

    @Override
    protected void onAttachedToHierarchy(j preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);

        // The switch takes the boolean stored under the XML key, or false when nothing is stored.
        setChecked(preferenceManager.c().getBoolean(mPreferenceKey, false));
    }

    @Override
    protected void onClick() {
        super.onClick();

        // The base onClick() flips the checked state first, so isChecked() already holds the new
        // value passed to MapKit.
        mOfflineCacheManager.enableAutoUpdate(isChecked());
    }

}
