/*
 * Builds FetchEarningsGoalUseCase instances whose only dependency is the earnings goal repository.
 * get() resolves the repository provider and constructs a new use case each time, while
 * newInstance accepts an already-resolved repository.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors;

import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchEarningsGoalUseCase_Factory implements Factory<FetchEarningsGoalUseCase> {
    private final Provider<EarningsGoalRepository> earningsGoalRepositoryProvider;

    public FetchEarningsGoalUseCase_Factory(Provider<EarningsGoalRepository> earningsGoalRepositoryProvider) {
        this.earningsGoalRepositoryProvider = earningsGoalRepositoryProvider;
    }

    public static FetchEarningsGoalUseCase_Factory create(Provider<EarningsGoalRepository> earningsGoalRepositoryProvider) {
        return new FetchEarningsGoalUseCase_Factory(earningsGoalRepositoryProvider);
    }

    public static FetchEarningsGoalUseCase newInstance(EarningsGoalRepository earningsGoalRepository) {
        return new FetchEarningsGoalUseCase(earningsGoalRepository);
    }

    @Override
    public FetchEarningsGoalUseCase get() {
        // The repository is fetched on each call, so whether use cases share one repository
        // depends on that provider's scope.
        return newInstance(earningsGoalRepositoryProvider.get());
    }
}
