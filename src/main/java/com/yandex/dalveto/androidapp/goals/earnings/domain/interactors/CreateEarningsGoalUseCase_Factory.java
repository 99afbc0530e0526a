/*
 * Builds CreateEarningsGoalUseCase instances for Dagger from four providers: an invalidation use
 * case, the goal repository, the clock and an ID generator. It passes the resolved values to the
 * use case's constructor. newInstance can also be called directly with ready values, while get()
 * is the graph path and creates a new use case on every call.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors;

import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEarningsGoalUseCase_Factory implements Factory<CreateEarningsGoalUseCase> {
    /**
     * Another use case is injected here, so building a create use case also builds an
     * InvalidateEarningsGoalUseCase through that use case's own factory.
     */
    private final Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider;
    private final Provider<EarningsGoalRepository> earningsGoalRepositoryProvider;
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<IdGenerator> idGeneratorProvider;

    public CreateEarningsGoalUseCase_Factory(Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider, Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<IdGenerator> idGeneratorProvider) {
        this.invalidateEarningsGoalUseCaseProvider = invalidateEarningsGoalUseCaseProvider;
        this.earningsGoalRepositoryProvider = earningsGoalRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.idGeneratorProvider = idGeneratorProvider;
    }

    public static CreateEarningsGoalUseCase_Factory create(Provider<InvalidateEarningsGoalUseCase> invalidateEarningsGoalUseCaseProvider, Provider<EarningsGoalRepository> earningsGoalRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider, Provider<IdGenerator> idGeneratorProvider) {
        return new CreateEarningsGoalUseCase_Factory(invalidateEarningsGoalUseCaseProvider, earningsGoalRepositoryProvider, dateTimeProvider, idGeneratorProvider);
    }

    /**
     * Calls the constructor directly; no null check is applied to the arguments or to the result
     * here.
     */
    public static CreateEarningsGoalUseCase newInstance(InvalidateEarningsGoalUseCase invalidateEarningsGoalUseCase, EarningsGoalRepository earningsGoalRepository, DateTimeProvider dateTimeProvider, IdGenerator idGenerator) {
        return new CreateEarningsGoalUseCase(invalidateEarningsGoalUseCase, earningsGoalRepository, dateTimeProvider, idGenerator);
    }

    @Override
    public CreateEarningsGoalUseCase get() {
        // Providers are resolved left to right, in constructor order.
        return newInstance(invalidateEarningsGoalUseCaseProvider.get(), earningsGoalRepositoryProvider.get(), dateTimeProvider.get(), idGeneratorProvider.get());
    }
}
