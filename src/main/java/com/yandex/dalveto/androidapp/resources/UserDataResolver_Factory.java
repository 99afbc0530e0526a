/*
 * Supplies UserDataResolver objects: get and newInstance build a new one per call, while create
 * returns the single factory held by InstanceHolder.
 */
package com.yandex.dalveto.androidapp.resources;

import dagger.internal.Factory;

public final class UserDataResolver_Factory implements Factory<UserDataResolver> {

    @Override
    public UserDataResolver get() {
        return newInstance();
    }

    public static UserDataResolver_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserDataResolver newInstance() {
        return new UserDataResolver();
    }

    /**
     * The JVM creates INSTANCE on first use of create.
     */
    private static final class InstanceHolder {
        private static final UserDataResolver_Factory INSTANCE = new UserDataResolver_Factory();
    }
}
