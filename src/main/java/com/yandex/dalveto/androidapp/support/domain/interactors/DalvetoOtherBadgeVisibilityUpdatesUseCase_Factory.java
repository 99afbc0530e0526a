/*
 * Builds DalvetoOtherBadgeVisibilityUpdatesUseCase instances for Dagger from providers of
 * ReferralInteractor and SupportedVersionChecker. create only stores the providers, get() resolves
 * them, and newInstance performs the construction from resolved objects.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DalvetoOtherBadgeVisibilityUpdatesUseCase. Each get() reads both providers
 * again and returns a new use case.
 */
public final class DalvetoOtherBadgeVisibilityUpdatesUseCase_Factory implements Factory<DalvetoOtherBadgeVisibilityUpdatesUseCase> {
  private final Provider<ReferralInteractor> referralInteractorProvider;

  private final Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

  public DalvetoOtherBadgeVisibilityUpdatesUseCase_Factory(
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
    this.referralInteractorProvider = referralInteractorProvider;
    this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
  }

  @Override
  public DalvetoOtherBadgeVisibilityUpdatesUseCase get() {
    // The referral interactor is requested before the version checker, matching the constructor's
    // parameter order; both are requested again on every call.
    return newInstance(referralInteractorProvider.get(), supportedVersionCheckerProvider.get());
  }

  /**
   * Stores both providers without invoking them.
   */
  public static DalvetoOtherBadgeVisibilityUpdatesUseCase_Factory create(
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
    return new DalvetoOtherBadgeVisibilityUpdatesUseCase_Factory(referralInteractorProvider, supportedVersionCheckerProvider);
  }

  /**
   * Constructs the use case straight from ready objects, bypassing the providers.
   */
  public static DalvetoOtherBadgeVisibilityUpdatesUseCase newInstance(
      ReferralInteractor referralInteractor, SupportedVersionChecker supportedVersionChecker) {
    return new DalvetoOtherBadgeVisibilityUpdatesUseCase(referralInteractor, supportedVersionChecker);
  }
}
