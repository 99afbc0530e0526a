/*
 * Injects MessageThreadsManager into MessagesThreadActivity, getting the value from the provider
 * on each injectMembers call. create and the constructor only store the provider.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import javax.inject.Provider;

public final class MessagesThreadActivity_MembersInjector implements MembersInjector<MessagesThreadActivity> {
  private final Provider<MessageThreadsManager> mMessageThreadsManagerProvider;

  public MessagesThreadActivity_MembersInjector(Provider<MessageThreadsManager> mMessageThreadsManagerProvider) {  
    this.mMessageThreadsManagerProvider = mMessageThreadsManagerProvider;
  }

  public static MembersInjector<MessagesThreadActivity> create(Provider<MessageThreadsManager> mMessageThreadsManagerProvider) {  
      return new MessagesThreadActivity_MembersInjector(mMessageThreadsManagerProvider);
  }

  @Override
  public void injectMembers(MessagesThreadActivity instance) {  
    injectMMessageThreadsManager(instance, mMessageThreadsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field must stay non-private and both classes
   * must stay in the same package.
   */
  public static void injectMMessageThreadsManager(MessagesThreadActivity instance, MessageThreadsManager mMessageThreadsManager) {  
    instance.mMessageThreadsManager = mMessageThreadsManager;
  }
}
