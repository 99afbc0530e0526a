/*
 * Dagger factory for AttachmentsInteractorImpl, which needs a network manager, the attachment API
 * requests, the pending-attachments repository and the app-settings use case. It stores one
 * Provider for each dependency. Each get() asks every provider for its current value and passes
 * the four values to the constructor in a fixed order. The static create and newInstance helpers
 * let generated code build the factory or the interactor directly.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentsInteractorImpl_Factory implements Factory<AttachmentsInteractorImpl> {
  /**
   * The providers are kept instead of values, so each get() resolves the dependencies again;
   * whether that yields the same objects depends on each provider's scope.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AttachmentsAPIRequests> attachmentsAPIRequestsProvider;

  private final Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

  public AttachmentsInteractorImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<AttachmentsAPIRequests> attachmentsAPIRequestsProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.attachmentsAPIRequestsProvider = attachmentsAPIRequestsProvider;
    this.pendingAttachmentsRepositoryProvider = pendingAttachmentsRepositoryProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
  }

  @Override
  public AttachmentsInteractorImpl get() {
    // The argument order must match the constructor's parameter order, because newInstance passes
    // them by position.
    return newInstance(networkManagerProvider.get(), attachmentsAPIRequestsProvider.get(), pendingAttachmentsRepositoryProvider.get(), getAppSettingsUseCaseProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory on each call, because it
   * wraps the given providers.
   */
  public static AttachmentsInteractorImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<AttachmentsAPIRequests> attachmentsAPIRequestsProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider) {
    return new AttachmentsInteractorImpl_Factory(networkManagerProvider, attachmentsAPIRequestsProvider, pendingAttachmentsRepositoryProvider, getAppSettingsUseCaseProvider);
  }

  /**
   * Builds the interactor from already resolved dependencies, bypassing the providers.
   */
  public static AttachmentsInteractorImpl newInstance(NetworkManager networkManager,
      AttachmentsAPIRequests attachmentsAPIRequests,
      PendingAttachmentsRepository pendingAttachmentsRepository,
      GetAppSettingsUseCase getAppSettingsUseCase) {
    return new AttachmentsInteractorImpl(networkManager, attachmentsAPIRequests, pendingAttachmentsRepository, getAppSettingsUseCase);
  }
}
