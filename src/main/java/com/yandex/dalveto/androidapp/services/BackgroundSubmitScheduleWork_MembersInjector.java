package com.yandex.dalveto.androidapp.services;

import i.b;

import k.a.a;

/**
 * Writes straight into the package-private serviceManager field of BackgroundSubmitScheduleWork,
 * so that field must not become private.
 */
public final class BackgroundSubmitScheduleWork_MembersInjector implements b<BackgroundSubmitScheduleWork> {
  private final a<ServiceManager> serviceManagerProvider;

  public BackgroundSubmitScheduleWork_MembersInjector(a<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static b<BackgroundSubmitScheduleWork> create(a<ServiceManager> serviceManagerProvider) {
    return new BackgroundSubmitScheduleWork_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundSubmitScheduleWork instance) {
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  /**
   * Overwrites any earlier value without checks. A null argument is stored as is.
   */
  public static void injectServiceManager(BackgroundSubmitScheduleWork instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
