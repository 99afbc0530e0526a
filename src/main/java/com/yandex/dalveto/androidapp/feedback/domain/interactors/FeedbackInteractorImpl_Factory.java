/*
 * Assembles a FeedbackInteractorImpl for Dagger from six dependencies: the feedback repository,
 * API requests, analytics, a DateTimeProvider, the app version repository and the user happiness
 * repository. Each dependency is held as an untyped Provider and resolved only inside get(). Every
 * get() therefore queries all six providers again and builds a new interactor. newInstance()
 * builds the same object directly from ready dependencies, without going through any provider.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackInteractorImpl_Factory implements Factory {
    /**
     * Providers are stored unresolved and fetched only in get(), so each provider's own scoping
     * decides whether the interactor receives a shared or a new object.
     */
    private final Provider feedbackRepositoryProvider;

    private final Provider apiRequestsProvider;

    private final Provider analyticsProvider;

    private final Provider dateTimeProvider;

    private final Provider appVersionRepositoryProvider;

    private final Provider userHappinessRepositoryProvider;

    /**
     * The six providers are raw types, so passing two of them in swapped order still compiles but
     * fails with ClassCastException at the first get().
     */
    public FeedbackInteractorImpl_Factory(
            Provider feedbackRepositoryProvider,
            Provider apiRequestsProvider,
            Provider analyticsProvider,
            Provider dateTimeProvider,
            Provider appVersionRepositoryProvider,
            Provider userHappinessRepositoryProvider) {
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.analyticsProvider = analyticsProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.appVersionRepositoryProvider = appVersionRepositoryProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    }

    @Override
    public FeedbackInteractorImpl get() {
        // Resolves the providers in field order and casts each result to the type newInstance
        // expects; the casts are needed because Provider is used raw here.
        return newInstance((FeedbackRepository) feedbackRepositoryProvider.get(), (FeedbackApiRequests) apiRequestsProvider.get(), (FeedbackAnalytics) analyticsProvider.get(), (DateTimeProvider) dateTimeProvider.get(), (AppVersionRepository) appVersionRepositoryProvider.get(), (UserHappinessRepository) userHappinessRepositoryProvider.get());
    }

    /**
     * Unlike the stateless factories, this returns a new factory on every call because each
     * factory carries its own providers.
     */
    public static FeedbackInteractorImpl_Factory create(
            Provider feedbackRepositoryProvider,
            Provider apiRequestsProvider,
            Provider analyticsProvider,
            Provider dateTimeProvider,
            Provider appVersionRepositoryProvider,
            Provider userHappinessRepositoryProvider) {
        return new FeedbackInteractorImpl_Factory(feedbackRepositoryProvider, apiRequestsProvider, analyticsProvider, dateTimeProvider, appVersionRepositoryProvider, userHappinessRepositoryProvider);
    }

    /**
     * Builds the interactor from already resolved dependencies; get() funnels through here, so
     * both paths construct it the same way.
     */
    public static FeedbackInteractorImpl newInstance(
            FeedbackRepository feedbackRepository,
            FeedbackApiRequests apiRequests,
            FeedbackAnalytics analytics,
            DateTimeProvider dateTimeProvider,
            AppVersionRepository appVersionRepository,
            UserHappinessRepository userHappinessRepository) {
        return new FeedbackInteractorImpl(feedbackRepository, apiRequests, analytics, dateTimeProvider, appVersionRepository, userHappinessRepository);
    }
}
