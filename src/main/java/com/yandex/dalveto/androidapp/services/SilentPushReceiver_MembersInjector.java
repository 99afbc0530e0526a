/*
 * Sets the feedbackNotificationsChecker field of a SilentPushReceiver from a provider.
 * injectMembers takes a fresh value from the provider on each call. The static
 * injectFeedbackNotificationsChecker assigns a supplied value directly, so callers holding an
 * instance can inject it without a provider.
 */
package com.yandex.dalveto.androidapp.services;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationsChecker;

import javax.inject.Provider;

public final class SilentPushReceiver_MembersInjector implements MembersInjector<SilentPushReceiver> {
  private final Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

  public SilentPushReceiver_MembersInjector(
      Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
    this.feedbackNotificationsCheckerProvider = feedbackNotificationsCheckerProvider;
  }

  public static MembersInjector<SilentPushReceiver> create(
      Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
    return new SilentPushReceiver_MembersInjector(feedbackNotificationsCheckerProvider);
  }

  @Override
  public void injectMembers(SilentPushReceiver instance) {
    injectFeedbackNotificationsChecker(instance, feedbackNotificationsCheckerProvider.get());
  }

  public static void injectFeedbackNotificationsChecker(SilentPushReceiver instance,
      FeedbackNotificationsChecker feedbackNotificationsChecker) {
    // Direct assignment requires the receiver's field to be non-private and in this package.
    instance.feedbackNotificationsChecker = feedbackNotificationsChecker;
  }
}
