/*
 * Supplies a LocalBroadcastManager to the graph through get(), create() and a static method, each
 * of which goes through the module and a null check.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike the module's providers that take no Context, this binding uses the Context from
 * contextProvider, not the module's stored application context.
 */
public final class DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final DalvetoApplicationModule module;

    private final Provider<Context> contextProvider;

    public DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory(DalvetoApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        // The Context is resolved per call and passed to the module, which hands it to getInstance.
        return provideLocalBroadcastManager(module, contextProvider.get());
    }

    public static DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory create(DalvetoApplicationModule module,
            Provider<Context> contextProvider) {
        return new DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }

    /**
     * LocalBroadcastManager.getInstance returns one shared manager per process, so repeated calls
     * yield the same object even though a Context is resolved each time.
     */
    public static LocalBroadcastManager provideLocalBroadcastManager(DalvetoApplicationModule instance, Context context) {
        LocalBroadcastManager broadcastManager = instance.provideLocalBroadcastManager(context);
        // A null from the module would raise NullPointerException here rather than reach the
        // caller.
        Preconditions.checkNotNullFromProvides(broadcastManager);
        return broadcastManager;
    }
}
