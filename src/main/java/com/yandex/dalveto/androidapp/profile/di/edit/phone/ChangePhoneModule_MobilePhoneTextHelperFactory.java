/*
 * Exposes ChangePhoneModule.mobilePhoneTextHelper as a Dagger Factory with no dependencies; each
 * get() calls the module method again, and a null return throws from checkNotNullFromProvides.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModule_MobilePhoneTextHelperFactory implements Factory<MobilePhoneTextHelper> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_MobilePhoneTextHelperFactory(ChangePhoneModule module) {
    this.module = module;
  }

  @Override
  public MobilePhoneTextHelper get() {
    return mobilePhoneTextHelper(module);
  }

  public static ChangePhoneModule_MobilePhoneTextHelperFactory create(ChangePhoneModule module) {
    return new ChangePhoneModule_MobilePhoneTextHelperFactory(module);
  }

  /**
   * Whether repeated calls yield the same helper depends on the module method or on a caching
   * wrapper around this factory, not on this code.
   */
  public static MobilePhoneTextHelper mobilePhoneTextHelper(ChangePhoneModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mobilePhoneTextHelper());
  }
}
