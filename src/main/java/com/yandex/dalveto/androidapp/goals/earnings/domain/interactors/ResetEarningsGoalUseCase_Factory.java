/*
 * Builds ResetEarningsGoalUseCase instances from the earnings goal repository and the clock. get()
 * resolves both providers, repository first, and passes them through newInstance to the
 * constructor, producing a new use case on every call.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors;

import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetEarningsGoalUseCase_Factory implements Factory<ResetEarningsGoalUseCase> {
    private final Provider<EarningsGoalRepository> earningsGoalRepositoryProvider;
    /**
     * Holds a Provider, not the DateTimeProvider itself; the instance is obtained by calling get()
     * on it.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    public ResetEarningsGoalUseCase_Factory(Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        this.earningsGoalRepositoryProvider = earningsGoalRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static ResetEarningsGoalUseCase_Factory create(Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        return new ResetEarningsGoalUseCase_Factory(earningsGoalRepositoryProvider, dateTimeProvider);
    }

    /**
     * Can be used directly with resolved values, skipping the providers; no null checking is done.
     */
    public static ResetEarningsGoalUseCase newInstance(EarningsGoalRepository earningsGoalRepository, DateTimeProvider dateTimeProvider) {
        return new ResetEarningsGoalUseCase(earningsGoalRepository, dateTimeProvider);
    }

    @Override
    public ResetEarningsGoalUseCase get() {
        return newInstance(earningsGoalRepositoryProvider.get(), dateTimeProvider.get());
    }
}
