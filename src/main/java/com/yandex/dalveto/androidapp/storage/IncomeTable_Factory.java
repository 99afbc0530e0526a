package com.yandex.dalveto.androidapp.storage;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() builds a new IncomeTable from the helper the provider returns at that moment.
 */
public final class IncomeTable_Factory implements b_2<IncomeTable>{

    private final a_2<WorkerDBHelper> dbHelperProvider;

    public IncomeTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public IncomeTable get() {
        return newIncomeTable(dbHelperProvider.get());
    }

    public static b_2<IncomeTable> create(a_2<WorkerDBHelper> dbHelperProvider) {
        return new IncomeTable_Factory(dbHelperProvider);
    }

    public static IncomeTable newIncomeTable(WorkerDBHelper helper) {
        // Must be in the storage package because the IncomeTable constructor is package-private.
        return new IncomeTable(helper);
    }
}
