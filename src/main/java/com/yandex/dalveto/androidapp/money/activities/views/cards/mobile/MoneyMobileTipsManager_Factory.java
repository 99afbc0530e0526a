/*
 * Dagger factory that builds a MoneyMobileTipsManager from a WhatsNewPrefs provider. Each get()
 * call pulls a prefs value from the provider and passes it to newInstance, so every call yields a
 * new manager instead of a cached one.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyMobileTipsManager_Factory implements Factory<MoneyMobileTipsManager> {
  private final Provider<WhatsNewPrefs> prefsProvider;

  public MoneyMobileTipsManager_Factory(Provider<WhatsNewPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MoneyMobileTipsManager get() {
    return newInstance(prefsProvider.get());
  }

  public static MoneyMobileTipsManager_Factory create(
      Provider<WhatsNewPrefs> prefsProvider) {
    return new MoneyMobileTipsManager_Factory(prefsProvider);
  }

  /**
   * Static entry point for building a manager directly from an already resolved prefs object,
   * without going through a provider.
   */
  public static MoneyMobileTipsManager newInstance(WhatsNewPrefs prefs) {
    return new MoneyMobileTipsManager(prefs);
  }
}
