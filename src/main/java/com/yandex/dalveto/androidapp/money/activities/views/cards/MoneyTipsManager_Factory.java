/*
 * Builds MoneyTipsManager instances for dependency injection, using a context provider and a
 * preferences provider.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyTipsManager_Factory implements Factory<MoneyTipsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WhatsNewPrefs> prefsProvider;

  public MoneyTipsManager_Factory(Provider<Context> contextProvider,
      Provider<WhatsNewPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MoneyTipsManager_Factory create(Provider<Context> contextProvider,
      Provider<WhatsNewPrefs> prefsProvider) {
    return new MoneyTipsManager_Factory(contextProvider, prefsProvider);
  }

  /**
   * Constructs a manager directly from ready values, without going through the providers.
   */
  public static MoneyTipsManager newInstance(Context context, WhatsNewPrefs prefs) {
    return new MoneyTipsManager(context, prefs);
  }

  @Override
  public MoneyTipsManager get() {
    // Each call reads both providers again and constructs a new manager, so no instance is cached
    // here.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }
}
