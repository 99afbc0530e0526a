/*
 * Fills the supportedVersionChecker field of a NewVersionAvailableAttentionTipDot that already
 * exists, setting it after construction rather than through the constructor. injectMembers
 * resolves the provider and passes the result to the static setter.
 */
package com.yandex.dalveto.androidapp.versions.view;

import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVersionAvailableAttentionTipDot_MembersInjector implements MembersInjector<NewVersionAvailableAttentionTipDot> {
  private final Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

  public NewVersionAvailableAttentionTipDot_MembersInjector(
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
    this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
  }

  @Override
  public void injectMembers(NewVersionAvailableAttentionTipDot instance) {
    // Until this runs, the view's field keeps its prior value, so any code that uses the checker
    // must run after injection.
    injectSupportedVersionChecker(instance, supportedVersionCheckerProvider.get());
  }

  public static MembersInjector<NewVersionAvailableAttentionTipDot> create(
      Provider<SupportedVersionChecker> supportedVersionCheckerProvider) {
    return new NewVersionAvailableAttentionTipDot_MembersInjector(supportedVersionCheckerProvider);
  }

  public static void injectSupportedVersionChecker(NewVersionAvailableAttentionTipDot instance,
      SupportedVersionChecker supportedVersionChecker) {
    // Direct field assignment, so the field must be visible to this package and not private; a
    // second call overwrites the earlier checker.
    instance.supportedVersionChecker = supportedVersionChecker;
  }
}
