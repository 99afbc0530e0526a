/*
 * Supplies MessageDraftRepositoryImpl instances for dependency injection, each built around the
 * MessageDraftPreferences value that the stored provider returns when get is called.
 */
package com.yandex.dalveto.androidapp.messages.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDraftRepositoryImpl_Factory implements Factory<MessageDraftRepositoryImpl> {
    private final Provider<MessageDraftPreferences> preferencesProvider;

    public MessageDraftRepositoryImpl_Factory(Provider<MessageDraftPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MessageDraftRepositoryImpl_Factory create(Provider<MessageDraftPreferences> preferencesProvider) {
        return new MessageDraftRepositoryImpl_Factory(preferencesProvider);
    }

    /**
     * Builds the repository straight from a preferences object, skipping the provider; get goes
     * through here, so both paths create it the same way.
     */
    public static MessageDraftRepositoryImpl newInstance(MessageDraftPreferences messageDraftPreferences) {
        return new MessageDraftRepositoryImpl(messageDraftPreferences);
    }

    @Override
    public MessageDraftRepositoryImpl get() {
        return newInstance(this.preferencesProvider.get());
    }
}
