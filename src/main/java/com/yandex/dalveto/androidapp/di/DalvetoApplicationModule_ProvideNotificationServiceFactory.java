/*
 * Supplies a NotificationService that DalvetoApplicationModule builds from a Context and a
 * DateTimeProvider. Both dependencies are held as Providers and resolved only inside get(), the
 * Context first and then the DateTimeProvider. Because nothing is cached, each get() pulls fresh
 * values from the Providers and calls the module again.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final DalvetoApplicationModule module;

  /**
   * Held as a Provider and read only when get() runs, never at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public DalvetoApplicationModule_ProvideNotificationServiceFactory(DalvetoApplicationModule module,
      Provider<Context> contextProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module, contextProvider.get(), dateTimeProvider.get());
  }

  public static DalvetoApplicationModule_ProvideNotificationServiceFactory create(
      DalvetoApplicationModule module, Provider<Context> contextProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new DalvetoApplicationModule_ProvideNotificationServiceFactory(module, contextProvider, dateTimeProvider);
  }

  /**
   * Static entry point that skips the Providers, so a caller that already has a Context and a
   * DateTimeProvider can build the service directly through the module.
   */
  public static NotificationService provideNotificationService(DalvetoApplicationModule instance,
      Context context, DateTimeProvider dateTimeProvider) {
    NotificationService service = instance.provideNotificationService(context, dateTimeProvider);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
