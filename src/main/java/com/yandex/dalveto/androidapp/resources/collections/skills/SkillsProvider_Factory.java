package com.yandex.dalveto.androidapp.resources.collections.skills;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository;

import javax.a.a_2;

/**
 * Builds a new SkillsProvider on every get(), reading both providers again each time.
 */
public final class SkillsProvider_Factory implements b_2<SkillsProvider> {
    private final a_2<SkillsAPIRequests> requestsProvider;
    private final a_2<SkillsRepository> repositoryProvider;

    public SkillsProvider_Factory(a_2<SkillsAPIRequests> requestsProvider, a_2<SkillsRepository> repositoryProvider) {
        this.requestsProvider = requestsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<SkillsProvider> create(a_2<SkillsAPIRequests> requestsProvider, a_2<SkillsRepository> repositoryProvider) {
        return new SkillsProvider_Factory(requestsProvider, repositoryProvider);
    }

    @Override
    public SkillsProvider get() {
        return new SkillsProvider(requestsProvider.get(), repositoryProvider.get());
    }
}
