package com.yandex.dalveto.androidapp.registration.select.country;

import android.content.Context;

import b.a_2;

public final class SelectCountryModel_MembersInjector implements a_2<SelectCountryModel> {
  private final javax.a.a_2<Context> contextProvider;

  public SelectCountryModel_MembersInjector(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static a_2<SelectCountryModel> create(javax.a.a_2<Context> contextProvider) {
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
