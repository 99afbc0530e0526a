/*
 * Fills the settingsBadgeVisibilityUpdatesUseCase field of an already constructed
 * NotificationsPrefsAttentionTipDot, for objects that do not receive it through a constructor.
 * injectMembers pulls one use case from the provider and delegates to the static setter. That
 * setter writes the field directly, so the field must stay visible from this package.
 */
package com.yandex.dalveto.androidapp.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class NotificationsPrefsAttentionTipDot_MembersInjector implements MembersInjector<NotificationsPrefsAttentionTipDot> {
  private final Provider<SettingsBadgeVisibilityUpdatesUseCase> settingsBadgeVisibilityUpdatesUseCaseProvider;

  public NotificationsPrefsAttentionTipDot_MembersInjector(
      Provider<SettingsBadgeVisibilityUpdatesUseCase> settingsBadgeVisibilityUpdatesUseCaseProvider) {
    this.settingsBadgeVisibilityUpdatesUseCaseProvider = settingsBadgeVisibilityUpdatesUseCaseProvider;
  }

  @Override
  public void injectMembers(NotificationsPrefsAttentionTipDot instance) {
    // Calling this again on the same instance overwrites the field with whatever the provider
    // returns next.
    injectSettingsBadgeVisibilityUpdatesUseCase(instance, settingsBadgeVisibilityUpdatesUseCaseProvider.get());
  }

  public static MembersInjector<NotificationsPrefsAttentionTipDot> create(
      Provider<SettingsBadgeVisibilityUpdatesUseCase> settingsBadgeVisibilityUpdatesUseCaseProvider) {
    return new NotificationsPrefsAttentionTipDot_MembersInjector(settingsBadgeVisibilityUpdatesUseCaseProvider);
  }

  public static void injectSettingsBadgeVisibilityUpdatesUseCase(
      NotificationsPrefsAttentionTipDot instance,
      SettingsBadgeVisibilityUpdatesUseCase settingsBadgeVisibilityUpdatesUseCase) {
    // A null instance throws NullPointerException here.
    instance.settingsBadgeVisibilityUpdatesUseCase = settingsBadgeVisibilityUpdatesUseCase;
  }
}
