/*
 * Dagger factory for ContactUsConfigImpl. The factory itself is a single instance created when
 * InstanceHolder is first used, while get and newInstance build a new config on every call, since
 * the config takes no dependencies.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import dagger.internal.Factory;

public final class ContactUsConfigImpl_Factory
implements Factory<ContactUsConfigImpl> {
    public static ContactUsConfigImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactUsConfigImpl newInstance() {
        return new ContactUsConfigImpl();
    }

    @Override
    public ContactUsConfigImpl get() {
        return ContactUsConfigImpl_Factory.newInstance();
    }

    private static final class InstanceHolder {
        private static final ContactUsConfigImpl_Factory INSTANCE = new ContactUsConfigImpl_Factory();
    }

}
