/*
 * Creates ReferralInteractorImpl for Dagger from three providers: the referral repository, the
 * user-happiness repository and the date-time source. get() resolves the three in constructor
 * order on each call and passes them to newInstance, so each call yields a new interactor.
 */
package com.yandex.dalveto.androidapp.support.referral;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralInteractorImpl_Factory implements Factory<ReferralInteractorImpl> {
    private final Provider<ReferralRepository> referralRepositoryProvider;
    private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;
    /**
     * Unlike the other two fields, this name lacks a Provider suffix, but it holds a Provider;
     * calling get() on it yields the DateTimeProvider.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    /**
     * Only stores the providers; none is called until get() runs.
     */
    public ReferralInteractorImpl_Factory(Provider<ReferralRepository> referralRepositoryProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<DateTimeProvider> dateTimeProvider) {
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static ReferralInteractorImpl_Factory create(Provider<ReferralRepository> referralRepositoryProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<DateTimeProvider> dateTimeProvider) {
        return new ReferralInteractorImpl_Factory(referralRepositoryProvider, userHappinessRepositoryProvider, dateTimeProvider);
    }

    /**
     * Lets callers that already hold the three objects build the interactor directly; the argument
     * order must match the ReferralInteractorImpl constructor.
     */
    public static ReferralInteractorImpl newInstance(ReferralRepository referralRepository, UserHappinessRepository userHappinessRepository, DateTimeProvider dateTimeProvider) {
        return new ReferralInteractorImpl(referralRepository, userHappinessRepository, dateTimeProvider);
    }

    @Override
    public ReferralInteractorImpl get() {
        // Arguments are evaluated left to right, so if the user-happiness provider throws, the
        // repository provider has already run and no interactor is built.
        return newInstance(referralRepositoryProvider.get(), userHappinessRepositoryProvider.get(), dateTimeProvider.get());
    }
}
