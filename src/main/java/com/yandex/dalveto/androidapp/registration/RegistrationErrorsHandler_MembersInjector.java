package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import b.a_2;

/**
 * Fills RegistrationErrorsHandler.context by writing the field directly, so that field must stay
 * non-private.
 */
public final class RegistrationErrorsHandler_MembersInjector implements a_2<RegistrationErrorsHandler> {
  private final javax.a.a_2<Context> contextProvider;

  public RegistrationErrorsHandler_MembersInjector(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static a_2<RegistrationErrorsHandler> create(javax.a.a_2<Context> contextProvider) {
    return new RegistrationErrorsHandler_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RegistrationErrorsHandler instance) {
    // The provider is queried once for each injected instance.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(RegistrationErrorsHandler instance, Context context) {
    instance.context = context;
  }
}
