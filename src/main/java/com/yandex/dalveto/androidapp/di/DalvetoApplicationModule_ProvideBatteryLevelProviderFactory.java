/*
 * Wraps the module's provideBatteryLevelProvider as a Factory for BatteryService. Each get() takes
 * a Context from a Provider and passes it to the static helper, which calls the module and rejects
 * null.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.utils.BatteryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvideBatteryLevelProviderFactory implements Factory<BatteryService> {
    private final DalvetoApplicationModule module;

    private final Provider<Context> contextProvider;

    public DalvetoApplicationModule_ProvideBatteryLevelProviderFactory(DalvetoApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BatteryService get() {
        // A Context is fetched on each call, so every get() yields a new BatteryServiceImpl built
        // from whatever context the provider returns at that moment.
        return provideBatteryLevelProvider(module, contextProvider.get());
    }

    public static DalvetoApplicationModule_ProvideBatteryLevelProviderFactory create(DalvetoApplicationModule module, Provider<Context> contextProvider) {
        return new DalvetoApplicationModule_ProvideBatteryLevelProviderFactory(module, contextProvider);
    }

    /**
     * Usable without a factory instance when the module and context are already at hand. A null
     * from the module stops here with NullPointerException.
     */
    public static BatteryService provideBatteryLevelProvider(DalvetoApplicationModule instance, Context context) {
        BatteryService service = instance.provideBatteryLevelProvider(context);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
