/*
 * Dagger factory that builds RatingsAPIRequests from a Context provider.
 */
package com.yandex.dalveto.androidapp.resources.rating;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingsAPIRequests_Factory implements Factory<RatingsAPIRequests> {
  private final Provider<Context> contextProvider;

  public RatingsAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingsAPIRequests get() {
    // Calls the provider and constructs a new instance on every get.
    return new RatingsAPIRequests(contextProvider.get());
  }

  /**
   * Static shortcut to the constructor.
   */
  public static Factory<RatingsAPIRequests> create(Provider<Context> contextProvider) {
    return new RatingsAPIRequests_Factory(contextProvider);
  }
}
