/*
 * Supplies ReferralCodeValidationApiImpl, which needs no dependencies, so one shared factory
 * object serves every caller and each get constructs a new API object.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

public final class ReferralCodeValidationApiImpl_Factory implements Factory<ReferralCodeValidationApiImpl> {
  @Override
  public ReferralCodeValidationApiImpl get() {
    return newInstance();
  }

  public static ReferralCodeValidationApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralCodeValidationApiImpl newInstance() {
    return new ReferralCodeValidationApiImpl();
  }

  /**
   * Holder-class idiom: the JVM initialises INSTANCE lazily and thread-safely the first time
   * create touches this class.
   */
  private static final class InstanceHolder {
    private static final ReferralCodeValidationApiImpl_Factory INSTANCE = new ReferralCodeValidationApiImpl_Factory();
  }
}
