/*
 * Provides DalvetoContactInfoProvider to dependency injection. get resolves a StringsProvider from
 * the stored provider and passes it to newInstance, which calls the constructor. create only
 * captures the provider, so nothing is requested until get runs, and each get call builds a new
 * instance.
 */
package com.yandex.dalveto.androidapp.support.android;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DalvetoContactInfoProvider_Factory implements Factory<DalvetoContactInfoProvider> {
  private final Provider<StringsProvider> stringsProvider;

  public DalvetoContactInfoProvider_Factory(Provider<StringsProvider> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DalvetoContactInfoProvider get() {
    return newInstance(stringsProvider.get());
  }

  public static DalvetoContactInfoProvider_Factory create(
      Provider<StringsProvider> stringsProvider) {
    return new DalvetoContactInfoProvider_Factory(stringsProvider);
  }

  public static DalvetoContactInfoProvider newInstance(StringsProvider stringsProvider) {
    return new DalvetoContactInfoProvider(stringsProvider);
  }
}
