package com.yandex.dalveto.androidapp.feedback.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

/**
 * Both providers have the same declared type. Passing them in the wrong order compiles, and only
 * fails when get() casts the results.
 */
public final class UserHappinessInteractorImpl_Factory implements e_2 {
    private final a_2 repositoryProvider;

    private final a_2 dateTimeProvider;

    public UserHappinessInteractorImpl_Factory(a_2 repositoryProvider,
                                               a_2 dateTimeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public UserHappinessInteractorImpl get() {
        // Each call fetches fresh values from both providers, in order, repository first, then
        // date/time.
        return newInstance((UserHappinessRepository) repositoryProvider.get(), (DateTimeProvider) dateTimeProvider.get());
    }

    public static UserHappinessInteractorImpl_Factory create(a_2 repositoryProvider,
                                                             a_2 dateTimeProvider) {
        return new UserHappinessInteractorImpl_Factory(repositoryProvider, dateTimeProvider);
    }

    public static UserHappinessInteractorImpl newInstance(UserHappinessRepository repository,
                                                          DateTimeProvider dateTimeProvider) {
        return new UserHappinessInteractorImpl(repository, dateTimeProvider);
    }
}
