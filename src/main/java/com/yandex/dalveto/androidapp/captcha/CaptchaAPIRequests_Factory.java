/*
 * Supplies CaptchaAPIRequests to Dagger through one lazily created factory singleton in
 * InstanceHolder; each get still builds a new CaptchaAPIRequests, which needs no dependencies.
 */
package com.yandex.dalveto.androidapp.captcha;

import dagger.internal.Factory;

public final class CaptchaAPIRequests_Factory implements Factory<CaptchaAPIRequests> {
  public static CaptchaAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaptchaAPIRequests newInstance() {
    return new CaptchaAPIRequests();
  }

  @Override
  public CaptchaAPIRequests get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final CaptchaAPIRequests_Factory INSTANCE = new CaptchaAPIRequests_Factory();
  }
}
