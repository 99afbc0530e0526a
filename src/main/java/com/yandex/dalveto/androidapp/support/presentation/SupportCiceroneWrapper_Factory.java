/*
 * Lets Dagger build SupportCiceroneWrapper objects. get() pulls a StringsProvider from its
 * provider and passes it to the constructor through newInstance.
 */
package com.yandex.dalveto.androidapp.support.presentation;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportCiceroneWrapper_Factory implements Factory<SupportCiceroneWrapper> {
    private final Provider<StringsProvider> stringsProvider;

    public SupportCiceroneWrapper_Factory(Provider<StringsProvider> stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    @Override
    public SupportCiceroneWrapper get() {
        // A new wrapper is created on every call; any sharing must come from the binding's scope.
        return newInstance(stringsProvider.get());
    }

    public static SupportCiceroneWrapper_Factory create(Provider<StringsProvider> stringsProvider) {
        return new SupportCiceroneWrapper_Factory(stringsProvider);
    }

    public static SupportCiceroneWrapper newInstance(StringsProvider stringsProvider) {
        return new SupportCiceroneWrapper(stringsProvider);
    }
}
