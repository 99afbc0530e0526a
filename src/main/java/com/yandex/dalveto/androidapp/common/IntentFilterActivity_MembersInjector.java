/*
 * Fills the injectable fields of IntentFilterActivity using dagger's MembersInjector contract. It
 * keeps one raw Provider per field. On injectMembers it takes a value from each provider, casts it
 * to the field's type and writes it straight into the activity's package-private field through the
 * static inject methods. create and the constructor take the same six providers in the same order
 * and build an equal injector.
 */
package com.yandex.dalveto.androidapp.common;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor;
import com.yandex.dalveto.androidapp.utils.BranchInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentFilterActivity_MembersInjector implements MembersInjector {
  /**
   * Each provider is asked once per injectMembers call. Whether it returns a fresh or a shared
   * instance is up to the provider.
   */
  private final Provider userManagerProvider;

  private final Provider facebookCampaignInteractorProvider;

  private final Provider branchInteractorProvider;

  private final Provider referralPreferencesProvider;

  private final Provider appsFlyerInteractorProvider;

  private final Provider deepLinkEventsTrackerProvider;

  /**
   * Argument order is user manager, Facebook, Branch, referral, AppsFlyer, tracker. Swapping two
   * providers of these raw types compiles, but it fails with ClassCastException at injection.
   */
  public IntentFilterActivity_MembersInjector(Provider userManagerProvider, Provider facebookCampaignInteractorProvider, Provider branchInteractorProvider, Provider referralPreferencesProvider, Provider appsFlyerInteractorProvider, Provider deepLinkEventsTrackerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.facebookCampaignInteractorProvider = facebookCampaignInteractorProvider;
    this.branchInteractorProvider = branchInteractorProvider;
    this.referralPreferencesProvider = referralPreferencesProvider;
    this.appsFlyerInteractorProvider = appsFlyerInteractorProvider;
    this.deepLinkEventsTrackerProvider = deepLinkEventsTrackerProvider;
  }

  public static MembersInjector create(Provider userManagerProvider, Provider facebookCampaignInteractorProvider, Provider branchInteractorProvider, Provider referralPreferencesProvider, Provider appsFlyerInteractorProvider, Provider deepLinkEventsTrackerProvider) {
    return new IntentFilterActivity_MembersInjector(userManagerProvider, facebookCampaignInteractorProvider, branchInteractorProvider, referralPreferencesProvider, appsFlyerInteractorProvider, deepLinkEventsTrackerProvider);
  }

  /**
   * Each static setter assigns the field directly, which only works because this class shares the
   * activity's package. They can also be called one at a time without an injector instance.
   */
  public static void injectAppsFlyerInteractor(IntentFilterActivity instance, AppsFlyerInteractor appsFlyerInteractor) {
    instance.appsFlyerInteractor = appsFlyerInteractor;
  }

  public static void injectBranchInteractor(IntentFilterActivity instance, BranchInteractor branchInteractor) {
    instance.branchInteractor = branchInteractor;
  }

  public static void injectDeepLinkEventsTracker(IntentFilterActivity instance, DeepLinkEventsTrackerInteractor deepLinkEventsTracker) {
    instance.deepLinkEventsTracker = deepLinkEventsTracker;
  }

  public static void injectFacebookCampaignInteractor(IntentFilterActivity instance, FacebookCampaignInteractor facebookCampaignInteractor) {
    instance.facebookCampaignInteractor = facebookCampaignInteractor;
  }

  public static void injectReferralPreferences(IntentFilterActivity instance, ReferralPreferences referralPreferences) {
    instance.referralPreferences = referralPreferences;
  }

  public static void injectUserManager(IntentFilterActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Bridge for the raw interface method; passing anything that is not an IntentFilterActivity
   * throws ClassCastException.
   */
  public void injectMembers(Object obj) {
    injectMembers((IntentFilterActivity) obj);
  }

  /**
   * Fields are set in a fixed order. If a provider throws, the fields before it stay set and the
   * ones after it stay null.
   */
  public void injectMembers(IntentFilterActivity instance) {
    injectUserManager(instance, (UserManager) this.userManagerProvider.get());
    injectFacebookCampaignInteractor(instance, (FacebookCampaignInteractor) this.facebookCampaignInteractorProvider.get());
    injectBranchInteractor(instance, (BranchInteractor) this.branchInteractorProvider.get());
    injectReferralPreferences(instance, (ReferralPreferences) this.referralPreferencesProvider.get());
    injectAppsFlyerInteractor(instance, (AppsFlyerInteractor) this.appsFlyerInteractorProvider.get());
    injectDeepLinkEventsTracker(instance, (DeepLinkEventsTrackerInteractor) this.deepLinkEventsTrackerProvider.get());
  }
}
