/*
 * Dagger member injector that sets SelectCountryModel.context. injectMembers asks the Provider for
 * a Context on each call and passes it to the static injectContext, which writes the field
 * directly.
 */
package com.yandex.dalveto.androidapp.registration.select.country;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCountryModel_MembersInjector implements MembersInjector<SelectCountryModel> {
  private final Provider<Context> contextProvider;

  public SelectCountryModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SelectCountryModel> create(Provider<Context> contextProvider) {
    return new SelectCountryModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SelectCountryModel instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SelectCountryModel instance, Context context) {
    instance.context = context;
  }
}
