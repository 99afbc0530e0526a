/*
 * Builds PhoneValidator objects from a single MobilePhoneTextHelper provider. get() resolves the
 * provider and constructs a new validator on every call, and newInstance() does the same from a
 * helper the caller already has.
 */
package com.yandex.dalveto.androidapp.phone.domain;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidator_Factory implements Factory<PhoneValidator> {
  private final Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider;

  public PhoneValidator_Factory(Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider) {
    this.mobilePhoneTextHelperProvider = mobilePhoneTextHelperProvider;
  }

  public static PhoneValidator_Factory create(
      Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider) {
    return new PhoneValidator_Factory(mobilePhoneTextHelperProvider);
  }

  public static PhoneValidator newInstance(MobilePhoneTextHelper mobilePhoneTextHelper) {
    return new PhoneValidator(mobilePhoneTextHelper);
  }

  /**
   * The helper is fetched at call time, not when the factory is constructed.
   */
  @Override
  public PhoneValidator get() {
    return newInstance(mobilePhoneTextHelperProvider.get());
  }
}
