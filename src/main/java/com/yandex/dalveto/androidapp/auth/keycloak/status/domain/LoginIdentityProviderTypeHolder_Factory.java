/*
 * Creates LoginIdentityProviderTypeHolder through its no-argument constructor. The factory itself
 * is a single lazily created object, but each get() returns a new holder.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain;

import dagger.internal.Factory;

public final class LoginIdentityProviderTypeHolder_Factory implements Factory<LoginIdentityProviderTypeHolder> {
  @Override
  public LoginIdentityProviderTypeHolder get() {
    return newInstance();
  }

  public static LoginIdentityProviderTypeHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginIdentityProviderTypeHolder newInstance() {
    return new LoginIdentityProviderTypeHolder();
  }

  /**
   * INSTANCE is created on the first create() call only, and the JVM runs the initializer once.
   */
  private static final class InstanceHolder {
    private static final LoginIdentityProviderTypeHolder_Factory INSTANCE = new LoginIdentityProviderTypeHolder_Factory();
  }
}
