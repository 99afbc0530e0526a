/*
 * Dagger factory that builds an IncomeTable from a provided WorkerDBHelper.
 */
package com.yandex.dalveto.androidapp.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeTable_Factory implements Factory<IncomeTable>{

    private final Provider<WorkerDBHelper> dbHelperProvider;

    public IncomeTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public IncomeTable get() {
        // Each call fetches a helper from the provider and builds a new table; this factory caches
        // nothing.
        return newIncomeTable(dbHelperProvider.get());
    }

    public static Factory<IncomeTable> create(Provider<WorkerDBHelper> dbHelperProvider) {
        return new IncomeTable_Factory(dbHelperProvider);
    }

    /**
     * Lets code without a Provider build the table directly from a helper.
     */
    public static IncomeTable newIncomeTable(WorkerDBHelper helper) {
        return new IncomeTable(helper);
    }
}
