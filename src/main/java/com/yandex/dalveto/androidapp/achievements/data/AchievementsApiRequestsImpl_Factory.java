/*
 * Dagger factory for AchievementsApiRequestsImpl with no dependencies; get() builds a new instance
 * on every call.
 */
package com.yandex.dalveto.androidapp.achievements.data;

import dagger.internal.Factory;

public final class AchievementsApiRequestsImpl_Factory implements Factory {

    /**
     * The holder class puts off creating the single factory until create() first runs, and JVM
     * class initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final AchievementsApiRequestsImpl_Factory INSTANCE = new AchievementsApiRequestsImpl_Factory();
    }

    public static AchievementsApiRequestsImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AchievementsApiRequestsImpl newInstance() {
        return new AchievementsApiRequestsImpl();
    }

    @Override
    public AchievementsApiRequestsImpl get() {
        return newInstance();
    }
}
