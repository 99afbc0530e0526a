package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get builds a new FeedbackApiRequests with the context from the provider. Nothing is cached
 * here.
 */
public final class FeedbackApiRequests_Factory implements b_2<FeedbackApiRequests> {
  private final a_2<Context> contextProvider;

  public FeedbackApiRequests_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackApiRequests get() {
    return new FeedbackApiRequests(contextProvider.get());
  }

  public static b_2<FeedbackApiRequests> create(a_2<Context> contextProvider) {
    return new FeedbackApiRequests_Factory(contextProvider);
  }

  /**
   * Construction without a provider.
   */
  public static FeedbackApiRequests newFeedbackApiRequests( Context context) {
    return new FeedbackApiRequests(context);
  }
}
