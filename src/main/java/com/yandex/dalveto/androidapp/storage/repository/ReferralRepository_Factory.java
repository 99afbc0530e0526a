package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.ReferralTable;

import javax.a.a_2;

/**
 * The table provider is stored unresolved. It is asked for a table on each get(), and each get()
 * returns a new ReferralRepository.
 */
public final class ReferralRepository_Factory implements b_2<ReferralRepository> {
    private final a_2<ReferralTable> referralTableProvider;

    public ReferralRepository_Factory(a_2<ReferralTable> referralTableProvider) {
        this.referralTableProvider = referralTableProvider;
    }

    @Override // javax.a.a_2
    public ReferralRepository get() {
        return new ReferralRepository(this.referralTableProvider.get());
    }

    public static b_2<ReferralRepository> create(a_2<ReferralTable> referralTableProvider) {
        return new ReferralRepository_Factory(referralTableProvider);
    }
}
