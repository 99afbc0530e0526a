/*
 * Supplies ValuesLocalizatorImpl to Dagger. get() takes a LocaleProvider from the held Provider
 * and passes it to the constructor, so each call builds a new localizer. create only wraps the
 * provider, while newInstance builds directly from a LocaleProvider that was already obtained.
 */
package com.yandex.dalveto.androidapp.localization;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValuesLocalizatorImpl_Factory implements Factory<ValuesLocalizatorImpl> {
  private final Provider<LocaleProvider> localeProvider;

  public ValuesLocalizatorImpl_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public ValuesLocalizatorImpl get() {
    return newInstance(localeProvider.get());
  }

  public static ValuesLocalizatorImpl_Factory create(Provider<LocaleProvider> localeProvider) {
    return new ValuesLocalizatorImpl_Factory(localeProvider);
  }

  public static ValuesLocalizatorImpl newInstance(LocaleProvider localeProvider) {
    return new ValuesLocalizatorImpl(localeProvider);
  }
}
