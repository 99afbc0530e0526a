package com.yandex.dalveto.androidapp.tasks.available.abtest.os;

import android.content.Context;

import i.c.e_2;

import k.a.a;

/**
 * Each get() creates a new factory, so its locale cache is not shared between instances.
 */
public final class StringsProviderFactoryImpl_Factory implements e_2<StringsProviderFactoryImpl> {
    private final a<Context> appContextProvider;

    public StringsProviderFactoryImpl_Factory(a<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public StringsProviderFactoryImpl get() {
        return newInstance(appContextProvider.get());
    }

    public static StringsProviderFactoryImpl_Factory create(a<Context> appContextProvider) {
        return new StringsProviderFactoryImpl_Factory(appContextProvider);
    }

    public static StringsProviderFactoryImpl newInstance(Context appContext) {
        return new StringsProviderFactoryImpl(appContext);
    }
}
