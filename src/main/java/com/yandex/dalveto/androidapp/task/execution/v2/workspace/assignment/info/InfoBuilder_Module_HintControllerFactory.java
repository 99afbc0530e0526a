/*
 * Produces a HintController by passing a tooltips interactor to the module's hintController
 * method. ComponentImpl wraps this factory in DoubleCheck, so within one component it runs once.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoBuilder_Module_HintControllerFactory implements Factory<HintController> {
    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    public InfoBuilder_Module_HintControllerFactory(
            Provider<TooltipsInteractor> tooltipsInteractorProvider) {

        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    @Override
    public HintController get() {
        // Each call reads the tooltips provider again, and the component's adapter for that
        // provider asks the parent every time.
        return hintController(tooltipsInteractorProvider.get());
    }

    public static InfoBuilder_Module_HintControllerFactory create(
            Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        return new InfoBuilder_Module_HintControllerFactory(tooltipsInteractorProvider);
    }

    public static HintController hintController(TooltipsInteractor tooltipsInteractor) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of passing null on to the presenter.
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.hintController(tooltipsInteractor));
    }
}
