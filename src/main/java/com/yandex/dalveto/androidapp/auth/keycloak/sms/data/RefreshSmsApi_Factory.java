/*
 * Builds a RefreshSmsApi by calling its constructor with an SmsDataParser taken from the stored
 * provider. get() reads the provider and builds a new API object each time.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSmsApi_Factory implements Factory<RefreshSmsApi> {
  private final Provider<SmsDataParser> smsDataParserProvider;

  public RefreshSmsApi_Factory(Provider<SmsDataParser> smsDataParserProvider) {
    this.smsDataParserProvider = smsDataParserProvider;
  }

  public static RefreshSmsApi_Factory create(Provider<SmsDataParser> smsDataParserProvider) {
    return new RefreshSmsApi_Factory(smsDataParserProvider);
  }

  /**
   * No null check is needed here, unlike the module-backed factories, because a constructor call
   * never yields null.
   */
  public static RefreshSmsApi newInstance(SmsDataParser smsDataParser) {
    return new RefreshSmsApi(smsDataParser);
  }

  @Override
  public RefreshSmsApi get() {
    return newInstance(smsDataParserProvider.get());
  }
}
