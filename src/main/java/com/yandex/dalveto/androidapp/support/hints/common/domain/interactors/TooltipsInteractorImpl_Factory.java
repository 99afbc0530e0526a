/*
 * Lets Dagger build TooltipsInteractorImpl from a TooltipsRepository provider and a
 * DateTimeProvider provider. get() asks both providers and passes their results to newInstance.
 * newInstance can also be called directly with ready objects.
 */
package com.yandex.dalveto.androidapp.support.hints.common.domain.interactors;

import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TooltipsInteractorImpl_Factory implements Factory<TooltipsInteractorImpl> {
    private final Provider<TooltipsRepository> repositoryProvider;

    private final Provider<DateTimeProvider> dateTimeProvider;

    public TooltipsInteractorImpl_Factory(Provider<TooltipsRepository> repositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    public TooltipsInteractorImpl get() {
        // No caching happens here: each call builds a new impl. Whether the two dependencies are
        // shared depends on what the providers return.
        return newInstance(repositoryProvider.get(), dateTimeProvider.get());
    }

    public static TooltipsInteractorImpl_Factory create(Provider<TooltipsRepository> repositoryProvider, Provider<DateTimeProvider> dateTimeProvider) {
        return new TooltipsInteractorImpl_Factory(repositoryProvider, dateTimeProvider);
    }

    /**
     * Bypasses the providers entirely, so callers must pass the dependencies themselves.
     */
    public static TooltipsInteractorImpl newInstance(TooltipsRepository repository, DateTimeProvider dateTimeProvider) {
        return new TooltipsInteractorImpl(repository, dateTimeProvider);
    }
}
