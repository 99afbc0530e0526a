/*
 * Dagger factory that creates a NotificationTipsManager on every get(), asking the WhatsNewPrefs
 * provider for the preferences each time.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationTipsManager_Factory implements Factory<NotificationTipsManager> {
  private final Provider<WhatsNewPrefs> prefsProvider;

  public NotificationTipsManager_Factory(
      Provider<WhatsNewPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationTipsManager get() {
    return newInstance(prefsProvider.get());
  }

  public static NotificationTipsManager_Factory create(
      Provider<WhatsNewPrefs> prefsProvider) {
    return new NotificationTipsManager_Factory(prefsProvider);
  }

  /**
   * Direct construction path used by get(), also callable with an already resolved WhatsNewPrefs.
   */
  public static NotificationTipsManager newInstance(WhatsNewPrefs prefs) {
    return new NotificationTipsManager(prefs);
  }
}
