package com.yandex.dalveto.androidapp.resources.rating;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

public final class RatingsAPIRequests_Factory implements b_2<RatingsAPIRequests> {
  private final a_2<Context> contextProvider;

  public RatingsAPIRequests_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingsAPIRequests get() {
    return new RatingsAPIRequests(contextProvider.get());
  }

  public static b_2<RatingsAPIRequests> create(a_2<Context> contextProvider) {
    return new RatingsAPIRequests_Factory(contextProvider);
  }
}
