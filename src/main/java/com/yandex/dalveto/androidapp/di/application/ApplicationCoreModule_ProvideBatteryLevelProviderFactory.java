/*
 * Wraps ApplicationCoreModule.provideBatteryLevelProvider for the graph. Each get() goes through
 * the static method, which calls the module and throws a NullPointerException on a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.BatteryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideBatteryLevelProviderFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideBatteryLevelProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideBatteryLevelProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideBatteryLevelProviderFactory(module);
    }

    public static BatteryService provideBatteryLevelProvider(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBatteryLevelProvider());
    }

    @Override public BatteryService get() {
        // Returns a new BatteryServiceImpl on every call, bound to the module's application
        // context.
        return provideBatteryLevelProvider(module);
    }
}
