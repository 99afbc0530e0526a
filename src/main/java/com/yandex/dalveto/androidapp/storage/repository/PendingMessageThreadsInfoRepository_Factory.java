package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable;

import javax.inject.Provider;

/**
 * Every get() builds a fresh PendingMessageThreadsInfoRepository around whatever table the
 * provider returns at that moment.
 */
public final class PendingMessageThreadsInfoRepository_Factory implements Factory<PendingMessageThreadsInfoRepository> {
    private final Provider<PendingMessageThreadsInfoTable> tableProvider;

    public PendingMessageThreadsInfoRepository_Factory(Provider<PendingMessageThreadsInfoTable> table) {
        this.tableProvider = table;
    }

    @Override // Provider
    public PendingMessageThreadsInfoRepository get() {
        return new PendingMessageThreadsInfoRepository(this.tableProvider.get());
    }

    /**
     * Static shortcut with the same effect as calling the constructor.
     */
    public static Factory<PendingMessageThreadsInfoRepository> create(Provider<PendingMessageThreadsInfoTable> table) {
        return new PendingMessageThreadsInfoRepository_Factory(table);
    }
}
