package com.yandex.dalveto.androidapp.installsource.android;

import android.content.Context;

import sf.e_2;

import zg.a_2;

public final class InstallerInfoProviderImpl_Factory implements e_2 {
    private final a_2 contextProvider;

    public InstallerInfoProviderImpl_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static InstallerInfoProviderImpl_Factory create(a_2 contextProvider) {
        return new InstallerInfoProviderImpl_Factory(contextProvider);
    }

    public static InstallerInfoProviderImpl newInstance(Context context) {
        return new InstallerInfoProviderImpl(context);
    }

    @Override
    public InstallerInfoProviderImpl get() {
        // Builds a new InstallerInfoProviderImpl on every call. The cast fails if contextProvider
        // yields something other than a Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
