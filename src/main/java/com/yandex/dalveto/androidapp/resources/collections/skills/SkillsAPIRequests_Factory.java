/*
 * Supplies SkillsAPIRequests instances to Dagger from a Context provider; create() and the
 * constructor only store that provider, so no Context is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.resources.collections.skills;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SkillsAPIRequests on every get(), reading the Context provider again each time.
 */
public final class SkillsAPIRequests_Factory implements Factory<SkillsAPIRequests> {
    private final Provider<Context> contextProvider;

    public SkillsAPIRequests_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that builds the same factory as the constructor, typed as the Factory
     * interface.
     */
    public static Factory<SkillsAPIRequests> create(Provider<Context> contextProvider) {
        return new SkillsAPIRequests_Factory(contextProvider);
    }

    @Override
    public SkillsAPIRequests get() {
        return new SkillsAPIRequests(contextProvider.get());
    }
}
