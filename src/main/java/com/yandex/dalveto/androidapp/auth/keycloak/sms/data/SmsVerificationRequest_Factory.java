/*
 * Builds a new SmsVerificationRequest on every get() through its no-argument constructor. Since
 * there are no inputs, create() returns one shared factory kept in a lazily initialized holder
 * class.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data;

import dagger.internal.Factory;

public final class SmsVerificationRequest_Factory implements Factory<SmsVerificationRequest> {
  @Override
  public SmsVerificationRequest get() {
    return newInstance();
  }

  public static SmsVerificationRequest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsVerificationRequest newInstance() {
    return new SmsVerificationRequest();
  }

  private static final class InstanceHolder {
    private static final SmsVerificationRequest_Factory INSTANCE = new SmsVerificationRequest_Factory();
  }
}
