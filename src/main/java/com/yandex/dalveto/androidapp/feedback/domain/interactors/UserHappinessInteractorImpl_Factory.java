/*
 * Builds UserHappinessInteractorImpl objects for Dagger from a UserHappinessRepository and a
 * DateTimeProvider, each held as an untyped Provider. Both providers are resolved afresh on every
 * get(), which then delegates to newInstance, so each call yields a new interactor.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHappinessInteractorImpl_Factory implements Factory {
    /**
     * Stored unresolved, so no dependency is created until the first get().
     */
    private final Provider repositoryProvider;

    private final Provider dateTimeProvider;

    public UserHappinessInteractorImpl_Factory(Provider repositoryProvider,
                                               Provider dateTimeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public UserHappinessInteractorImpl get() {
        // Order matters: the repository comes first and the date-time provider second; raw
        // providers in the wrong order fail with ClassCastException here.
        return newInstance((UserHappinessRepository) repositoryProvider.get(), (DateTimeProvider) dateTimeProvider.get());
    }

    /**
     * Returns a new factory on each call, because the factory keeps the two providers it was
     * given.
     */
    public static UserHappinessInteractorImpl_Factory create(Provider repositoryProvider,
                                                             Provider dateTimeProvider) {
        return new UserHappinessInteractorImpl_Factory(repositoryProvider, dateTimeProvider);
    }

    public static UserHappinessInteractorImpl newInstance(UserHappinessRepository repository,
                                                          DateTimeProvider dateTimeProvider) {
        return new UserHappinessInteractorImpl(repository, dateTimeProvider);
    }
}
