/*
 * Settings row that shows the size of the offline map cache and clears the cache on click.
 * actualizeInfo computes the size in the background and passes it to updateSizeView on the main
 * thread. onClick clears the cache and then calls actualizeInfo again, so the row shows the new
 * size. All subscriptions share one CompositeDisposable, which is cleared when the view leaves the
 * window.
 */
package com.yandex.dalveto.androidapp.settings.offlinemaps;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.core.rx.LeakSafeAction;
import com.yandex.dalveto.androidapp.core.rx.LeakSafeConsumer;
import com.yandex.dalveto.androidapp.settings.SizePreference;

import io.reactivex.disposables.CompositeDisposable;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;

public class ClearOfflineMapsPreference extends SizePreference  {

    OfflineCacheManager offlineCacheManager;

    private final OfflineMapsSizeInteractor offlineCacheInteractor;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ClearOfflineMapsPreference(Context context) {
        this(context, null);
    }

    public ClearOfflineMapsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must run before the next line because it fills offlineCacheManager, and the
        // interactor is built from that field.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
        offlineCacheInteractor = new OfflineMapsSizeInteractorImpl(offlineCacheManager);
    }

    private long roundToMegabytes(long cacheSize) {
        // Integer division drops the partial megabyte: 3,500,000 / 1,048,576 = 3, and 3 ×
        // 1,048,576 = 3,145,728. Any size below 1,048,576 becomes 0.
        return cacheSize / (1024 * 1024) * (1024 * 1024);
    }

    @Override
    protected void actualizeInfo() {
        subscriptions.add(offlineCacheInteractor.computeMapsSize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LeakSafeConsumer<>(this, (v, r) -> {
                    v.updateSizeView(r);
                }))
        );
    }

    @Override
    protected long getSizeFromPrefs() {
        return PreferencesModule.getSizePrefs(getContext()).getOfflineMapsSize();
    }

    @Override
    public void onClick(View v) {
        subscriptions.add(offlineCacheInteractor.clear()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LeakSafeAction<>(this, (v2) -> {
                    v2.actualizeInfo();
                })));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes pending work but leaves the container usable, so a re-attached view can
        // add new subscriptions.
        subscriptions.clear();
    }

    @Override
    protected void putSizeToPrefs(long size) {
        // apply() queues the write and does not block the calling thread.
        PreferencesModule.getSizePrefs(getContext()).edit().setOfflineMapsSize(size).apply();
    }

    @Override
    protected void updateSizeView(long size) {
        changeSize(size);
    }

    @Override
    protected void updateView(long size) {
        long sizeInMegaBytes = roundToMegabytes(size);
        // Because of the rounding, a cache under 1 MB counts as empty and the clear button is
        // disabled.
        if (sizeInMegaBytes > 0) {
            setText(getContext().getResources().getString(R.string.settings_offline_maps_size, Formatter.formatShortFileSize(getContext(), sizeInMegaBytes)));
            setButtonEnabled(true);
        } else {
            setText(getContext().getString(R.string.settings_offline_maps_empty));
            setButtonEnabled(false);
        }
    }
}
