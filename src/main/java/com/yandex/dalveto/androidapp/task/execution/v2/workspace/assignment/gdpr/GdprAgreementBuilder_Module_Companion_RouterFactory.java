/*
 * Builds a GdprAgreementRouter by resolving four providers and passing the component, view,
 * interactor and task activity to GdprAgreementBuilder.Module.Companion.router, which must not
 * return null. Each get() resolves all four providers again, and nothing is cached here.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GdprAgreementBuilder_Module_Companion_RouterFactory implements Factory {
    private final Provider interactorProvider;

    private final Provider componentProvider;

    private final Provider activityProvider;

    private final Provider viewProvider;

    /**
     * All parameters are raw Provider, so callers must keep the order component, view, interactor,
     * activity. A swap surfaces only as ClassCastException in get().
     */
    public GdprAgreementBuilder_Module_Companion_RouterFactory(Provider componentProvider,
                                                               Provider viewProvider, Provider interactorProvider, Provider activityProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
    }

    public static GdprAgreementBuilder_Module_Companion_RouterFactory create(
            Provider componentProvider, Provider viewProvider, Provider interactorProvider,
            Provider activityProvider) {
        return new GdprAgreementBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider,
                activityProvider);
    }

    /**
     * Throws NullPointerException if the companion method returns null.
     */
    public static GdprAgreementRouter router(GdprAgreementBuilder.Component component,
                                             GdprAgreementView view, GdprAgreementInteractor interactor, TaskActivity activity) {
        return Preconditions.checkNotNullFromProvides(GdprAgreementBuilder.Module.Companion.router(component, view,
                interactor, activity));
    }

    @Override
    public GdprAgreementRouter get() {
        return router((GdprAgreementBuilder.Component) this.componentProvider.get(),
                (GdprAgreementView) this.viewProvider.get(), (GdprAgreementInteractor) this.interactorProvider.get(),
                (TaskActivity) this.activityProvider.get());
    }
}
