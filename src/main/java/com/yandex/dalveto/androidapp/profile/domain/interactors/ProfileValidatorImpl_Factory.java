/*
 * Constructs ProfileValidatorImpl objects for Dagger: get() resolves the held provider and passes
 * the result to the static newInstance, which callers can also use directly.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new ProfileValidatorImpl bound to whatever DateTimeProvider the provider
 * currently returns.
 */
public final class ProfileValidatorImpl_Factory implements Factory {
  private final Provider dateTimeProvider;

  public ProfileValidatorImpl_Factory(Provider dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ProfileValidatorImpl get() {
    // The provider runs before construction. A value that is not a DateTimeProvider throws
    // ClassCastException here rather than when the factory is created.
    return newInstance((DateTimeProvider) dateTimeProvider.get());
  }

  public static ProfileValidatorImpl_Factory create(
      Provider dateTimeProvider) {
    return new ProfileValidatorImpl_Factory(dateTimeProvider);
  }

  public static ProfileValidatorImpl newInstance(DateTimeProvider dateTimeProvider) {
    return new ProfileValidatorImpl(dateTimeProvider);
  }
}
