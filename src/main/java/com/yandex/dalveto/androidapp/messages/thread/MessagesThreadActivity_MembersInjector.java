package com.yandex.dalveto.androidapp.messages.thread;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;

/**
 * Sets MessagesThreadActivity.mMessageThreadsManager directly. That field must stay non-private
 * and in this package for the assignment to compile.
 */
public final class MessagesThreadActivity_MembersInjector implements a_2<MessagesThreadActivity> {
  private final javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider;

  public MessagesThreadActivity_MembersInjector(javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider) {  
    this.mMessageThreadsManagerProvider = mMessageThreadsManagerProvider;
  }

  public static a_2<MessagesThreadActivity> create(javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider) {  
      return new MessagesThreadActivity_MembersInjector(mMessageThreadsManagerProvider);
  }

  @Override
  public void injectMembers(MessagesThreadActivity instance) {  
    // The provider is asked for a manager once for each activity it injects.
    injectMMessageThreadsManager(instance, mMessageThreadsManagerProvider.get());
  }

  public static void injectMMessageThreadsManager(MessagesThreadActivity instance, MessageThreadsManager mMessageThreadsManager) {  
    instance.mMessageThreadsManager = mMessageThreadsManager;
  }
}
