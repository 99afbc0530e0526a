package com.yandex.dalveto.androidapp.feedback.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;

import sf.e_2;

import zg.a_2;

/**
 * All six providers share one declared type, so the compiler cannot catch two of them being
 * swapped. Argument order here must match the parameter order of the constructor and of create().
 */
public final class FeedbackInteractorImpl_Factory implements e_2 {
    private final a_2 feedbackRepositoryProvider;

    private final a_2 apiRequestsProvider;

    private final a_2 analyticsProvider;

    private final a_2 dateTimeProvider;

    private final a_2 appVersionRepositoryProvider;

    private final a_2 userHappinessRepositoryProvider;

    public FeedbackInteractorImpl_Factory(
            a_2 feedbackRepositoryProvider,
            a_2 apiRequestsProvider,
            a_2 analyticsProvider,
            a_2 dateTimeProvider,
            a_2 appVersionRepositoryProvider,
            a_2 userHappinessRepositoryProvider) {
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.apiRequestsProvider = apiRequestsProvider;
        this.analyticsProvider = analyticsProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.appVersionRepositoryProvider = appVersionRepositoryProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    }

    @Override
    public FeedbackInteractorImpl get() {
        // Every get() queries all six providers and builds a new interactor. A provider that
        // returns the wrong type fails here with ClassCastException, naming only the cast that
        // failed.
        return newInstance((FeedbackRepository) feedbackRepositoryProvider.get(), (FeedbackApiRequests) apiRequestsProvider.get(), (FeedbackAnalytics) analyticsProvider.get(), (DateTimeProvider) dateTimeProvider.get(), (AppVersionRepository) appVersionRepositoryProvider.get(), (UserHappinessRepository) userHappinessRepositoryProvider.get());
    }

    public static FeedbackInteractorImpl_Factory create(
            a_2 feedbackRepositoryProvider,
            a_2 apiRequestsProvider,
            a_2 analyticsProvider,
            a_2 dateTimeProvider,
            a_2 appVersionRepositoryProvider,
            a_2 userHappinessRepositoryProvider) {
        return new FeedbackInteractorImpl_Factory(feedbackRepositoryProvider, apiRequestsProvider, analyticsProvider, dateTimeProvider, appVersionRepositoryProvider, userHappinessRepositoryProvider);
    }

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
