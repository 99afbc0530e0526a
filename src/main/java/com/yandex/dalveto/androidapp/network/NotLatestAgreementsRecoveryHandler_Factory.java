/*
 * Dagger factory for NotLatestAgreementsRecoveryHandler, which needs no dependencies; get and
 * newInstance each build a new handler, while create always returns the one shared factory.
 */
package com.yandex.dalveto.androidapp.network;

import dagger.internal.Factory;

public final class NotLatestAgreementsRecoveryHandler_Factory implements Factory<NotLatestAgreementsRecoveryHandler> {
    public static NotLatestAgreementsRecoveryHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotLatestAgreementsRecoveryHandler newInstance() {
        return new NotLatestAgreementsRecoveryHandler();
    }

    @Override
    public NotLatestAgreementsRecoveryHandler get() {
        return newInstance();
    }

    /**
     * Holds the shared factory, which is created the first time create touches this class, because
     * the JVM initializes classes lazily.
     */
    private static final class InstanceHolder {
        private static final NotLatestAgreementsRecoveryHandler_Factory INSTANCE = new NotLatestAgreementsRecoveryHandler_Factory();
    }
}
