package com.yandex.dalveto.androidapp.support.referral;

import b.a.b_2;

public final class ReferralCodeValidationApiRequests_Factory implements b_2<ReferralCodeValidationApiRequests> {

  private static final ReferralCodeValidationApiRequests_Factory INSTANCE = new ReferralCodeValidationApiRequests_Factory();

  public static b_2<ReferralCodeValidationApiRequests> create() {
    return INSTANCE;
  }

  @Override
  public ReferralCodeValidationApiRequests get() {
    // Each get() returns a new instance. Only the factory is shared.
    return new ReferralCodeValidationApiRequests();
  }
}
