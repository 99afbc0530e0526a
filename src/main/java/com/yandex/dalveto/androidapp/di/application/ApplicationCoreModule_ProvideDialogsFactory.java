package com.yandex.dalveto.androidapp.di.application;

import dialogs.Dialogs2;

import sf.e_2;
import sf.i_2;

/**
 * Each get() returns a new DialogsImpl from the module, and this factory never reuses one.
 */
public final class ApplicationCoreModule_ProvideDialogsFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideDialogsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideDialogsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideDialogsFactory(module);
    }

    public static Dialogs2 provideDialogs(ApplicationCoreModule module) {
        return i_2.e(module.provideDialogs());
    }

    @Override public Dialogs2 get() {
        return provideDialogs(module);
    }
}
