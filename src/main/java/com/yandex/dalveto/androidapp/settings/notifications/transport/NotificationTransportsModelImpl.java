/*
 * Model that forwards a transport update straight to the notifications API requests object, which
 * the worker component injects during construction.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public final class NotificationTransportsModelImpl implements NotificationTransportsModel {

    /**
     * The field is protected and non-final so the members injector in this package can assign it
     * directly.
     */
    protected NotificationsApiRequests notificationsApiRequests;

    protected final NotificationsApiRequests getNotificationsApiRequests() {
        NotificationsApiRequests notificationsApiRequests = this.notificationsApiRequests;
        if (notificationsApiRequests == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsApiRequests");
        }

        return notificationsApiRequests;
    }

    protected final void setNotificationsApiRequests(NotificationsApiRequests notificationsApiRequests) {
        Intrinsics.checkParameterIsNotNull(notificationsApiRequests, "<set-?>");
        this.notificationsApiRequests = notificationsApiRequests;
    }


    public NotificationTransportsModelImpl(WorkerComponent injector) {
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        // Injection must happen here in the constructor. Every method reads the field and throws
        // an uninitialized-property error if injection did not fill it.
        injector.inject(this);
    }

    public Single<List<NotificationTransport>> updateRemote(String notification, Map<String, Boolean> transportStates) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(transportStates, "transportStates");
        NotificationsApiRequests notificationsApiRequests = this.notificationsApiRequests;
        if (notificationsApiRequests == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsApiRequests");
        }

        // No mapping or retry happens here. The API's Single is returned as it is, so its errors
        // reach the subscriber.
        return notificationsApiRequests.update(notification, transportStates);
    }

}
