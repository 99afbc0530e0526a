package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import sf.e_2;

import zg.a_2;

/**
 * Each get() reads both providers at that moment and builds a new MoneyTipsManager. Nothing is
 * cached between calls.
 */
public final class MoneyTipsManager_Factory implements e_2<MoneyTipsManager> {
  private final a_2<Context> contextProvider;

  private final a_2<WhatsNewPrefs> prefsProvider;

  public MoneyTipsManager_Factory(a_2<Context> contextProvider,
      a_2<WhatsNewPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MoneyTipsManager_Factory create(a_2<Context> contextProvider,
      a_2<WhatsNewPrefs> prefsProvider) {
    return new MoneyTipsManager_Factory(contextProvider, prefsProvider);
  }

  public static MoneyTipsManager newInstance(Context context, WhatsNewPrefs prefs) {
    return new MoneyTipsManager(context, prefs);
  }

  @Override
  public MoneyTipsManager get() {
    return newInstance(contextProvider.get(), prefsProvider.get());
  }
}
