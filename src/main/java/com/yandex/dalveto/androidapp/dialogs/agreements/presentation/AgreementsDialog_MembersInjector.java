/*
 * Dagger members injector for AgreementsDialog. injectMembers takes an ActivityProvider from its
 * provider on each call and writes it straight into the package-visible activityProvider field,
 * which showAgreementsDialog reads to reach the foreground activity.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementsDialog_MembersInjector implements MembersInjector<AgreementsDialog> {
  private final Provider<ActivityProvider> activityProvider;

  public AgreementsDialog_MembersInjector(Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<AgreementsDialog> create(
      Provider<ActivityProvider> activityProvider) {
    return new AgreementsDialog_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(AgreementsDialog instance) {
    injectActivityProvider(instance, activityProvider.get());
  }

  public static void injectActivityProvider(AgreementsDialog instance,
      ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }
}
