/*
 * Builds InvalidateEarningsGoalUseCase instances from four dependencies: the income sync use case,
 * the income repository, the earnings goal repository and the clock. get() resolves each provider
 * in that order and calls the constructor through newInstance. newInstance can also be called
 * directly with ready values. A new use case is created on every get() call.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors;

import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateEarningsGoalUseCase_Factory implements Factory<InvalidateEarningsGoalUseCase> {
    private final Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider;
    private final Provider<IncomeRepository> incomeRepositoryProvider;
    private final Provider<EarningsGoalRepository> earningsGoalRepositoryProvider;
    private final Provider<DateTimeProvider> dateTimeProvider;

    /**
     * Only stores the four providers; none is resolved until get() runs.
     */
    public InvalidateEarningsGoalUseCase_Factory(Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider, Provider<IncomeRepository> incomeRepositoryProvider, Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        this.syncIncomesUseCaseProvider = syncIncomesUseCaseProvider;
        this.incomeRepositoryProvider = incomeRepositoryProvider;
        this.earningsGoalRepositoryProvider = earningsGoalRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static InvalidateEarningsGoalUseCase_Factory create(Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider, Provider<IncomeRepository> incomeRepositoryProvider, Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        return new InvalidateEarningsGoalUseCase_Factory(syncIncomesUseCaseProvider, incomeRepositoryProvider, earningsGoalRepositoryProvider, dateTimeProvider);
    }

    /**
     * Argument order matches the use case constructor: sync use case, income repository, goal
     * repository, clock.
     */
    public static InvalidateEarningsGoalUseCase newInstance(SyncIncomesUseCase syncIncomesUseCase, IncomeRepository incomeRepository, EarningsGoalRepository earningsGoalRepository, DateTimeProvider dateTimeProvider) {
        return new InvalidateEarningsGoalUseCase(syncIncomesUseCase, incomeRepository, earningsGoalRepository, dateTimeProvider);
    }

    @Override
    public InvalidateEarningsGoalUseCase get() {
        // Resolves each provider afresh on every call. The create, fetch and reset factories use
        // the same EarningsGoalRepository provider type, so the scoping of that provider decides
        // whether they share one repository.
        return newInstance(syncIncomesUseCaseProvider.get(), incomeRepositoryProvider.get(), earningsGoalRepositoryProvider.get(), dateTimeProvider.get());
    }
}
