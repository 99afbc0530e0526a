/*
 * Provides Dagger with FeedbackApiRequestsImpl instances through one shared, stateless factory;
 * each get() or newInstance() call returns a new FeedbackApiRequestsImpl.
 */
package com.yandex.dalveto.androidapp.feedback.data;

import dagger.internal.Factory;

public final class FeedbackApiRequestsImpl_Factory implements Factory {
    @Override
    public FeedbackApiRequestsImpl get() {
        return newInstance();
    }

    public static FeedbackApiRequestsImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackApiRequestsImpl newInstance() {
        return new FeedbackApiRequestsImpl();
    }

    /**
     * The lazy holder makes every create() call return the same factory, built once on first
     * access.
     */
    private static final class InstanceHolder {
        private static final FeedbackApiRequestsImpl_Factory INSTANCE = new FeedbackApiRequestsImpl_Factory();

        private InstanceHolder() {
        }
    }
}
