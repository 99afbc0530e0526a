/*
 * Dagger members injector for BackgroundSubmitScheduleWork's package-private serviceManager field.
 * injectMembers takes one ServiceManager from the provider and hands it to the static
 * injectServiceManager, which only assigns the field.
 */
package com.yandex.dalveto.androidapp.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundSubmitScheduleWork_MembersInjector implements MembersInjector<BackgroundSubmitScheduleWork> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BackgroundSubmitScheduleWork_MembersInjector(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<BackgroundSubmitScheduleWork> create(Provider<ServiceManager> serviceManagerProvider) {
    return new BackgroundSubmitScheduleWork_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundSubmitScheduleWork instance) {
    // The provider is read on every call, so each injected worker gets whatever instance the
    // provider yields at that moment, whether shared or new.
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(BackgroundSubmitScheduleWork instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
