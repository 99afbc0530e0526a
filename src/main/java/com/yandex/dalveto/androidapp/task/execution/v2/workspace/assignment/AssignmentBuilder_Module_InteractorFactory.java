/*
 * Supplies AssignmentInteractor instances by collecting fifteen dependencies from their providers
 * and passing them to the static AssignmentBuilder.Module.interactor method. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() then pulls every
 * dependency and hands them over in the module method's parameter order. The static create method
 * builds the factory from providers. The static interactor method lets a caller that already holds
 * the instances skip the providers. Each result passes a null check, so a module method that
 * returns null fails right away.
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

public final class AssignmentBuilder_Module_InteractorFactory implements Factory<AssignmentInteractor> {
  /**
   * Yields the AssignmentInteractor.Input value, which becomes the first argument of the module
   * method.
   */
  private final Provider<AssignmentInteractor.Input> inputProvider;

  /**
   * The listener here is a ScopedAssignmentListener. The postpone menu plugin factory in this
   * package uses the same field name for a different type,
   * AssignmentInteractor.AssignmentActionsListener.
   */
  private final Provider<ScopedAssignmentListener> listenerProvider;

  private final Provider<AssignmentPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  /**
   * Despite its name, this field is a Provider that yields an AssignmentProvider, not an
   * AssignmentProvider itself. The field dateTimeProvider below is likewise a Provider that yields
   * a DateTimeProvider.
   */
  private final Provider<AssignmentProvider> assignmentProvider;

  private final Provider<AssignmentScopeProvider> assignmentScopeProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider;

  private final Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<ServicesSyncStream> servicesSyncStreamProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  public AssignmentBuilder_Module_InteractorFactory(Provider<AssignmentInteractor.Input> inputProvider,
      Provider<ScopedAssignmentListener> listenerProvider,
      Provider<AssignmentPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentScopeProvider> assignmentScopeProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider,
      Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<ServicesSyncStream> servicesSyncStreamProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    // Only stores the providers and calls none of them, so building this factory creates no
    // dependency. A dependency that is costly to create or fails to create is first touched when
    // get() runs.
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

  @Override
  public AssignmentInteractor get() {
    // Every call asks all fifteen providers for a value, in the order of the module method's
    // parameters, and then runs the module method. This class keeps no instance between calls, so
    // any reuse comes from the providers passed in. Adding a dependency means adding a field, a
    // parameter to the constructor and to create, and an argument here in the matching position.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentVariablesProvider.get(), assignmentProvider.get(), assignmentScopeProvider.get(), dateTimeProvider.get(), gdprAgreementStateStreamProvider.get(), gdprAgreementHighlightRequestsStreamProvider.get(), projectComplaintsInteractorProvider.get(), sandboxChannelProvider.get(), servicesSyncStreamProvider.get(), settingsInteractorProvider.get(), taskDerivedDataResolverProvider.get());
  }

  public static AssignmentBuilder_Module_InteractorFactory create(
      Provider<AssignmentInteractor.Input> inputProvider,
      Provider<ScopedAssignmentListener> listenerProvider,
      Provider<AssignmentPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<AssignmentScopeProvider> assignmentScopeProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<GdprAgreementStateStream> gdprAgreementStateStreamProvider,
      Provider<GdprAgreementHighlightRequestsStream> gdprAgreementHighlightRequestsStreamProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<ServicesSyncStream> servicesSyncStreamProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
    // All fifteen parameters have distinct types, so passing providers in the wrong order fails to
    // compile rather than wiring the wrong dependency.
    return new AssignmentBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, assignmentProvider, assignmentScopeProvider, dateTimeProvider, gdprAgreementStateStreamProvider, gdprAgreementHighlightRequestsStreamProvider, projectComplaintsInteractorProvider, sandboxChannelProvider, servicesSyncStreamProvider, settingsInteractorProvider, taskDerivedDataResolverProvider);
  }

  /**
   * Calls the module method directly with ready instances, for callers that do not go through
   * providers; get() also ends here.
   */
  public static AssignmentInteractor interactor(AssignmentInteractor.Input input,
      ScopedAssignmentListener listener, AssignmentPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentVariables assignmentVariables, AssignmentProvider assignmentProvider,
      AssignmentScopeProvider assignmentScopeProvider, DateTimeProvider dateTimeProvider,
      GdprAgreementStateStream gdprAgreementStateStream,
      GdprAgreementHighlightRequestsStream gdprAgreementHighlightRequestsStream,
      ProjectComplaintsInteractor projectComplaintsInteractor, SandboxChannel sandboxChannel,
      ServicesSyncStream servicesSyncStream, SettingsInteractor settingsInteractor,
      CommonTaskDerivedDataResolver taskDerivedDataResolver) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise. A null from the module method therefore surfaces at
    // injection time rather than when the interactor is first used.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentVariables, assignmentProvider, assignmentScopeProvider, dateTimeProvider, gdprAgreementStateStream, gdprAgreementHighlightRequestsStream, projectComplaintsInteractor, sandboxChannel, servicesSyncStream, settingsInteractor, taskDerivedDataResolver));
  }
}
