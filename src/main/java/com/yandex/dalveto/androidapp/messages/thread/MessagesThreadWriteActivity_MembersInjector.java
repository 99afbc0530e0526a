/*
 * Dagger members injector for MessagesThreadWriteActivity: it takes a Provider of
 * MessageThreadsManager and, on injectMembers, fetches a value and writes it straight into the
 * activity's package-private field.
 */
package com.yandex.dalveto.androidapp.messages.thread;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import javax.inject.Provider;

public final class MessagesThreadWriteActivity_MembersInjector implements MembersInjector<MessagesThreadWriteActivity> {
    private final Provider<MessageThreadsManager> mMessageThreadsManagerProvider;

    public MessagesThreadWriteActivity_MembersInjector(Provider<MessageThreadsManager> mMessageThreadsManagerProvider) {
        this.mMessageThreadsManagerProvider = mMessageThreadsManagerProvider;
    }

    public static MembersInjector<MessagesThreadWriteActivity> create(Provider<MessageThreadsManager> mMessageThreadsManagerProvider) {
        return new MessagesThreadWriteActivity_MembersInjector(mMessageThreadsManagerProvider);
    }

    @Override
    public void injectMembers(MessagesThreadWriteActivity instance) {
        // A provider value is fetched on every injection; whether it is shared depends on the
        // provider, not on this class.
        injectMMessageThreadsManager(instance, mMessageThreadsManagerProvider.get());
    }

    public static void injectMMessageThreadsManager(MessagesThreadWriteActivity instance,
            MessageThreadsManager mMessageThreadsManager) {
        instance.mMessageThreadsManager = mMessageThreadsManager;
    }
}
