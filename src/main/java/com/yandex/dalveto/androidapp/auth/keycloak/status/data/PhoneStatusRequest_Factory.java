/*
 * Dagger factory for PhoneStatusRequest, which needs no dependencies. create returns one shared
 * factory, held by the InstanceHolder idiom and initialised when that class is first loaded, while
 * get and newInstance build a new request each call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.data;

import dagger.internal.Factory;

public final class PhoneStatusRequest_Factory implements Factory<PhoneStatusRequest> {

    private static final class InstanceHolder {
        private static final PhoneStatusRequest_Factory INSTANCE = new PhoneStatusRequest_Factory();

        private InstanceHolder() {
        }
    }

    public static PhoneStatusRequest_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhoneStatusRequest newInstance() {
        return new PhoneStatusRequest();
    }

    @Override
    public PhoneStatusRequest get() {
        return newInstance();
    }
}
