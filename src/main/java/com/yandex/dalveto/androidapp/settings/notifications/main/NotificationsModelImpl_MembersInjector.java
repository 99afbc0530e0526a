/*
 * Dagger members injector that fills the two fields of NotificationsModelImpl from providers.
 * injectMembers takes a Context and then a NotificationsApiRequests and writes each straight into
 * the package-visible field. The static injectContext and injectNotificationsApiRequests each set
 * one field and can be called on their own. Nothing here checks the values, so a provider that
 * returns null leaves the field null, and the model's readers then throw
 * UninitializedPropertyAccessException.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import javax.inject.Provider;

public final class NotificationsModelImpl_MembersInjector implements MembersInjector<NotificationsModelImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<NotificationsApiRequests> notificationsApiRequestsProvider;

    public NotificationsModelImpl_MembersInjector(Provider<Context> contextProvider, Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
        this.contextProvider = contextProvider;
        this.notificationsApiRequestsProvider = notificationsApiRequestsProvider;
    }

    public static MembersInjector<NotificationsModelImpl> create(Provider<Context> contextProvider, Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
        return new NotificationsModelImpl_MembersInjector(contextProvider, notificationsApiRequestsProvider);
    }

    public void injectMembers(NotificationsModelImpl instance) {
        // Both providers are asked again for every instance injected, so whether two models share
        // a dependency depends on how the providers are scoped.
        injectContext(instance, this.contextProvider.get());
        injectNotificationsApiRequests(instance, this.notificationsApiRequestsProvider.get());
    }

    public static void injectContext(NotificationsModelImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectNotificationsApiRequests(NotificationsModelImpl instance, NotificationsApiRequests notificationsApiRequests) {
        instance.notificationsApiRequests = notificationsApiRequests;
    }
}
