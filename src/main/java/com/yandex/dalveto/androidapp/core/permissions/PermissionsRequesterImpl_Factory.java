package com.yandex.dalveto.androidapp.core.permissions;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;

import factory.Factory;

import provider.Provider2;

/**
 * Builds a PermissionsRequesterImpl from three providers. Each get() asks every provider again and
 * constructs a new requester.
 */
public final class PermissionsRequesterImpl_Factory implements Factory<PermissionsRequesterImpl> {
  private final Provider2<Context> contextProvider;

  private final Provider2<ActivityProvider> activityProvider;

  private final Provider2<StringsProviderFactory> stringsProviderFactoryProvider;

  public PermissionsRequesterImpl_Factory(Provider2<Context> contextProvider,
      Provider2<ActivityProvider> activityProvider,
      Provider2<StringsProviderFactory> stringsProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
  }

  @Override
  public PermissionsRequesterImpl get() {
    // Providers are read in constructor parameter order: context, then activity provider, then
    // strings provider factory.
    return newInstance(contextProvider.get(), activityProvider.get(), stringsProviderFactoryProvider.get());
  }

  public static PermissionsRequesterImpl_Factory create(Provider2<Context> contextProvider,
      Provider2<ActivityProvider> activityProvider,
      Provider2<StringsProviderFactory> stringsProviderFactoryProvider) {
    return new PermissionsRequesterImpl_Factory(contextProvider, activityProvider, stringsProviderFactoryProvider);
  }

  /**
   * Builds directly from ready values without any provider, for callers that already hold the
   * dependencies.
   */
  public static PermissionsRequesterImpl newInstance(Context context, ActivityProvider activityProvider,
      StringsProviderFactory stringsProviderFactory) {
    return new PermissionsRequesterImpl(context, activityProvider, stringsProviderFactory);
  }
}
