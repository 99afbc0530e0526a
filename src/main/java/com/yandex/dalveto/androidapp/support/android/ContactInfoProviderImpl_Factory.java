/*
 * Dagger factory for ContactInfoProviderImpl: get() takes a StringsProvider from the injected
 * provider and hands it to newInstance, which calls the constructor, so each get() returns a new
 * object. create only wraps the provider in a factory.
 */
package com.yandex.dalveto.androidapp.support.android;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoProviderImpl_Factory implements Factory<ContactInfoProviderImpl> {
  private final Provider<StringsProvider> stringsProvider;

  public ContactInfoProviderImpl_Factory(Provider<StringsProvider> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContactInfoProviderImpl get() {
    return newInstance(stringsProvider.get());
  }

  public static ContactInfoProviderImpl_Factory create(
      Provider<StringsProvider> stringsProvider) {
    return new ContactInfoProviderImpl_Factory(stringsProvider);
  }

  public static ContactInfoProviderImpl newInstance(StringsProvider stringsProvider) {
    return new ContactInfoProviderImpl(stringsProvider);
  }
}
