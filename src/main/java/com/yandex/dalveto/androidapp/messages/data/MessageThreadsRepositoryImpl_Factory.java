/*
 * Supplies MessageThreadsRepositoryImpl instances for dependency injection from a
 * MessageThreadsTable provider; get resolves the table and passes it to newInstance, which calls
 * the constructor.
 */
package com.yandex.dalveto.androidapp.messages.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageThreadsRepositoryImpl_Factory implements Factory<MessageThreadsRepositoryImpl> {
    private final Provider<MessageThreadsTable> messageThreadsTableProvider;

    public MessageThreadsRepositoryImpl_Factory(Provider<MessageThreadsTable> messageThreadsTableProvider) {
        this.messageThreadsTableProvider = messageThreadsTableProvider;
    }

    public static MessageThreadsRepositoryImpl_Factory create(Provider<MessageThreadsTable> messageThreadsTableProvider) {
        return new MessageThreadsRepositoryImpl_Factory(messageThreadsTableProvider);
    }

    public static MessageThreadsRepositoryImpl newInstance(MessageThreadsTable messageThreadsTable) {
        return new MessageThreadsRepositoryImpl(messageThreadsTable);
    }

    @Override
    public MessageThreadsRepositoryImpl get() {
        // Each call builds a new repository; whether the table behind it is shared depends on how
        // that table's provider is scoped.
        return newInstance(this.messageThreadsTableProvider.get());
    }
}
