/*
 * Supplies SmsDataParser objects through one shared factory, since the parser takes no
 * dependencies; get and newInstance each construct a new parser.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone;

import dagger.internal.Factory;

public final class SmsDataParser_Factory implements Factory<SmsDataParser> {
  @Override
  public SmsDataParser get() {
    return newInstance();
  }

  public static SmsDataParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsDataParser newInstance() {
    return new SmsDataParser();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, and JVM class
   * initialization makes that lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final SmsDataParser_Factory INSTANCE = new SmsDataParser_Factory();
  }
}
