/*
 * Supplies Dialogs from ApplicationCoreModule.provideDialogs, routed through the static
 * provideDialogs so that a null result becomes a NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import dialogs.Dialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideDialogsFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideDialogsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideDialogsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideDialogsFactory(module);
    }

    public static Dialogs provideDialogs(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogs());
    }

    @Override public Dialogs get() {
        // Every call constructs a new DialogsImpl, and the module's context is not used for it.
        return provideDialogs(module);
    }
}
