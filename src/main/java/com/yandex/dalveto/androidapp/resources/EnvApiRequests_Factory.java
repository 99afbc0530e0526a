package com.yandex.dalveto.androidapp.resources;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Reads the context from the provider on every get(), so each call returns a new EnvApiRequests.
 */
public final class EnvApiRequests_Factory implements b_2<EnvApiRequests> {
  private final a_2<Context> contextProvider;

  public EnvApiRequests_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvApiRequests get() {
    return new EnvApiRequests(contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static b_2<EnvApiRequests> create(a_2<Context> contextProvider) {
    return new EnvApiRequests_Factory(contextProvider);
  }
}
