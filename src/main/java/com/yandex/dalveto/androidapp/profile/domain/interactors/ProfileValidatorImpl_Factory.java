package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

/**
 * Each get() yields a new ProfileValidatorImpl bound to whatever DateTimeProvider the provider
 * currently returns.
 */
public final class ProfileValidatorImpl_Factory implements e_2 {
  private final a_2 dateTimeProvider;

  public ProfileValidatorImpl_Factory(a_2 dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ProfileValidatorImpl get() {
    return newInstance((DateTimeProvider) dateTimeProvider.get());
  }

  public static ProfileValidatorImpl_Factory create(
      a_2 dateTimeProvider) {
    return new ProfileValidatorImpl_Factory(dateTimeProvider);
  }

  public static ProfileValidatorImpl newInstance(DateTimeProvider dateTimeProvider) {
    return new ProfileValidatorImpl(dateTimeProvider);
  }
}
