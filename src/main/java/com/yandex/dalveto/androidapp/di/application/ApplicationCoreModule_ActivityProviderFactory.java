/*
 * Exposes ApplicationCoreModule.activityProvider to the graph. The factory keeps the module
 * instance, and each get() calls the static activityProvider, which invokes the module method and
 * rejects a null with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ActivityProviderFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ActivityProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ActivityProvider activityProvider(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.activityProvider());
    }

    public static ApplicationCoreModule_ActivityProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ActivityProviderFactory(module);
    }

    @Override public ActivityProvider get() {
        // No Provider is involved, so the only input is the module's stored context.
        return activityProvider(module);
    }
}
