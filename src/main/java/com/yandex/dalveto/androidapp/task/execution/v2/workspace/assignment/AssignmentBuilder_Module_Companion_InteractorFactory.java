/*
 * Supplies an AssignmentInteractor to a Dagger graph by deferring to
 * AssignmentBuilder.Module.Companion.interactor. The constructor only stores fifteen dependency
 * providers, and nothing is resolved until get(). get() pulls one value from each provider in
 * declaration order and hands them to the static interactor method. That method calls the module
 * and turns a null result into a NullPointerException. The graph builds this factory through the
 * static create method, and a caller that already holds all fifteen dependencies can call
 * interactor directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class serves the graph as a javax.inject.Provider of
 * AssignmentInteractor. It keeps no instance, so every get() asks the module for a new interactor,
 * and any reuse of one interactor has to come from whatever wraps this factory.
 */
public final class AssignmentBuilder_Module_Companion_InteractorFactory implements Factory<AssignmentInteractor> {
    private final Provider<AssignmentInteractor.Input> inputProvider;

    /**
     * Typed as ScopedAssignmentListener here, while the postpone-task menu plugin factory in this
     * package takes an AssignmentInteractor.AssignmentActionsListener under the same field name.
     */
    private final Provider<ScopedAssignmentListener> listenerProvider;

    private final Provider<AssignmentPresenter> presenterProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    /**
     * Despite the name, this field is a Provider of AssignmentProvider, and get() on it yields the
     * AssignmentProvider object that the module receives as a dependency.
     */
    private final Provider<AssignmentProvider> assignmentProvider;

    private final Provider<AssignmentScopeProvider> assignmentScopeProvider;

    /**
     * Provider of a DateTimeProvider, so get() on it yields the DateTimeProvider object rather
     * than a time value.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    private final Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider;

    private final Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider;

    private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

    /**
     * The same SandboxChannel type also feeds the location-track, network-info,
     * observable-location and proxy plugin factories in this package. Whether they all receive one
     * shared channel depends on how the graph binds it.
     */
    private final Provider<SandboxChannel> sandboxChannelProvider;

    private final Provider<ServicesSyncStream> servicesSyncStreamProvider;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * Stores the providers without calling any of them, so a dependency that is not yet available
     * is resolved later, at get() time.
     */
    public AssignmentBuilder_Module_Companion_InteractorFactory(Provider<AssignmentInteractor.Input> inputProvider, Provider<ScopedAssignmentListener> listenerProvider, Provider<AssignmentPresenter> presenterProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<AssignmentProvider> assignmentProvider, Provider<AssignmentScopeProvider> assignmentScopeProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider, Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider, Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<ServicesSyncStream> servicesSyncStreamProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        this.inputProvider = inputProvider;
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.assignmentProvider = assignmentProvider;
        this.assignmentScopeProvider = assignmentScopeProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.gdprAgreementStateStreamProvider = gdprAgreementStateStreamProvider;
        this.gdprAgreementHighlightRequestsStreamProvider = gdprAgreementHighlightRequestsStreamProvider;
        this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.servicesSyncStreamProvider = servicesSyncStreamProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    /**
     * Resolves all fifteen dependencies on every call before the module runs. If any provider
     * throws, the call aborts before the interactor is built.
     */
    @Override
    public AssignmentInteractor get() {
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentVariablesProvider.get(), assignmentProvider.get(), assignmentScopeProvider.get(), dateTimeProvider.get(), gdprAgreementStateStreamProvider.get(), gdprAgreementHighlightRequestsStreamProvider.get(), projectComplaintsInteractorProvider.get(), sandboxChannelProvider.get(), servicesSyncStreamProvider.get(), settingsInteractorProvider.get(), taskDerivedDataResolverProvider.get());
    }

    /**
     * Wires this factory into the graph with no checking, forwarding the fifteen providers to the
     * constructor in the same order.
     */
    public static AssignmentBuilder_Module_Companion_InteractorFactory create(Provider<AssignmentInteractor.Input> inputProvider, Provider<ScopedAssignmentListener> listenerProvider, Provider<AssignmentPresenter> presenterProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<AssignmentProvider> assignmentProvider, Provider<AssignmentScopeProvider> assignmentScopeProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider, Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider, Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<ServicesSyncStream> servicesSyncStreamProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, assignmentProvider, assignmentScopeProvider, dateTimeProvider, gdprAgreementStateStreamProvider, gdprAgreementHighlightRequestsStreamProvider, projectComplaintsInteractorProvider, sandboxChannelProvider, servicesSyncStreamProvider, settingsInteractorProvider, taskDerivedDataResolverProvider);
    }

    /**
     * Lets a caller that already holds the fifteen instances build an interactor without any
     * Provider. The arguments go straight to AssignmentBuilder.Module.Companion.interactor in
     * parameter order.
     */
    public static AssignmentInteractor interactor(AssignmentInteractor.Input input, ScopedAssignmentListener listener, AssignmentPresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream, AssignmentVariables assignmentVariables, AssignmentProvider assignmentProvider, AssignmentScopeProvider assignmentScopeProvider, DateTimeProvider dateTimeProvider, GdprAgreementStateStream gdprAgreementStateStream, GdprAgreementHighlightRequestsStream gdprAgreementHighlightRequestsStream, ProjectComplaintsInteractor projectComplaintsInteractor, SandboxChannel sandboxChannel, ServicesSyncStream servicesSyncStream, SettingsInteractor settingsInteractor, CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
        // throws NullPointerException when it is null. Callers of this factory therefore never
        // receive a null interactor.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentVariables, assignmentProvider, assignmentScopeProvider, dateTimeProvider, gdprAgreementStateStream, gdprAgreementHighlightRequestsStream, projectComplaintsInteractor, sandboxChannel, servicesSyncStream, settingsInteractor, taskDerivedDataResolver));
    }
}
