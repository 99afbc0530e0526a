/*
 * Dagger factory for ServiceManagerImpl. It holds one Provider per constructor argument: context,
 * work request processor, app settings use case, assignment execution repository and pending
 * attachments repository. On each get it pulls one value from every provider and passes them to
 * newInstance in the constructor's order. The static create only wraps providers, while the static
 * newInstance builds straight from values that are already resolved.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManagerImpl_Factory implements Factory<ServiceManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<PendingAttachmentsRepository> attachmentsRepositoryProvider;

  public ServiceManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<PendingAttachmentsRepository> attachmentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
  }

  @Override
  public ServiceManagerImpl get() {
    // All five providers are read at every call and the result is not stored, so this factory
    // itself keeps no ServiceManagerImpl between calls.
    return newInstance(contextProvider.get(), workRequestsProcessorProvider.get(), getAppSettingsUseCaseProvider.get(), assignmentExecutionRepositoryProvider.get(), attachmentsRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static ServiceManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<PendingAttachmentsRepository> attachmentsRepositoryProvider) {
    return new ServiceManagerImpl_Factory(contextProvider, workRequestsProcessorProvider, getAppSettingsUseCaseProvider, assignmentExecutionRepositoryProvider, attachmentsRepositoryProvider);
  }

  /**
   * Builds directly from ready values; get also goes through here, so both paths construct the
   * instance the same way with the same argument order.
   */
  public static ServiceManagerImpl newInstance(Context context,
      WorkRequestsProcessor workRequestsProcessor, GetAppSettingsUseCase getAppSettingsUseCase,
      AssignmentExecutionRepository assignmentExecutionRepository,
      PendingAttachmentsRepository attachmentsRepository) {
    return new ServiceManagerImpl(context, workRequestsProcessor, getAppSettingsUseCase, assignmentExecutionRepository, attachmentsRepository);
  }
}
