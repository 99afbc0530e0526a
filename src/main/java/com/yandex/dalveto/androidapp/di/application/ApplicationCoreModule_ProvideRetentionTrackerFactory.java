/*
 * Supplies a RetentionTracker from the module with no inputs. get forwards to the static
 * provideRetentionTracker, so both paths share the same null check.
 */
package com.yandex.dalveto.androidapp.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

public final class ApplicationCoreModule_ProvideRetentionTrackerFactory implements Factory<RetentionTracker> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideRetentionTrackerFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideRetentionTrackerFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideRetentionTrackerFactory(module);
    }

    /**
     * Usable without a factory instance when the caller already holds the module. Throws
     * NullPointerException if the module returns null.
     */
    public static RetentionTracker provideRetentionTracker(ApplicationCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideRetentionTracker());
    }

    @Override
    public RetentionTracker get() {
        return provideRetentionTracker(module);
    }
}
