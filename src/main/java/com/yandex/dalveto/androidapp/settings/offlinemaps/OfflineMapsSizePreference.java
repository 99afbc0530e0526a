/*
 * Shows the size of the MapKit offline map cache with a clear button, built on the SizePreference
 * hooks. actualizeInfo() asks MapKit to measure the cache with this object as listener.
 * onSizeComputed() and the clear callback both go through updateSizeView() to changeSize(), and
 * updateView() renders the text and button state. The last size is stored in and read from the
 * app's size preferences, so a value can be shown before MapKit replies.
 */
package com.yandex.dalveto.androidapp.settings.offlineMaps;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.settings.SizePreference;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;

public class OfflineMapsSizePreference
        extends SizePreference
        implements OfflineCacheManager.SizeListener {

    private final OfflineCacheManager offlineCacheManager;

    public OfflineMapsSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapViewImpl.initializeMapKit(getContext());
        offlineCacheManager = MapKitFactory.getInstance().getOfflineCacheManager();
    }

    @Override
    protected void actualizeInfo() {
        // Measuring is asynchronous; the result arrives later in onSizeComputed(), not as a return
        // value.
        offlineCacheManager.computeCacheSize(this);
    }

    @Override
    protected long getSizeFromPrefs() {
        return DalvetoSharedPreferences.getSizePrefs(getContext()).getOfflineMapsSize();
    }

    @Override
    public void onClick(View view) {
        // The zero is shown from the clear callback, not right away, so the label changes only
        // after MapKit reports the clear done; the analytics event is sent straight after the
        // request, without waiting.
        offlineCacheManager.clear(() -> updateSizeView(0));
        TrackerUtils.trackEvent("offline_maps_clear");
    }

    @Override
    public void onSizeComputed(Long size) {
        // A null size counts as 0, so the label shows a zero size and the button is disabled.
        updateSizeView(size != null ? size : 0);
    }

    @Override
    protected void putSizeToPrefs(long size) {
        DalvetoSharedPreferences.getSizePrefs(getContext()).edit()
                .setOfflineMapsSize(size).apply();
    }

    @Override
    protected void updateSizeView(long size) {
        changeSize(size);
    }

    @Override
    protected void updateView(long size) {
        // For example, 1536000 bytes is formatted with the device locale's units, roughly "1.5
        // MB", and placed into the settings_offline_maps_size string.
        setText(getContext().getResources().getString(
                        R.string.settings_offline_maps_size,
                        Formatter.formatShortFileSize(getContext(), size)));
        // The button is enabled only for a positive size, because an empty cache has nothing to
        // clear.
        setButtonEnabled(size > 0);
    }
}
