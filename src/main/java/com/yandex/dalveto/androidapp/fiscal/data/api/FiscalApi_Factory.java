/*
 * Dagger factory for FiscalApi: create hands out one shared factory, loaded lazily through the
 * holder class, while each get call builds a new FiscalApi with no arguments.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api;

import dagger.internal.Factory;

public final class FiscalApi_Factory implements Factory<FiscalApi> {

    private static final class InstanceHolder {
        private static final FiscalApi_Factory INSTANCE = new FiscalApi_Factory();
    }

    public static FiscalApi_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FiscalApi newInstance() {
        return new FiscalApi();
    }

    @Override // javax.inject.Provider
    public FiscalApi get() {
        return newInstance();
    }
}
