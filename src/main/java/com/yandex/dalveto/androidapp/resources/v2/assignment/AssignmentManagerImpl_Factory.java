/*
 * Builds AssignmentManagerImpl objects for Dagger from twenty javax.inject Providers, one for each
 * constructor dependency. Building the factory through create or the constructor only stores the
 * Providers, and none of them is asked for a value until get runs. get then resolves every
 * Provider and hands the results to newInstance, which calls the AssignmentManagerImpl constructor
 * with the same arguments in the same order. Code that already holds the twenty dependencies can
 * call newInstance directly and skip the Providers altogether.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.gateways.FinishingAssignmentsDataRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * The factory keeps no AssignmentManagerImpl of its own, so every get call builds a new manager
 * and dependency objects. If one instance should be shared, that sharing is not done here.
 */
public final class AssignmentManagerImpl_Factory implements Factory<AssignmentManagerImpl> {
  /**
   * Like every field below, this is final, set once by the constructor and read only inside get.
   * No value is pulled from it before get runs.
   */
  private final Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider;

  private final Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider;

  /**
   * OldAssignmentsActualizerImpl in this package implements OldAssignmentsActualizer and is built
   * by its own factory, shown further down.
   */
  private final Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider;

  /**
   * Despite the name, this field holds a Provider of TaskSuitePoolProvider, not a
   * TaskSuitePoolProvider. Call get() on it to obtain the pool provider.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

  private final Provider<AttachmentsUploadStateRepository>
      attachmentsUploadStateRepositoryProvider;

  private final Provider<AssignmentPendingStatesRepository>
      assignmentPendingStatesRepositoryProvider;

  /**
   * Like taskSuitePoolProvider, this is a Provider wrapping a DateTimeProvider. It is not the
   * DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<RetentionTracker> retentionTrackerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FinishingAssignmentsDataRepository>
      finishingAssignmentsDataRepositoryProvider;

  private final Provider<MockLocationProviderStateRepository>
      mockLocationProviderStateRepositoryProvider;

  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Only stores the twenty Providers. No dependency is created or checked here, so a Provider that
   * is null or that fails shows up only later, when get calls it.
   */
  public AssignmentManagerImpl_Factory(
      Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<AssignmentPendingStatesRepository> assignmentPendingStatesRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<FinishingAssignmentsDataRepository> finishingAssignmentsDataRepositoryProvider,
      Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    // Each parameter goes to the field of the same name. get reads these fields by name and passes
    // their values on by position, so the pairing here must stay exact.
    this.assignmentLightweightAPIRequestsProvider = assignmentLightweightAPIRequestsProvider;
    this.assignmentAPIRequestsProvider = assignmentAPIRequestsProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
    this.oldAssignmentsActualizerProvider = oldAssignmentsActualizerProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.attachmentsUploadStateRepositoryProvider = attachmentsUploadStateRepositoryProvider;
    this.assignmentPendingStatesRepositoryProvider = assignmentPendingStatesRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.retentionTrackerProvider = retentionTrackerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.finishingAssignmentsDataRepositoryProvider = finishingAssignmentsDataRepositoryProvider;
    this.mockLocationProviderStateRepositoryProvider = mockLocationProviderStateRepositoryProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  /**
   * Resolves the Providers in the order written, since Java evaluates arguments left to right, and
   * then builds a fresh AssignmentManagerImpl. A Provider that throws stops the build, and its
   * exception leaves get unchanged.
   */
  @Override
  public AssignmentManagerImpl get() {
    // This argument order must match newInstance's parameter list exactly. Adding a dependency to
    // AssignmentManagerImpl needs five matching changes: a new field, a constructor parameter, a
    // create parameter, a newInstance parameter and an entry in this call.
    return newInstance(assignmentLightweightAPIRequestsProvider.get(),
        assignmentAPIRequestsProvider.get(), assignmentExecutionRepositoryProvider.get(),
        assignmentUpdatesRepositoryProvider.get(), oldAssignmentsActualizerProvider.get(),
        taskSuitePoolProvider.get(), taskSuitePoolRepositoryProvider.get(),
        transactionManagerProvider.get(), attachmentsInteractorProvider.get(),
        attachmentsUploadStateRepositoryProvider.get(),
        assignmentPendingStatesRepositoryProvider.get(), dateTimeProvider.get(),
        userHappinessInteractorProvider.get(), retentionTrackerProvider.get(),
        networkManagerProvider.get(), finishingAssignmentsDataRepositoryProvider.get(),
        mockLocationProviderStateRepositoryProvider.get(), getAppSettingsUseCaseProvider.get(),
        projectComplaintsInteractorProvider.get(), commonTaskDerivedDataResolverProvider.get());
  }

  /**
   * Static entry point that wraps the constructor with the same twenty Providers in the same
   * order. It does nothing else, so create and the constructor can be used interchangeably.
   */
  public static AssignmentManagerImpl_Factory create(
      Provider<AssignmentLightweightAPIRequests> assignmentLightweightAPIRequestsProvider,
      Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
      Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<AssignmentPendingStatesRepository> assignmentPendingStatesRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<FinishingAssignmentsDataRepository> finishingAssignmentsDataRepositoryProvider,
      Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    // Passes the Providers through as they are, without resolving any of them.
    return new AssignmentManagerImpl_Factory(assignmentLightweightAPIRequestsProvider,
        assignmentAPIRequestsProvider, assignmentExecutionRepositoryProvider,
        assignmentUpdatesRepositoryProvider, oldAssignmentsActualizerProvider,
        taskSuitePoolProvider, taskSuitePoolRepositoryProvider, transactionManagerProvider,
        attachmentsInteractorProvider, attachmentsUploadStateRepositoryProvider,
        assignmentPendingStatesRepositoryProvider, dateTimeProvider,
        userHappinessInteractorProvider, retentionTrackerProvider, networkManagerProvider,
        finishingAssignmentsDataRepositoryProvider, mockLocationProviderStateRepositoryProvider,
        getAppSettingsUseCaseProvider, projectComplaintsInteractorProvider,
        commonTaskDerivedDataResolverProvider);
  }

  /**
   * Builds an AssignmentManagerImpl straight from ready dependencies, with no Providers involved.
   * Every argument goes on to the constructor as given, in the same position.
   */
  public static AssignmentManagerImpl newInstance(
      AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
      AssignmentAPIRequests assignmentAPIRequests,
      AssignmentExecutionRepository assignmentExecutionRepository,
      AssignmentUpdatesRepository assignmentUpdatesRepository,
      OldAssignmentsActualizer oldAssignmentsActualizer, TaskSuitePoolProvider taskSuitePoolProvider,
      TaskSuitePoolRepository taskSuitePoolRepository, TransactionManager transactionManager,
      AttachmentsInteractor attachmentsInteractor,
      AttachmentsUploadStateRepository attachmentsUploadStateRepository,
      AssignmentPendingStatesRepository assignmentPendingStatesRepository,
      DateTimeProvider dateTimeProvider, UserHappinessInteractor userHappinessInteractor,
      RetentionTracker retentionTracker, NetworkManager networkManager,
      FinishingAssignmentsDataRepository finishingAssignmentsDataRepository,
      MockLocationProviderStateRepository mockLocationProviderStateRepository,
      GetAppSettingsUseCase getAppSettingsUseCase,
      ProjectComplaintsInteractor projectComplaintsInteractor,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    // This call is the one place tied to AssignmentManagerImpl's own parameter order. If that
    // order changes, this call, the get call and all three parameter lists above have to follow
    // it.
    return new AssignmentManagerImpl(assignmentLightweightAPIRequests, assignmentAPIRequests,
        assignmentExecutionRepository, assignmentUpdatesRepository, oldAssignmentsActualizer,
        taskSuitePoolProvider, taskSuitePoolRepository, transactionManager, attachmentsInteractor,
        attachmentsUploadStateRepository, assignmentPendingStatesRepository, dateTimeProvider,
        userHappinessInteractor, retentionTracker, networkManager, finishingAssignmentsDataRepository,
        mockLocationProviderStateRepository, getAppSettingsUseCase, projectComplaintsInteractor,
        commonTaskDerivedDataResolver);
  }
}
