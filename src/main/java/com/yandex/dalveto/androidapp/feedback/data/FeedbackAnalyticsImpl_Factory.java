/*
 * Provides Dagger with FeedbackAnalyticsImpl instances; the factory holds no state, and each get()
 * call builds a new FeedbackAnalyticsImpl.
 */
package com.yandex.dalveto.androidapp.feedback.data;

import dagger.internal.Factory;

public final class FeedbackAnalyticsImpl_Factory implements Factory {
    @Override
    public FeedbackAnalyticsImpl get() {
        return newInstance();
    }

    public static FeedbackAnalyticsImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackAnalyticsImpl newInstance() {
        return new FeedbackAnalyticsImpl();
    }

    /**
     * The shared factory is created when create() first reads INSTANCE, and class initialization
     * ensures this happens only once.
     */
    private static final class InstanceHolder {
        private static final FeedbackAnalyticsImpl_Factory INSTANCE = new FeedbackAnalyticsImpl_Factory();

        private InstanceHolder() {
        }
    }
}
