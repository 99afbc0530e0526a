package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;

import sf.e_2;

import zg.a_2;

/**
 * Depends on the MessageThreadsInteractor interface, not the Impl, so the use case gets whatever
 * implementation messageThreadsInteractorProvider supplies.
 */
public final class UnreadMessagesBadgeCountUpdatesUseCase_Factory implements e_2<UnreadMessagesBadgeCountUpdatesUseCase> {
  private final a_2<BroadcastManager> broadcastManagerProvider;

  private final a_2<MessageThreadsInteractor> messageThreadsInteractorProvider;

  public UnreadMessagesBadgeCountUpdatesUseCase_Factory(
      a_2<BroadcastManager> broadcastManagerProvider,
      a_2<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
  }

  @Override
  public UnreadMessagesBadgeCountUpdatesUseCase get() {
    // Resolves both dependencies on every call and returns a new use case each time.
    return newInstance(broadcastManagerProvider.get(), messageThreadsInteractorProvider.get());
  }

  public static UnreadMessagesBadgeCountUpdatesUseCase_Factory create(
      a_2<BroadcastManager> broadcastManagerProvider,
      a_2<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    return new UnreadMessagesBadgeCountUpdatesUseCase_Factory(broadcastManagerProvider, messageThreadsInteractorProvider);
  }

  public static UnreadMessagesBadgeCountUpdatesUseCase newInstance(
      BroadcastManager broadcastManager, MessageThreadsInteractor messageThreadsInteractor) {
    return new UnreadMessagesBadgeCountUpdatesUseCase(broadcastManager, messageThreadsInteractor);
  }
}
