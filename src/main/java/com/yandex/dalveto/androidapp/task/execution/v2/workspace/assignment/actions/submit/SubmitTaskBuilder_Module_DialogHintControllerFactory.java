/*
 * Supplies a DialogHintController through the module's own dialogHintController method rather than
 * the companion's. The component above wraps this factory in DoubleCheck, so in that component the
 * controller is created once per component instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_DialogHintControllerFactory implements Factory<DialogHintController> {
    private final Provider<TooltipsInteractor> interactorProvider;

    public SubmitTaskBuilder_Module_DialogHintControllerFactory(
            Provider<TooltipsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static SubmitTaskBuilder_Module_DialogHintControllerFactory create(
            Provider<TooltipsInteractor> interactorProvider) {
        return new SubmitTaskBuilder_Module_DialogHintControllerFactory(interactorProvider);
    }

    public static DialogHintController dialogHintController(TooltipsInteractor interactor) {
        // checkNotNullFromProvides rejects a null from the module method with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.dialogHintController(interactor));
    }

    @Override
    public DialogHintController get() {
        // The tooltips interactor is fetched anew on each call. Under the DoubleCheck wrapper,
        // that normally happens only on the first request.
        return dialogHintController(interactorProvider.get());
    }
}
