package com.yandex.dalveto.androidapp.settings.notifications;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import java.util.List;

/**
 * Turns the raw body returned by update() into the list of NotificationTransport objects sent back
 * by the server.
 */
final class NotificationsApiRequests$update$2 extends i implements b_2<String, List<? extends NotificationTransport>> {
    public static final NotificationsApiRequests$update$2 INSTANCE = new NotificationsApiRequests$update$2();

    NotificationsApiRequests$update$2() {
        super(1);
    }

    public final List<NotificationTransport> invoke(String it) {
        h.b(it, "it");
        return NotificationTransport.Companion.fromJsonArray(it);
    }
}
