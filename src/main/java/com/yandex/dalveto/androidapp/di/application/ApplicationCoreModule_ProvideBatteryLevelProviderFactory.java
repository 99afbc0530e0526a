package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.BatteryService;

import sf.e_2;
import sf.i_2;

/**
 * Each get() asks the module again, and module.provideBatteryLevelProvider() creates a new
 * BatteryServiceImpl on the application context every time.
 */
public final class ApplicationCoreModule_ProvideBatteryLevelProviderFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideBatteryLevelProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideBatteryLevelProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideBatteryLevelProviderFactory(module);
    }

    public static BatteryService provideBatteryLevelProvider(ApplicationCoreModule module) {
        return i_2.e(module.provideBatteryLevelProvider());
    }

    @Override public BatteryService get() {
        return provideBatteryLevelProvider(module);
    }
}
