package com.yandex.dalveto.androidapp.messages.thread;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;

/**
 * Writes the field directly, which is why mMessageThreadsManager in the activity is
 * package-private rather than private.
 */
public final class MessagesThreadWriteActivity_MembersInjector implements a_2<MessagesThreadWriteActivity> {
    private final javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider;

    public MessagesThreadWriteActivity_MembersInjector(javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider) {
        this.mMessageThreadsManagerProvider = mMessageThreadsManagerProvider;
    }

    public static a_2<MessagesThreadWriteActivity> create(javax.a.a_2<MessageThreadsManager> mMessageThreadsManagerProvider) {
        return new MessagesThreadWriteActivity_MembersInjector(mMessageThreadsManagerProvider);
    }

    @Override
    public void injectMembers(MessagesThreadWriteActivity instance) {
        // The value is taken from mMessageThreadsManagerProvider at each injection, not at
        // construction.
        injectMMessageThreadsManager(instance, mMessageThreadsManagerProvider.get());
    }

    public static void injectMMessageThreadsManager(MessagesThreadWriteActivity instance,
            MessageThreadsManager mMessageThreadsManager) {
        instance.mMessageThreadsManager = mMessageThreadsManager;
    }
}
