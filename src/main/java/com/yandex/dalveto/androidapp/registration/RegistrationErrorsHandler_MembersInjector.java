/*
 * Sets RegistrationErrorsHandler's package-private context field. injectMembers asks the Provider
 * for a Context on each call and passes it to injectContext, which assigns it directly; create is
 * a static factory for the injector.
 */
package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationErrorsHandler_MembersInjector implements MembersInjector<RegistrationErrorsHandler> {
  private final Provider<Context> contextProvider;

  public RegistrationErrorsHandler_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RegistrationErrorsHandler> create(Provider<Context> contextProvider) {
    return new RegistrationErrorsHandler_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RegistrationErrorsHandler instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(RegistrationErrorsHandler instance, Context context) {
    instance.context = context;
  }
}
