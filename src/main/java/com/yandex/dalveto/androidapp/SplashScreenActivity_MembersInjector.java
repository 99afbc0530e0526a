/*
 * Fills the three dependency fields of a SplashScreenActivity from javax.inject providers kept
 * since construction: a user manager, a user-happiness interactor and a supported-version checker.
 * injectMembers asks each provider once and hands the value to a static setter that writes the
 * activity's field directly, so those fields must not be private.
 */
package com.yandex.dalveto.androidapp;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<SupportedVersionChecker> versionCheckerProvider;

  /**
   * Stores the three providers without calling or null-checking them. create forwards its
   * arguments here unchanged.
   */
  public SplashScreenActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.versionCheckerProvider = versionCheckerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    return new SplashScreenActivity_MembersInjector(userManagerProvider, userHappinessInteractorProvider, versionCheckerProvider);
  }

  public static void injectUserHappinessInteractor(SplashScreenActivity instance,
      UserHappinessInteractor userHappinessInteractor) {
    instance.userHappinessInteractor = userHappinessInteractor;
  }

  public static void injectUserManager(SplashScreenActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVersionChecker(SplashScreenActivity instance,
      SupportedVersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  /**
   * Sets the fields in the order user manager, happiness interactor, version checker. If one get
   * throws, the earlier fields stay set and the later ones are left as they were. Repeated calls
   * overwrite all three.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectUserHappinessInteractor(instance, userHappinessInteractorProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
  }
}
