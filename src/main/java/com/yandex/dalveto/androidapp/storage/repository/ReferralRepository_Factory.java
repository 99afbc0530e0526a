/*
 * Supplies ReferralRepository objects to Dagger: create wraps a Provider of ReferralTable, and
 * each get resolves a table and passes it to a new repository, keeping no instance between calls.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.ReferralTable;

import javax.inject.Provider;

public final class ReferralRepository_Factory implements Factory<ReferralRepository> {
    /**
     * Holding the provider rather than a table defers the table lookup to get.
     */
    private final Provider<ReferralTable> referralTableProvider;

    public ReferralRepository_Factory(Provider<ReferralTable> referralTableProvider) {
        this.referralTableProvider = referralTableProvider;
    }

    @Override // Provider
    public ReferralRepository get() {
        return new ReferralRepository(this.referralTableProvider.get());
    }

    public static Factory<ReferralRepository> create(Provider<ReferralTable> referralTableProvider) {
        return new ReferralRepository_Factory(referralTableProvider);
    }
}
