/*
 * Supplies the LocalBroadcastManager by delegating to the module held in the single field. get and
 * the static provideLocalBroadcastManager take the same path, and nothing is cached, so each get
 * reaches the module.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideLocalBroadcastManagerFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public LocalBroadcastManager get() {
        return provideLocalBroadcastManager(module);
    }

    public static ApplicationCoreModule_ProvideLocalBroadcastManagerFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideLocalBroadcastManagerFactory(module);
    }

    public static LocalBroadcastManager provideLocalBroadcastManager(ApplicationCoreModule instance) {
        // checkNotNull turns a null from the module into a NullPointerException at injection time.
        return Preconditions.checkNotNull(instance.provideLocalBroadcastManager());
    }
}
