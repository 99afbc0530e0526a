/*
 * Builds a RefreshSmsLoader around a RefreshSmsApi from the stored provider, creating a new loader
 * on every get(). In the SMS component that provider is the RefreshSmsApi factory itself, so each
 * loader also receives a newly built API.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSmsLoader_Factory implements Factory<RefreshSmsLoader> {
  private final Provider<RefreshSmsApi> refreshSmsApiProvider;

  public RefreshSmsLoader_Factory(Provider<RefreshSmsApi> refreshSmsApiProvider) {
    this.refreshSmsApiProvider = refreshSmsApiProvider;
  }

  public static RefreshSmsLoader_Factory create(Provider<RefreshSmsApi> refreshSmsApiProvider) {
    return new RefreshSmsLoader_Factory(refreshSmsApiProvider);
  }

  public static RefreshSmsLoader newInstance(RefreshSmsApi refreshSmsApi) {
    return new RefreshSmsLoader(refreshSmsApi);
  }

  @Override
  public RefreshSmsLoader get() {
    return newInstance(refreshSmsApiProvider.get());
  }
}
