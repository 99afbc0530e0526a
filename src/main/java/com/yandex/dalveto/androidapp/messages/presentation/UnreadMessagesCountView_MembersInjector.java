/*
 * Fills the unreadMessagesBadgeCountUpdatesUseCase field of an UnreadMessagesCountView from a
 * provider. create() builds the injector. injectMembers reads the provider once per call and
 * passes the value to the static setter.
 */
package com.yandex.dalveto.androidapp.messages.presentation;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreadMessagesCountView_MembersInjector implements MembersInjector<UnreadMessagesCountView> {
  private final Provider<UnreadMessagesBadgeCountUpdatesUseCase> unreadMessagesBadgeCountUpdatesUseCaseProvider;

  public UnreadMessagesCountView_MembersInjector(
      Provider<UnreadMessagesBadgeCountUpdatesUseCase> unreadMessagesBadgeCountUpdatesUseCaseProvider) {
    this.unreadMessagesBadgeCountUpdatesUseCaseProvider = unreadMessagesBadgeCountUpdatesUseCaseProvider;
  }

  public static MembersInjector<UnreadMessagesCountView> create(
      Provider<UnreadMessagesBadgeCountUpdatesUseCase> unreadMessagesBadgeCountUpdatesUseCaseProvider) {
    return new UnreadMessagesCountView_MembersInjector(unreadMessagesBadgeCountUpdatesUseCaseProvider);
  }

  @Override
  public void injectMembers(UnreadMessagesCountView instance) {
    injectUnreadMessagesBadgeCountUpdatesUseCase(instance, unreadMessagesBadgeCountUpdatesUseCaseProvider.get());
  }

  public static void injectUnreadMessagesBadgeCountUpdatesUseCase(UnreadMessagesCountView instance,
      UnreadMessagesBadgeCountUpdatesUseCase unreadMessagesBadgeCountUpdatesUseCase) {
    // Writes the package-private field directly. This must run before the view is attached,
    // because onAttachedToWindow subscribes through this field.
    instance.unreadMessagesBadgeCountUpdatesUseCase = unreadMessagesBadgeCountUpdatesUseCase;
  }
}
