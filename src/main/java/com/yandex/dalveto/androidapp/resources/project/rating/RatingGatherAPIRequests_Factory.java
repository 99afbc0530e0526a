/*
 * Dagger factory that makes a new RatingGatherAPIRequests on each get(). create() returns one
 * shared factory held in a lazily initialized nested class.
 */
package com.yandex.dalveto.androidapp.resources.project.rating;

import dagger.internal.Factory;

public final class RatingGatherAPIRequests_Factory implements Factory {
  @Override
  public RatingGatherAPIRequests get() {
    return newInstance();
  }

  public static RatingGatherAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingGatherAPIRequests newInstance() {
    return new RatingGatherAPIRequests();
  }

  private static final class InstanceHolder {
    private static final RatingGatherAPIRequests_Factory INSTANCE = new RatingGatherAPIRequests_Factory();
  }
}
