/*
 * Supplies the androidx WorkManager by forwarding to the module. This factory adds only a null
 * check and keeps no copy of the returned instance.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideWorkManagerFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideWorkManagerFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideWorkManagerFactory(module);
    }

    /**
     * Throws NullPointerException if the module's provideWorkManager returns null, so injected
     * classes never receive null.
     */
    public static WorkManager provideWorkManager(ApplicationCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideWorkManager());
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(module);
    }
}
