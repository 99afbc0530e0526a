/*
 * Builds NotificationsStatusTrackingInteractorImpl objects from three dependency providers:
 * tracking history preferences, a date-time source and a notification manager. The providers are
 * stored at construction and only queried in get(), which passes their current values to
 * newInstance(). A new interactor is therefore constructed on every call.
 */
package com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors;

import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences;
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsStatusTrackingInteractorImpl_Factory implements Factory<NotificationsStatusTrackingInteractorImpl> {
    private final Provider<TrackingHistoryPreferences> preferencesProvider;

    private final Provider<DateTimeProvider> dateTimeProvider;

    private final Provider<DalvetoNotificationManger> notificationManagerProvider;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public NotificationsStatusTrackingInteractorImpl_Factory(
            Provider<TrackingHistoryPreferences> preferencesProvider,
            Provider<DateTimeProvider> dateTimeProvider,
            Provider<DalvetoNotificationManger> notificationManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static NotificationsStatusTrackingInteractorImpl_Factory create(
            Provider<TrackingHistoryPreferences> preferencesProvider,
            Provider<DateTimeProvider> dateTimeProvider,
            Provider<DalvetoNotificationManger> notificationManagerProvider) {
        return new NotificationsStatusTrackingInteractorImpl_Factory(preferencesProvider, dateTimeProvider, notificationManagerProvider);
    }

    /**
     * Lets callers build the interactor from dependencies they already hold, without going through
     * the providers.
     */
    public static NotificationsStatusTrackingInteractorImpl newInstance(
            TrackingHistoryPreferences preferences, DateTimeProvider dateTimeProvider, DalvetoNotificationManger notificationManager) {
        return new NotificationsStatusTrackingInteractorImpl(preferences, dateTimeProvider, notificationManager);
    }

    /**
     * Resolves all three providers in parameter order and returns a new interactor on each call.
     */
    @Override
    public NotificationsStatusTrackingInteractorImpl get() {
        return newInstance(preferencesProvider.get(), dateTimeProvider.get(), notificationManagerProvider.get());
    }
}
