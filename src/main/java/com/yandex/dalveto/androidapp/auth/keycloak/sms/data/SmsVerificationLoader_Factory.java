/*
 * Builds an SmsVerificationLoader around an SmsVerificationRequest read from the stored provider,
 * making a new loader on each get().
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsVerificationLoader_Factory implements Factory<SmsVerificationLoader> {
  private final Provider<SmsVerificationRequest> smsVerificationRequestProvider;

  public SmsVerificationLoader_Factory(
      Provider<SmsVerificationRequest> smsVerificationRequestProvider) {
    this.smsVerificationRequestProvider = smsVerificationRequestProvider;
  }

  public static SmsVerificationLoader_Factory create(
      Provider<SmsVerificationRequest> smsVerificationRequestProvider) {
    return new SmsVerificationLoader_Factory(smsVerificationRequestProvider);
  }

  public static SmsVerificationLoader newInstance(SmsVerificationRequest smsVerificationRequest) {
    return new SmsVerificationLoader(smsVerificationRequest);
  }

  @Override
  public SmsVerificationLoader get() {
    // In the SMS component this provider is SmsVerificationRequest_Factory, so every loader built
    // here gets its own new request object rather than a shared one.
    return newInstance(smsVerificationRequestProvider.get());
  }
}
