/*
 * Builds PushInteractorImpl objects from five dependency providers, serving as a Factory in a
 * Dagger object graph. The constructor and create() only store the providers, and nothing is
 * resolved until get() runs. Each get() call asks every provider for a value in turn and passes
 * the five results to newInstance(), which calls the PushInteractorImpl constructor, so each call
 * yields a new interactor. Callers that already hold the dependencies can call newInstance()
 * directly.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.interactors;

import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushInteractorImpl_Factory implements Factory<PushInteractorImpl> {
    /**
     * Providers are held rather than values, so each dependency is fetched only when get() runs,
     * not when the factory is built.
     */
    private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

    private final Provider<BadgeNotificationManager> badgeNotificationManagerProvider;

    private final Provider<MessageThreadsInteractor> messagesInteractorProvider;

    private final Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider;

    private final Provider<BroadcastManager> broadcastManagerProvider;

    public PushInteractorImpl_Factory(Provider<ApplicationStateWatcher> applicationStateWatcherProvider, Provider<BadgeNotificationManager> badgeNotificationManagerProvider, Provider<MessageThreadsInteractor> messagesInteractorProvider, Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider, Provider<BroadcastManager> broadcastManagerProvider) {
        this.applicationStateWatcherProvider = applicationStateWatcherProvider;
        this.badgeNotificationManagerProvider = badgeNotificationManagerProvider;
        this.messagesInteractorProvider = messagesInteractorProvider;
        this.assignmentsRepositoryProvider = assignmentsRepositoryProvider;
        this.broadcastManagerProvider = broadcastManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor; the providers are passed through by
     * position, so the parameter order matches the constructor's.
     */
    public static PushInteractorImpl_Factory create(
            Provider<ApplicationStateWatcher> applicationStateWatcherProvider,
            Provider<BadgeNotificationManager> badgeNotificationManagerProvider,
            Provider<MessageThreadsInteractor> messagesInteractorProvider,
            Provider<AssignmentExecutionRepository> assignmentsRepositoryProvider,
            Provider<BroadcastManager> broadcastManagerProvider) {
        return new PushInteractorImpl_Factory(applicationStateWatcherProvider, badgeNotificationManagerProvider, messagesInteractorProvider, assignmentsRepositoryProvider, broadcastManagerProvider);
    }

    /**
     * Arguments go to the PushInteractorImpl constructor by position, so this parameter order has
     * to follow that constructor's order.
     */
    public static PushInteractorImpl newInstance(ApplicationStateWatcher applicationStateWatcher,
                                                 BadgeNotificationManager badgeNotificationManager,
                                                 MessageThreadsInteractor messagesInteractor,
                                                 AssignmentExecutionRepository assignmentsRepository,
                                                 BroadcastManager broadcastManager) {
        return new PushInteractorImpl(applicationStateWatcher, badgeNotificationManager, messagesInteractor, assignmentsRepository, broadcastManager);
    }

    /**
     * Returns a new PushInteractorImpl on every call; whether the dependencies inside it are
     * shared between calls depends on what each provider returns.
     */
    @Override
    public PushInteractorImpl get() {
        return newInstance(applicationStateWatcherProvider.get(), badgeNotificationManagerProvider.get(), messagesInteractorProvider.get(), assignmentsRepositoryProvider.get(), broadcastManagerProvider.get());
    }
}
