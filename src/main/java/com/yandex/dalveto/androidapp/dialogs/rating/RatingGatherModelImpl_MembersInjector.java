/*
 * Dagger members injector for RatingGatherModelImpl. It keeps one Provider for each of the model's
 * three injected fields, and injectMembers asks each provider for a value and writes it into the
 * instance through the static setters. create is a static factory that builds the same injector as
 * the constructor. The setters can also be called one at a time, for example to fill a single
 * field in a test.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingGatherModelImpl_MembersInjector implements MembersInjector<RatingGatherModelImpl> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for the values at that
   * moment.
   */
  private final Provider<RatingGatherPrefs> ratingGatherPrefsProvider;

  private final Provider<RatingGatherAPIRequests> ratingGatherAPIRequestsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public RatingGatherModelImpl_MembersInjector(
      Provider<RatingGatherPrefs> ratingGatherPrefsProvider,
      Provider<RatingGatherAPIRequests> ratingGatherAPIRequestsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.ratingGatherPrefsProvider = ratingGatherPrefsProvider;
    this.ratingGatherAPIRequestsProvider = ratingGatherAPIRequestsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor: prefs, API requests, then date-time.
   */
  public static MembersInjector<RatingGatherModelImpl> create(
      Provider<RatingGatherPrefs> ratingGatherPrefsProvider,
      Provider<RatingGatherAPIRequests> ratingGatherAPIRequestsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RatingGatherModelImpl_MembersInjector(ratingGatherPrefsProvider, ratingGatherAPIRequestsProvider, dateTimeProvider);
  }

  @Override
  public void injectMembers(RatingGatherModelImpl instance) {
    // Each setter writes one field on its own, so the order of these calls does not matter.
    injectRatingGatherPrefs(instance, ratingGatherPrefsProvider.get());
    injectRatingGatherAPIRequests(instance, ratingGatherAPIRequestsProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
  }

  public static void injectRatingGatherPrefs(RatingGatherModelImpl instance,
      RatingGatherPrefs ratingGatherPrefs) {
    // Writes the field directly, which only works while the field is not private.
    instance.ratingGatherPrefs = ratingGatherPrefs;
  }

  /**
   * Sets the requests object that processResults uses to submit the rating.
   */
  public static void injectRatingGatherAPIRequests(RatingGatherModelImpl instance,
      RatingGatherAPIRequests ratingGatherAPIRequests) {
    instance.ratingGatherAPIRequests = ratingGatherAPIRequests;
  }

  /**
   * Sets the clock that putCurrentTsForProject reads to store the show time.
   */
  public static void injectDateTimeProvider(RatingGatherModelImpl instance,
      DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }
}
