package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable;

import javax.a.a_2;

/**
 * Every get() builds a fresh PendingMessageThreadsInfoRepository around whatever table the
 * provider returns at that moment.
 */
public final class PendingMessageThreadsInfoRepository_Factory implements b_2<PendingMessageThreadsInfoRepository> {
    private final a_2<PendingMessageThreadsInfoTable> tableProvider;

    public PendingMessageThreadsInfoRepository_Factory(a_2<PendingMessageThreadsInfoTable> table) {
        this.tableProvider = table;
    }

    @Override // javax.a.a_2
    public PendingMessageThreadsInfoRepository get() {
        return new PendingMessageThreadsInfoRepository(this.tableProvider.get());
    }

    /**
     * Static shortcut with the same effect as calling the constructor.
     */
    public static b_2<PendingMessageThreadsInfoRepository> create(a_2<PendingMessageThreadsInfoTable> table) {
        return new PendingMessageThreadsInfoRepository_Factory(table);
    }
}
