/*
 * Supplies OtherBadgeVisibilityUpdatesUseCaseImpl to Dagger from two providers, one for
 * ReferralInteractor and one for SupportedVersionChecker. create builds the factory. get resolves
 * both providers and passes the values to newInstance, which calls the constructor with them in
 * the same order.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherBadgeVisibilityUpdatesUseCaseImpl_Factory implements Factory<OtherBadgeVisibilityUpdatesUseCaseImpl> {
    private final Provider<ReferralInteractor> referralInteractorProvider;

    private final Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

    public OtherBadgeVisibilityUpdatesUseCaseImpl_Factory(Provider<ReferralInteractor> referralInteractorProvider,
                                                          Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
        this.referralInteractorProvider = referralInteractorProvider;
        this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
    }

    public static OtherBadgeVisibilityUpdatesUseCaseImpl_Factory create(Provider<ReferralInteractor> referralInteractorProvider,
                                                                        Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
        return new OtherBadgeVisibilityUpdatesUseCaseImpl_Factory(referralInteractorProvider, supportedVersionCheckerProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand; a new use case is built
     * on every call.
     */
    public static OtherBadgeVisibilityUpdatesUseCaseImpl newInstance(ReferralInteractor referralInteractor,
                                                                     SupportedVersionChecker supportedVersionChecker) {
        return new OtherBadgeVisibilityUpdatesUseCaseImpl(referralInteractor, supportedVersionChecker);
    }

    @Override
    public OtherBadgeVisibilityUpdatesUseCaseImpl get() {
        // The referral interactor is resolved before the version checker because arguments are
        // evaluated left to right; if the first provider throws, the second is not queried.
        return newInstance(referralInteractorProvider.get(), supportedVersionCheckerProvider.get());
    }
}
