package com.yandex.dalveto.androidapp.resources.collections.skills;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Builds a new SkillsAPIRequests on every get(), reading the Context provider again each time.
 */
public final class SkillsAPIRequests_Factory implements b_2<SkillsAPIRequests> {
    private final a_2<Context> contextProvider;

    public SkillsAPIRequests_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2<SkillsAPIRequests> create(a_2<Context> contextProvider) {
        return new SkillsAPIRequests_Factory(contextProvider);
    }

    @Override
    public SkillsAPIRequests get() {
        return new SkillsAPIRequests(contextProvider.get());
    }
}
