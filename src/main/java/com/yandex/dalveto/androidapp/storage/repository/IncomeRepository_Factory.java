/*
 * Dagger factory that wraps an IncomeDao provider and, on each get(), builds a new
 * IncomeRepository from the DAO the provider returns.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.storage.IncomeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeRepository_Factory implements Factory {
    private final Provider incomeDaoProvider;

    public IncomeRepository_Factory(Provider incomeDaoProvider) {
        this.incomeDaoProvider = incomeDaoProvider;
    }

    public static IncomeRepository_Factory create(Provider incomeDaoProvider) {
        return new IncomeRepository_Factory(incomeDaoProvider);
    }

    public static IncomeRepository newInstance(IncomeDao incomeDao) {
        return new IncomeRepository(incomeDao);
    }

    @Override
    public IncomeRepository get() {
        // The raw Provider forces this cast, so a wrongly typed provider fails only here, at run
        // time.
        return newInstance((IncomeDao) this.incomeDaoProvider.get());
    }
}
