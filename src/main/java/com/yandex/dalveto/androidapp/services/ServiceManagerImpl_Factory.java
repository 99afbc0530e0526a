package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import i.c.e_2;

import k.a.a;

/**
 * Builds ServiceManagerImpl from five providers. Every get call constructs a new instance, and
 * nothing here caches one.
 */
public final class ServiceManagerImpl_Factory implements e_2<ServiceManagerImpl> {
  private final a<Context> contextProvider;

  private final a<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final a<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

  private final a<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final a<PendingAttachmentsRepository> attachmentsRepositoryProvider;

  public ServiceManagerImpl_Factory(a<Context> contextProvider,
      a<WorkRequestsProcessor> workRequestsProcessorProvider,
      a<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      a<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      a<PendingAttachmentsRepository> attachmentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
  }

  @Override
  public ServiceManagerImpl get() {
    // Argument order must match the ServiceManagerImpl constructor: context, work processor,
    // settings use case, execution repository, then attachments repository.
    return newInstance(contextProvider.get(), workRequestsProcessorProvider.get(), getAppSettingsUseCaseProvider.get(), assignmentExecutionRepositoryProvider.get(), attachmentsRepositoryProvider.get());
  }

  public static ServiceManagerImpl_Factory create(a<Context> contextProvider,
      a<WorkRequestsProcessor> workRequestsProcessorProvider,
      a<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      a<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      a<PendingAttachmentsRepository> attachmentsRepositoryProvider) {
    return new ServiceManagerImpl_Factory(contextProvider, workRequestsProcessorProvider, getAppSettingsUseCaseProvider, assignmentExecutionRepositoryProvider, attachmentsRepositoryProvider);
  }

  /**
   * get also goes through this method, so a change to the ServiceManagerImpl constructor needs
   * updating only here and in the provider fields.
   */
  public static ServiceManagerImpl newInstance(Context context,
      WorkRequestsProcessor workRequestsProcessor, GetAppSettingsUseCase getAppSettingsUseCase,
      AssignmentExecutionRepository assignmentExecutionRepository,
      PendingAttachmentsRepository attachmentsRepository) {
    return new ServiceManagerImpl(context, workRequestsProcessor, getAppSettingsUseCase, assignmentExecutionRepository, attachmentsRepository);
  }
}
