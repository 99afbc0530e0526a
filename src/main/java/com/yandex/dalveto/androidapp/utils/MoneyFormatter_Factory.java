/*
 * Dagger factory for MoneyFormatter. create() returns one shared factory, built lazily by the
 * holder class on first use, while get() and newInstance() make a new formatter on each call.
 */
package com.yandex.dalveto.androidapp.utils;

import dagger.internal.Factory;

public final class MoneyFormatter_Factory implements Factory<MoneyFormatter> {
    @Override
    public MoneyFormatter get() {
        return newInstance();
    }

    public static MoneyFormatter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MoneyFormatter newInstance() {
        return new MoneyFormatter();
    }

    private static final class InstanceHolder {
        private static final MoneyFormatter_Factory INSTANCE = new MoneyFormatter_Factory();
    }
}
