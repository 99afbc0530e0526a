package com.yandex.dalveto.androidapp.settings.notifications.transport;

import c.e.b.h;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import io.b.aa;

import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over NotificationsApiRequests. The field is filled by injection in the constructor.
 */
public final class NotificationTransportsModelImpl implements NotificationTransportsModel {

    /**
     * Not final and not private, so the members injector in this package can assign it.
     */
    protected NotificationsApiRequests notificationsApiRequests;

    protected final NotificationsApiRequests getNotificationsApiRequests() {
        NotificationsApiRequests notificationsApiRequests = this.notificationsApiRequests;
        if (notificationsApiRequests == null) {
            h.b("notificationsApiRequests");
        }

        return notificationsApiRequests;
    }

    protected final void setNotificationsApiRequests(NotificationsApiRequests notificationsApiRequests) {
        h.b(notificationsApiRequests, "<set-?>");
        this.notificationsApiRequests = notificationsApiRequests;
    }


    public NotificationTransportsModelImpl(WorkerComponent injector) {
        h.b(injector, "injector");
        // Must run before any update; otherwise notificationsApiRequests stays null.
        injector.inject(this);
    }

    public aa<List<NotificationTransport>> updateRemote(String notification, Map<String, Boolean> transportStates) {
        h.b(notification, "notification");
        h.b(transportStates, "transportStates");
        NotificationsApiRequests notificationsApiRequests = this.notificationsApiRequests;
        if (notificationsApiRequests == null) {
            h.b("notificationsApiRequests");
        }

        // The map is passed through as given, with String keys and Boolean values.
        return notificationsApiRequests.update(notification, transportStates);
    }

}
