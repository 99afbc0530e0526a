package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.content.Context;

import c.e.b.h;

import com.a.b.a.a.a.a_2;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.NetworkManager;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import io.b.aa;
import io.b.s;

import java.util.List;

/**
 * Both fields are filled by the worker component inside the constructor, so they are set before
 * any other method can run.
 */
public final class NotificationsModelImpl implements NotificationsModel {
    protected NotificationsApiRequests notificationsApiRequests;
    protected Context context;

    @Override
    public aa<List<Notification>> fetch() {
        NotificationsApiRequests apiRequests = this.notificationsApiRequests;
        if (this.notificationsApiRequests == null) {
            h.b("notificationsApiRequests");
        }

        // Every call builds a new GET request, and nothing is cached here.
        return apiRequests.fetch();
    }

    @Override
    public s<a_2> observeNetworkState() {
        Context context = this.context;
        if (this.context == null) {
            h.b("context");
        }

        // Emits network state changes observed through the injected context.
        return NetworkManager.observeNetworkStateChanged(context);
    }

    protected final NotificationsApiRequests getNotificationsApiRequests() {
        NotificationsApiRequests apiRequests = this.notificationsApiRequests;
        if (this.notificationsApiRequests == null) {
            h.b("notificationsApiRequests");
        }

        return apiRequests;
    }

    protected final void setNotificationsApiRequests(NotificationsApiRequests notificationsApiRequests) {
        h.b(notificationsApiRequests, "<set-?>");
        this.notificationsApiRequests = notificationsApiRequests;
    }

    protected final Context getContext() {
        Context context = this.context;
        if (this.context == null) {
            h.b("context");
        }

        return context;
    }

    protected final void setContext(Context context) {
        h.b(context, "<set-?>");
        this.context = context;
    }

    public NotificationsModelImpl(WorkerComponent injector) {
        h.b(injector, "injector");
        injector.inject(this);
    }
}
