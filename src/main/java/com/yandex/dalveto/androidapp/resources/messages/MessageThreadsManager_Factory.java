/*
 * Builds MessageThreadsManager instances for Dagger from one Provider per constructor dependency.
 * Storing the providers reads nothing from them. Each get() call asks all six providers, in the
 * manager's constructor order, and passes the results to a new manager. Whether those lookups
 * return shared or fresh objects depends on how each provider is bound, not on this factory. The
 * two static helpers give the same two routes without an existing factory: create wraps providers
 * in a new factory, and newMessageThreadsManager builds a manager from objects the caller has
 * already resolved.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.repository.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadsRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingReadEventsRepository;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;

import javax.inject.Provider;

public final class MessageThreadsManager_Factory implements Factory<MessageThreadsManager> {
  /**
   * One provider field per MessageThreadsManager constructor argument. None is read until get()
   * runs, so building the factory triggers no dependency lookups.
   */
  private final Provider<MessagesAPIRequests> messagesAPIRequestsProvider;

  private final Provider<MessageThreadsRepository> messageThreadsRepositoryProvider;

  private final Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider;

  private final Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider;

  private final Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider;

  private final Provider<DbTransactions> dbTransactionsProvider;

  public MessageThreadsManager_Factory(
      Provider<MessagesAPIRequests> messagesAPIRequestsProvider,
      Provider<MessageThreadsRepository> messageThreadsRepositoryProvider,
      Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      Provider<DbTransactions> dbTransactionsProvider) {
    // Providers are stored as given. Nothing is checked for null here, so a missing provider only
    // fails later, when get() calls it.
    this.messagesAPIRequestsProvider = messagesAPIRequestsProvider;
    this.messageThreadsRepositoryProvider = messageThreadsRepositoryProvider;
    this.pendingReadEventsRepositoryProvider = pendingReadEventsRepositoryProvider;
    this.messageThreadItemsRepositoryProvider = messageThreadItemsRepositoryProvider;
    this.pendingMessageThreadsInfoRepositoryProvider = pendingMessageThreadsInfoRepositoryProvider;
    this.dbTransactionsProvider = dbTransactionsProvider;
  }

  /**
   * Each call resolves every provider again and constructs a separate manager, so this factory
   * does not cache anything. The arguments must stay in the same order as MessageThreadsManager's
   * constructor parameters.
   */
  @Override
  public MessageThreadsManager get() {
    return new MessageThreadsManager(
        messagesAPIRequestsProvider.get(),
        messageThreadsRepositoryProvider.get(),
        pendingReadEventsRepositoryProvider.get(),
        messageThreadItemsRepositoryProvider.get(),
        pendingMessageThreadsInfoRepositoryProvider.get(),
        dbTransactionsProvider.get());
  }

  /**
   * Same as calling the constructor. It returns the factory typed as Factory.
   */
  public static Factory<MessageThreadsManager> create(
      Provider<MessagesAPIRequests> messagesAPIRequestsProvider,
      Provider<MessageThreadsRepository> messageThreadsRepositoryProvider,
      Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      Provider<DbTransactions> dbTransactionsProvider) {
    return new MessageThreadsManager_Factory(messagesAPIRequestsProvider, messageThreadsRepositoryProvider, pendingReadEventsRepositoryProvider, messageThreadItemsRepositoryProvider, pendingMessageThreadsInfoRepositoryProvider, dbTransactionsProvider);
  }

  public static MessageThreadsManager newMessageThreadsManager(
      MessagesAPIRequests messagesAPIRequests,
      MessageThreadsRepository messageThreadsRepository,
      PendingReadEventsRepository pendingReadEventsRepository,
      MessageThreadItemsRepository messageThreadItemsRepository,
      PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository,
      DbTransactions dbTransactions) {
    // Skips the providers entirely and builds the manager directly from dependencies the caller
    // passes in.
    return new MessageThreadsManager(messagesAPIRequests, messageThreadsRepository, pendingReadEventsRepository, messageThreadItemsRepository, pendingMessageThreadsInfoRepository, dbTransactions);
  }
}
