/*
 * Dagger factory that builds ThumbnailsCache from a Context provider and a WorkerManager provider,
 * resolving both and calling the package-private constructor.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailsCache_Factory implements Factory<ThumbnailsCache> {
    private final Provider<Context> contextProvider;

    private final Provider<WorkerManager> workerManagerProvider;

    public ThumbnailsCache_Factory(Provider<Context> contextProvider,
            Provider<WorkerManager> workerManagerProvider) {
        this.contextProvider = contextProvider;
        this.workerManagerProvider = workerManagerProvider;
    }

    /**
     * Does not memoize: each call resolves both providers and constructs a new ThumbnailsCache,
     * which reopens the disk cache.
     */
    @Override
    public ThumbnailsCache get() {
        return newInstance(contextProvider.get(), workerManagerProvider.get());
    }

    public static ThumbnailsCache_Factory create(Provider<Context> contextProvider,
            Provider<WorkerManager> workerManagerProvider) {
        return new ThumbnailsCache_Factory(contextProvider, workerManagerProvider);
    }

    public static ThumbnailsCache newInstance(Context context, WorkerManager workerManager) {
        return new ThumbnailsCache(context, workerManager);
    }
}
