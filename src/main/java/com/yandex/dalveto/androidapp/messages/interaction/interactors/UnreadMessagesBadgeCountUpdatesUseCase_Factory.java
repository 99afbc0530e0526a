/*
 * Dagger factory for UnreadMessagesBadgeCountUpdatesUseCase that holds providers for a
 * BroadcastManager and a MessageThreadsInteractor. get() resolves both providers on each call and
 * passes them to newInstance, which calls the use case constructor. create is an alternative to
 * the constructor.
 */
package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadMessagesBadgeCountUpdatesUseCase_Factory implements Factory<UnreadMessagesBadgeCountUpdatesUseCase> {
  private final Provider<BroadcastManager> broadcastManagerProvider;

  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  public UnreadMessagesBadgeCountUpdatesUseCase_Factory(
      Provider<BroadcastManager> broadcastManagerProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
  }

  @Override
  public UnreadMessagesBadgeCountUpdatesUseCase get() {
    // The broadcast manager is resolved before the interactor, and both are resolved again on
    // every call, so the providers' scopes decide whether instances are shared.
    return newInstance(broadcastManagerProvider.get(), messageThreadsInteractorProvider.get());
  }

  public static UnreadMessagesBadgeCountUpdatesUseCase_Factory create(
      Provider<BroadcastManager> broadcastManagerProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    return new UnreadMessagesBadgeCountUpdatesUseCase_Factory(broadcastManagerProvider, messageThreadsInteractorProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static UnreadMessagesBadgeCountUpdatesUseCase newInstance(
      BroadcastManager broadcastManager, MessageThreadsInteractor messageThreadsInteractor) {
    return new UnreadMessagesBadgeCountUpdatesUseCase(broadcastManager, messageThreadsInteractor);
  }
}
