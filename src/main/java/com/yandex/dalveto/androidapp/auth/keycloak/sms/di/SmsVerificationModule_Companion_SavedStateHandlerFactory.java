/*
 * Supplies the SavedStateHandler from SmsVerificationModule.Companion.savedStateHandler, which
 * takes no inputs, so one shared factory instance serves every caller. Each get() asks the module
 * again and rejects a null result with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsVerificationModule_Companion_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  public static SmsVerificationModule_Companion_SavedStateHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    return Preconditions.checkNotNullFromProvides(SmsVerificationModule.Companion.savedStateHandler());
  }

  // Holder idiom: the JVM creates INSTANCE when create() first touches this class, lazily and
  // thread-safely without explicit locking.
  private static final class InstanceHolder {
    static final SmsVerificationModule_Companion_SavedStateHandlerFactory INSTANCE = new SmsVerificationModule_Companion_SavedStateHandlerFactory();
  }
}
