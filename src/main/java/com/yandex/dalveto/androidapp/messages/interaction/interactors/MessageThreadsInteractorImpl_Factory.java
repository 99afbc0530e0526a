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

import sf.e_2;

import zg.a_2;

/**
 * Builds MessageThreadsInteractorImpl from ten dependency holders. The constructor only stores
 * them, so no dependency is resolved until get() runs.
 */
public final class MessageThreadsInteractorImpl_Factory implements e_2<MessageThreadsInteractorImpl> {
  private final a_2<MessagesAPIRequests> messagesAPIRequestsProvider;

  private final a_2<MessageThreadsRepository> messageThreadsRepositoryProvider;

  private final a_2<PendingReadEventsRepository> pendingReadEventsRepositoryProvider;

  private final a_2<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider;

  private final a_2<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider;

  private final a_2<ServiceRepository> serviceRepositoryProvider;

  private final a_2<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final a_2<DbTransactions> dbTransactionsProvider;

  private final a_2<DateTimeProvider> dateTimeProvider;

  private final a_2<LocalizationService> localizationServiceProvider;

  /**
   * Every parameter has a distinct type, so reordering the arguments fails to compile instead of
   * wiring the wrong dependency.
   */
  public MessageThreadsInteractorImpl_Factory(
      a_2<MessagesAPIRequests> messagesAPIRequestsProvider,
      a_2<MessageThreadsRepository> messageThreadsRepositoryProvider,
      a_2<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      a_2<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      a_2<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      a_2<ServiceRepository> serviceRepositoryProvider,
      a_2<WorkRequestsProcessor> workRequestsProcessorProvider,
      a_2<DbTransactions> dbTransactionsProvider,
      a_2<DateTimeProvider> dateTimeProvider,
      a_2<LocalizationService> localizationServiceProvider) {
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
    // Calls get() on every holder each time, so each call builds a new interactor. Whether the
    // dependencies themselves are shared depends on what each holder returns. The argument order
    // must match the parameters of newInstance.
    return newInstance(messagesAPIRequestsProvider.get(), messageThreadsRepositoryProvider.get(), pendingReadEventsRepositoryProvider.get(), messageThreadItemsRepositoryProvider.get(), pendingMessageThreadsInfoRepositoryProvider.get(), serviceRepositoryProvider.get(), workRequestsProcessorProvider.get(), dbTransactionsProvider.get(), dateTimeProvider.get(), localizationServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It must keep the same parameter
   * order as the constructor.
   */
  public static MessageThreadsInteractorImpl_Factory create(
      a_2<MessagesAPIRequests> messagesAPIRequestsProvider,
      a_2<MessageThreadsRepository> messageThreadsRepositoryProvider,
      a_2<PendingReadEventsRepository> pendingReadEventsRepositoryProvider,
      a_2<MessageThreadItemsRepository> messageThreadItemsRepositoryProvider,
      a_2<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider,
      a_2<ServiceRepository> serviceRepositoryProvider,
      a_2<WorkRequestsProcessor> workRequestsProcessorProvider,
      a_2<DbTransactions> dbTransactionsProvider,
      a_2<DateTimeProvider> dateTimeProvider,
      a_2<LocalizationService> localizationServiceProvider) {
    return new MessageThreadsInteractorImpl_Factory(messagesAPIRequestsProvider, messageThreadsRepositoryProvider, pendingReadEventsRepositoryProvider, messageThreadItemsRepositoryProvider, pendingMessageThreadsInfoRepositoryProvider, serviceRepositoryProvider, workRequestsProcessorProvider, dbTransactionsProvider, dateTimeProvider, localizationServiceProvider);
  }

  /**
   * Builds the interactor from instances that are already resolved, skipping the holders. get()
   * also goes through here, so both paths construct the object the same way.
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
