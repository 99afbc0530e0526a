/*
 * Builds PermissionsRequesterImpl objects for Dagger. The factory keeps three providers, and each
 * get() asks all of them for a value and hands the values to newInstance, which calls the
 * constructor in a fixed argument order. The static create and newInstance methods let callers
 * build the factory, or the object directly, without calling the constructors themselves.
 */
package com.yandex.dalveto.androidapp.core.permissions;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRequesterImpl_Factory implements Factory<PermissionsRequesterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> activityProvider;

  private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

  public PermissionsRequesterImpl_Factory(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<StringsProviderFactory> stringsProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
  }

  @Override
  public PermissionsRequesterImpl get() {
    // The providers are read only here, at call time, and newInstance always uses new, so every
    // get() returns a separate PermissionsRequesterImpl; any reuse has to come from whatever wraps
    // this factory.
    return newInstance(contextProvider.get(), activityProvider.get(), stringsProviderFactoryProvider.get());
  }

  public static PermissionsRequesterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<StringsProviderFactory> stringsProviderFactoryProvider) {
    return new PermissionsRequesterImpl_Factory(contextProvider, activityProvider, stringsProviderFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static PermissionsRequesterImpl newInstance(Context context, ActivityProvider activityProvider,
      StringsProviderFactory stringsProviderFactory) {
    return new PermissionsRequesterImpl(context, activityProvider, stringsProviderFactory);
  }
}
