/*
 * Supplies AssignmentsToUpdateTable through Dagger's Factory interface: each get call pulls an
 * open helper from the stored provider and builds a new table object around it with newInstance.
 */
package com.yandex.dalveto.androidapp.storage.v2.assignments;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentsToUpdateTable_Factory implements Factory {
    private final Provider dbHelperProvider;

    public AssignmentsToUpdateTable_Factory(Provider dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static AssignmentsToUpdateTable_Factory create(Provider dbHelperProvider) {
        return new AssignmentsToUpdateTable_Factory(dbHelperProvider);
    }

    public static AssignmentsToUpdateTable newInstance(SupportSQLiteOpenHelper dbHelper) {
        return new AssignmentsToUpdateTable(dbHelper);
    }

    @Override
    public AssignmentsToUpdateTable get() {
        // The provider is raw, so its result is cast here; a provider yielding another type fails
        // with ClassCastException.
        return newInstance((SupportSQLiteOpenHelper) this.dbHelperProvider.get());
    }
}
