package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import sf.e_2;
import sf.i_2;

/**
 * Each get() calls module.activityProvider(), which builds a new ActivityProvider on the
 * application context, so instances are not shared.
 */
public final class ApplicationCoreModule_ActivityProviderFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ActivityProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ActivityProvider activityProvider(ApplicationCoreModule module) {
        return i_2.e(module.activityProvider());
    }

    public static ApplicationCoreModule_ActivityProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ActivityProviderFactory(module);
    }

    @Override public ActivityProvider get() {
        return activityProvider(module);
    }
}
