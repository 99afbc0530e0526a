/*
 * Produces an InfoInteractor through the module's interactor method, using a presenter, an
 * assignment scope provider, assignment variables, a configuration stream and a tooltips
 * interactor. ComponentImpl passes its memoized presenter provider plus four parent adapters, and
 * then wraps this factory in DoubleCheck, so one component yields one interactor. The factory
 * itself stores providers only and resolves them on each get. A null result from the module is
 * rejected.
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
 * Instances of this factory keep no built objects; all caching comes from the wrapper or from the
 * providers it was given.
 */
public final class InfoBuilder_Module_InteractorFactory implements Factory<InfoInteractor> {
    /**
     * In ComponentImpl this presenter provider is a DoubleCheck, so the interactor here and an
     * interactor passed to inject share the same presenter.
     */
    private final Provider<InfoPresenter> presenterProvider;

    private final Provider<AssignmentScopeProvider> assignmentScopeProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    private final Provider<ConfigurationStream> configurationStreamProvider;

    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    public InfoBuilder_Module_InteractorFactory(Provider<InfoPresenter> presenterProvider,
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
        // The arguments are resolved left to right. Resolving the presenter first may build the
        // presenter, and with it the hint controller, before any of the parent adapters for the
        // interactor are read.
        return interactor(presenterProvider.get(), assignmentScopeProvider.get(), assignmentVariablesProvider.get(), configurationStreamProvider.get(), tooltipsInteractorProvider.get());
    }

    public static InfoBuilder_Module_InteractorFactory create(Provider<InfoPresenter> presenterProvider,
                                                              Provider<AssignmentScopeProvider> assignmentScopeProvider,
                                                              Provider<AssignmentVariables> assignmentVariablesProvider,
                                                              Provider<ConfigurationStream> configurationStreamProvider,
                                                              Provider<TooltipsInteractor> tooltipsInteractorProvider) {
        return new InfoBuilder_Module_InteractorFactory(presenterProvider, assignmentScopeProvider, assignmentVariablesProvider, configurationStreamProvider, tooltipsInteractorProvider);
    }

    /**
     * The stream parameter is passed to the module method in the ConfigurationStream position, in
     * the same order that get uses.
     */
    public static InfoInteractor interactor(InfoPresenter presenter,
                                            AssignmentScopeProvider assignmentScopeProvider,
                                            AssignmentVariables assignmentVariables,
                                            ConfigurationStream stream,
                                            TooltipsInteractor tooltipsInteractor) {
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.interactor(presenter, assignmentScopeProvider, assignmentVariables, stream, tooltipsInteractor));
    }
}
