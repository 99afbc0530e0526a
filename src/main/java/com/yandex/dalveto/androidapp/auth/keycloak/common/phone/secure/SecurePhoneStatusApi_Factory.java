/*
 * Hands out SecurePhoneStatusApi objects through one shared, dependency-free factory; get and
 * newInstance each construct a new instance.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure;

import dagger.internal.Factory;

public final class SecurePhoneStatusApi_Factory implements Factory<SecurePhoneStatusApi> {
  @Override
  public SecurePhoneStatusApi get() {
    return newInstance();
  }

  public static SecurePhoneStatusApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecurePhoneStatusApi newInstance() {
    return new SecurePhoneStatusApi();
  }

  /**
   * Created lazily on the first create call, and class initialization guarantees only one factory
   * object exists.
   */
  private static final class InstanceHolder {
    private static final SecurePhoneStatusApi_Factory INSTANCE = new SecurePhoneStatusApi_Factory();
  }
}
