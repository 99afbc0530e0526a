/*
 * Builds MessageThreadsInteractorImpl instances for Dagger from ten Provider objects, one per
 * constructor dependency. The constructor and the static create method only store the providers
 * and resolve nothing. Each get() call resolves all ten providers at that moment and hands the
 * results to newInstance, which calls the MessageThreadsInteractorImpl constructor. newInstance
 * can also be called directly by code that already holds resolved dependencies. The argument order
 * is the same in the fields, the constructor, create, get and newInstance, and it must stay
 * aligned with the MessageThreadsInteractorImpl constructor.
 */
package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepository;
import com.yandex.dalveto.androidapp.messages.data.MessagesAPIRequests;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepository;
import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageThreadsInteractorImpl_Factory implements Factory<MessageThreadsInteractorImpl> {
  /**
   * Each field keeps a Provider rather than a resolved value, so a dependency is obtained only
   * when get() runs, not when the factory is built.
   */
  private final Provider<MessagesAPIRequests> messagesAPIRequestsProvider;

  private final Provider<MessageThreadsRepository> messageThreadsRepositoryProvider;

  private final Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider;

  private final Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider;

  private final Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<DbTransactions> dbTransactionsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider of
   * DateTimeProvider that get() must call .get() on.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  public MessageThreadsInteractorImpl_Factory(
      Provider<MessagesAPIRequests> messagesAPIRequestsProvider,
      Provider<MessageThreadsRepository> messageThreadsRepositoryProvider,
      Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<DbTransactions> dbTransactionsProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    // The providers are stored as given, with no null check, so a null provider only fails later,
    // on the first get().
    this.messagesAPIRequestsProvider = messagesAPIRequestsProvider;
    this.messageThreadsRepositoryProvider = messageThreadsRepositoryProvider;
    this.pendingReadEventsRepositoryProvider = pendingReadEventsRepositoryProvider;
    this.messageThreadItemsRepositoryProvider = messageThreadItemsRepositoryProvider;
    this.pendingMessageThreadsInfoRepositoryProvider = pendingMessageThreadsInfoRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.dbTransactionsProvider = dbTransactionsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public MessageThreadsInteractorImpl get() {
    // Each provider is resolved in parameter order on every call. Whether two calls share a
    // dependency instance is decided by that provider's scope, not by this factory. All ten
    // parameter types differ, so putting two arguments in the wrong positions fails to compile
    // instead of mixing up dependencies.
    return newInstance(messagesAPIRequestsProvider.get(), messageThreadsRepositoryProvider.get(), pendingReadEventsRepositoryProvider.get(), messageThreadItemsRepositoryProvider.get(), pendingMessageThreadsInfoRepositoryProvider.get(), serviceRepositoryProvider.get(), workRequestsProcessorProvider.get(), dbTransactionsProvider.get(), dateTimeProvider.get(), localizationServiceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same providers. The dependency graph
   * can use it to build the factory without calling the constructor directly.
   */
  public static MessageThreadsInteractorImpl_Factory create(
      Provider<MessagesAPIRequests> messagesAPIRequestsProvider,
      Provider<MessageThreadsRepository> messageThreadsRepositoryProvider,
      Provider<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      Provider<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<DbTransactions> dbTransactionsProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    return new MessageThreadsInteractorImpl_Factory(messagesAPIRequestsProvider, messageThreadsRepositoryProvider, pendingReadEventsRepositoryProvider, messageThreadItemsRepositoryProvider, pendingMessageThreadsInfoRepositoryProvider, serviceRepositoryProvider, workRequestsProcessorProvider, dbTransactionsProvider, dateTimeProvider, localizationServiceProvider);
  }

  /**
   * Builds the interactor from dependencies that are already resolved, so callers without
   * providers can create one. get() goes through this method, so a change to the interactor's
   * constructor needs changes here and in get().
   */
  public static MessageThreadsInteractorImpl newInstance(MessagesAPIRequests messagesAPIRequests,
      MessageThreadsRepository messageThreadsRepository,
      PendingReadEventsRepository pendingReadEventsRepository,
      MessageThreadItemsRepository messageThreadItemsRepository,
      PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository,
      ServiceRepository serviceRepository, WorkRequestsProcessor workRequestsProcessor,
      DbTransactions dbTransactions, DateTimeProvider dateTimeProvider,
      LocalizationService localizationService) {
    return new MessageThreadsInteractorImpl(messagesAPIRequests, messageThreadsRepository, pendingReadEventsRepository, messageThreadItemsRepository, pendingMessageThreadsInfoRepository, serviceRepository, workRequestsProcessor, dbTransactions, dateTimeProvider, localizationService);
  }
}
