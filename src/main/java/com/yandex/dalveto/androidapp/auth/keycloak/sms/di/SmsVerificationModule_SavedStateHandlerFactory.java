/*
 * Supplies the SavedStateHandler from the static SmsVerificationModule.savedStateHandler. With no
 * dependencies, create hands out one shared factory, and every get() calls the module anew and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsVerificationModule_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
  @Override
  public SavedStateHandler get() {
    return savedStateHandler();
  }

  public static SmsVerificationModule_SavedStateHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandler savedStateHandler() {
    return Preconditions.checkNotNullFromProvides(SmsVerificationModule.savedStateHandler());
  }

  // Initialized on first access to InstanceHolder, which happens in create(), giving a lazy,
  // thread-safe singleton without synchronization.
  private static final class InstanceHolder {
    static final SmsVerificationModule_SavedStateHandlerFactory INSTANCE = new SmsVerificationModule_SavedStateHandlerFactory();
  }
}
