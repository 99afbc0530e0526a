/*
 * Supplies a DialogHintController by passing a TooltipsInteractor to the module companion's
 * dialogHintController method. Each get() resolves the interactor again and calls the companion
 * method anew; this class caches nothing, and any single-instance behaviour must come from a
 * wrapper such as DoubleCheck.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_Companion_DialogHintControllerFactory implements Factory<DialogHintController> {
    private final Provider<TooltipsInteractor> interactorProvider;

    public SubmitTaskBuilder_Module_Companion_DialogHintControllerFactory(Provider<TooltipsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static SubmitTaskBuilder_Module_Companion_DialogHintControllerFactory create(Provider<TooltipsInteractor> interactorProvider) {
        return new SubmitTaskBuilder_Module_Companion_DialogHintControllerFactory(interactorProvider);
    }

    public static DialogHintController dialogHintController(TooltipsInteractor interactor) {
        // A null returned by the companion method raises NullPointerException here instead of
        // reaching callers.
        return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.Companion.dialogHintController(interactor));
    }

    @Override
    public DialogHintController get() {
        return dialogHintController(interactorProvider.get());
    }
}
