/*
 * Builds an InfoInteractor from five dependencies by calling the module companion's interactor
 * method. create stores the five providers and nothing is resolved at that point. Each get
 * resolves all five providers and then calls the companion method, producing a new interactor per
 * call unless the caller caches it. A null result from the companion method is turned into a
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentScopeProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * These five providers are stored as given and never replaced, so any caching depends on the
 * providers the caller passes in.
 */
public final class InfoBuilder_Module_Companion_InteractorFactory implements Factory<InfoInteractor> {
    private final Provider<InfoPresenter> presenterProvider;

    private final Provider<AssignmentScopeProvider> assignmentScopeProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    private final Provider<ConfigurationStream> configurationStreamProvider;

    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    public InfoBuilder_Module_Companion_InteractorFactory(
            Provider<InfoPresenter> presenterProvider,
            Provider<AssignmentScopeProvider> assignmentScopeProvider,
            Provider<AssignmentVariables> assignmentVariablesProvider,
            Provider<ConfigurationStream> configurationStreamProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider) {

        this.presenterProvider = presenterProvider;
        this.assignmentScopeProvider = assignmentScopeProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.configurationStreamProvider = configurationStreamProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    @Override
    public InfoInteractor get() {
        // Java evaluates the arguments from left to right, so the presenter is resolved first. If
        // one provider throws, the providers after it are not called and no interactor is built.
        return interactor(presenterProvider.get(), assignmentScopeProvider.get(), assignmentVariablesProvider.get(), configurationStreamProvider.get(), tooltipsInteractorProvider.get());
    }

    public static InfoBuilder_Module_Companion_InteractorFactory create(
            Provider<InfoPresenter> presenterProvider,
            Provider<AssignmentScopeProvider> assignmentScopeProvider,
            Provider<AssignmentVariables> assignmentVariablesProvider,
            Provider<ConfigurationStream> configurationStreamProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        return new InfoBuilder_Module_Companion_InteractorFactory(presenterProvider, assignmentScopeProvider, assignmentVariablesProvider, configurationStreamProvider, tooltipsInteractorProvider);
    }

    /**
     * This static method builds an interactor directly from ready values, bypassing the providers.
     * It applies the same non-null check on the companion's result.
     */
    public static InfoInteractor interactor(
            InfoPresenter presenter, AssignmentScopeProvider assignmentScopeProvider, AssignmentVariables assignmentVariables, ConfigurationStream configurationStream, TooltipsInteractor tooltipsInteractor) {
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.Companion.interactor(presenter, assignmentScopeProvider, assignmentVariables, configurationStream, tooltipsInteractor));
    }
}
