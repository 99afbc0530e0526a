/*
 * Supplies SkillsProvider instances to Dagger from a SkillsAPIRequests provider and a
 * SkillsRepository provider; create() and the constructor only store both, and neither dependency
 * is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.resources.collections.skills;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.repository.SkillsRepository;

import javax.inject.Provider;

/**
 * Builds a new SkillsProvider on every get(), reading both providers again each time.
 */
public final class SkillsProvider_Factory implements Factory<SkillsProvider> {
    private final Provider<SkillsAPIRequests> requestsProvider;
    private final Provider<SkillsRepository> repositoryProvider;

    public SkillsProvider_Factory(Provider<SkillsAPIRequests> requestsProvider, Provider<SkillsRepository> repositoryProvider) {
        this.requestsProvider = requestsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<SkillsProvider> create(Provider<SkillsAPIRequests> requestsProvider, Provider<SkillsRepository> repositoryProvider) {
        return new SkillsProvider_Factory(requestsProvider, repositoryProvider);
    }

    @Override
    public SkillsProvider get() {
        // Arguments follow the SkillsProvider constructor's order, requests then repository; which
        // objects each call pairs depends entirely on what the two providers return.
        return new SkillsProvider(requestsProvider.get(), repositoryProvider.get());
    }
}
