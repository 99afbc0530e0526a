/*
 * Dagger members injector that fills FeedbackModel's two fields from providers. injectMembers
 * pulls one FeedbackApiRequests and one FeedbackNotificationsChecker and assigns them.
 * FeedbackModel calls workerComponent.inject(this) and uses the checker right after, so both
 * fields must be set by then.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackModel_MembersInjector implements MembersInjector<FeedbackModel> {
  private final Provider<FeedbackApiRequests> feedbackApiRequestsProvider;

  private final Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

  public FeedbackModel_MembersInjector(
      Provider<FeedbackApiRequests> feedbackApiRequestsProvider,
      Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
    this.feedbackApiRequestsProvider = feedbackApiRequestsProvider;
    this.feedbackNotificationsCheckerProvider = feedbackNotificationsCheckerProvider;
  }

  /**
   * Each call asks both providers again, so whether the instances are new or shared depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(FeedbackModel instance) {
    injectFeedbackApiRequests(instance, feedbackApiRequestsProvider.get());
    injectFeedbackNotificationsChecker(instance, feedbackNotificationsCheckerProvider.get());
  }

  public static MembersInjector<FeedbackModel> create(
      Provider<FeedbackApiRequests> feedbackApiRequestsProvider,
      Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
    return new FeedbackModel_MembersInjector(
        feedbackApiRequestsProvider, feedbackNotificationsCheckerProvider);
  }

  /**
   * Takes an Object and casts it, so passing anything other than a FeedbackApiRequests fails with
   * a ClassCastException at runtime.
   */
  public static void injectFeedbackApiRequests(
      FeedbackModel instance, Object feedbackApiRequests) {
    instance.feedbackApiRequests = (FeedbackApiRequests) feedbackApiRequests;
  }

  public static void injectFeedbackNotificationsChecker(
      FeedbackModel instance, FeedbackNotificationsChecker feedbackNotificationsChecker) {
    instance.feedbackNotificationsChecker = feedbackNotificationsChecker;
  }
}
