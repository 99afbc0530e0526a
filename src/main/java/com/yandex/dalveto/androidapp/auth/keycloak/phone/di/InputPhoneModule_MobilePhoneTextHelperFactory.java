/*
 * Supplies a MobilePhoneTextHelper from InputPhoneModule.mobilePhoneTextHelper, which needs no
 * inputs, so create() always hands back one shared factory object while get() still asks the
 * module on each call.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputPhoneModule_MobilePhoneTextHelperFactory implements Factory<MobilePhoneTextHelper> {
  public static InputPhoneModule_MobilePhoneTextHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobilePhoneTextHelper mobilePhoneTextHelper() {
    return Preconditions.checkNotNullFromProvides(InputPhoneModule.mobilePhoneTextHelper());
  }

  @Override
  public MobilePhoneTextHelper get() {
    return mobilePhoneTextHelper();
  }

  /**
   * The holder class delays building the shared factory until create() first runs, and the JVM's
   * class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final InputPhoneModule_MobilePhoneTextHelperFactory INSTANCE = new InputPhoneModule_MobilePhoneTextHelperFactory();
  }
}
