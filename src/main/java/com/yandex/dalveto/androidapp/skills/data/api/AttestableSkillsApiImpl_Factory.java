/*
 * Supplies AttestableSkillsApiImpl objects for Dagger: one shared factory, reached through create,
 * builds a new no-argument instance on each get.
 */
package com.yandex.dalveto.androidapp.skills.data.api;

import dagger.internal.Factory;

public final class AttestableSkillsApiImpl_Factory implements Factory<AttestableSkillsApiImpl> {
    @Override
    public AttestableSkillsApiImpl get() {
        return newInstance();
    }

    public static AttestableSkillsApiImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AttestableSkillsApiImpl newInstance() {
        return new AttestableSkillsApiImpl();
    }

    /**
     * The holder class defers building the shared factory until create first reads INSTANCE,
     * relying on JVM class initialization for one-time setup.
     */
    private static final class InstanceHolder {
        private static final AttestableSkillsApiImpl_Factory INSTANCE = new AttestableSkillsApiImpl_Factory();
    }
}
