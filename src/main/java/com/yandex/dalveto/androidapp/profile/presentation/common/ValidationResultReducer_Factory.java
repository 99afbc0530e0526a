/*
 * A Dagger factory for ValidationResultReducer. create returns one shared factory, built lazily
 * through the holder class on first use, while get and newInstance construct a new reducer on
 * every call.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common;

import dagger.internal.Factory;

public final class ValidationResultReducer_Factory implements Factory {

    @Override
    public ValidationResultReducer get() {
        return newInstance();
    }

    public static ValidationResultReducer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ValidationResultReducer newInstance() {
        return new ValidationResultReducer();
    }

    /**
     * Class initialization of this holder creates the factory only when create is first called.
     */
    private static final class InstanceHolder {

        private static final ValidationResultReducer_Factory INSTANCE =
                new ValidationResultReducer_Factory();
    }
}
