/*
 * Produces PushSubscriptionPrefs for Dagger. Each get call takes a Context from the injected
 * provider and passes it to the static PreferencesModule.getPushSubscriptionPrefs method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_GetPushSubscriptionPrefsFactory implements Factory<PushSubscriptionPrefs> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_GetPushSubscriptionPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushSubscriptionPrefs get() {
    // Asks the module again on every call. Whether callers share one object depends on the module
    // and on the Context provider.
    return getPushSubscriptionPrefs(contextProvider.get());
  }

  public static PreferencesModule_GetPushSubscriptionPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_GetPushSubscriptionPrefsFactory(contextProvider);
  }

  public static PushSubscriptionPrefs getPushSubscriptionPrefs(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesModule.getPushSubscriptionPrefs(context));
  }
}
