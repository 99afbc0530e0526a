/*
 * Dagger factory for FeedbackApiRequests. get takes a Context from its provider on each call and
 * builds a new instance, and newFeedbackApiRequests builds one from a Context given directly.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackApiRequests_Factory implements Factory<FeedbackApiRequests> {
  private final Provider<Context> contextProvider;

  public FeedbackApiRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * There is no scoping here, so each get returns a distinct object.
   */
  @Override
  public FeedbackApiRequests get() {
    return new FeedbackApiRequests(contextProvider.get());
  }

  public static Factory<FeedbackApiRequests> create(Provider<Context> contextProvider) {
    return new FeedbackApiRequests_Factory(contextProvider);
  }

  public static FeedbackApiRequests newFeedbackApiRequests( Context context) {
    return new FeedbackApiRequests(context);
  }
}
