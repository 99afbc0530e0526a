/*
 * Dagger factory that turns OtherModule's provideOtherPresenter method into a Factory of
 * ViewModel. get() pulls one instance from each of the four providers and hands them, with the
 * stored module, to the static provideOtherPresenter. That helper calls the module and rejects a
 * null result. The same module object is used on every call, so any state it holds is shared by
 * all presenters it builds.
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractor;
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideOtherPresenterFactory implements Factory<ViewModel> {
  /**
   * The module whose method builds the presenter, held so that get() can call it later.
   */
  private final OtherModule module;

  private final Provider<OtherInteractor> otherInteractorProvider;

  private final Provider<ReferralInteractor> referralInteractorProvider;

  private final Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

  private final Provider<SupportRouter> routerProvider;

  public OtherModule_ProvideOtherPresenterFactory(OtherModule module,
      Provider<OtherInteractor> otherInteractorProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider,
      Provider<SupportRouter> routerProvider) {
    this.module = module;
    this.otherInteractorProvider = otherInteractorProvider;
    this.referralInteractorProvider = referralInteractorProvider;
    this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved in the order of the module method's parameters, once per get() call.
    return provideOtherPresenter(module, otherInteractorProvider.get(), referralInteractorProvider.get(), supportedVersionCheckerProvider.get(), routerProvider.get());
  }

  public static OtherModule_ProvideOtherPresenterFactory create(OtherModule module,
      Provider<OtherInteractor> otherInteractorProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider,
      Provider<SupportRouter> routerProvider) {
    return new OtherModule_ProvideOtherPresenterFactory(module, otherInteractorProvider, referralInteractorProvider, supportedVersionCheckerProvider, routerProvider);
  }

  public static ViewModel provideOtherPresenter(OtherModule instance,
      OtherInteractor otherInteractor, ReferralInteractor referralInteractor,
      SupportedVersionChecker supportedVersionChecker, SupportRouter router) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPresenter(otherInteractor, referralInteractor, supportedVersionChecker, router));
  }
}
