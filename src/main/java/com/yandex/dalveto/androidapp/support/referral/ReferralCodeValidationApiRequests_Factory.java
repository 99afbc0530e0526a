/*
 * Dagger factory for ReferralCodeValidationApiRequests. One shared factory instance serves every
 * caller, and its get builds a new request object on each call because the class has no
 * dependencies to supply.
 */
package com.yandex.dalveto.androidapp.support.referral;

import dagger.internal.Factory;

public final class ReferralCodeValidationApiRequests_Factory implements Factory<ReferralCodeValidationApiRequests> {

  private static final ReferralCodeValidationApiRequests_Factory INSTANCE = new ReferralCodeValidationApiRequests_Factory();

  public static Factory<ReferralCodeValidationApiRequests> create() {
    return INSTANCE;
  }

  @Override
  public ReferralCodeValidationApiRequests get() {
    return new ReferralCodeValidationApiRequests();
  }
}
