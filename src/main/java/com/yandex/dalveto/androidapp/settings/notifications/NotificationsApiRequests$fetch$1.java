package com.yandex.dalveto.androidapp.settings.notifications;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import java.util.List;

/**
 * Turns the raw body returned by fetch() into the list of Notification objects.
 */
final class NotificationsApiRequests$fetch$1 extends i implements b_2<String, List<? extends Notification>> {
    public static final NotificationsApiRequests$fetch$1 INSTANCE = new NotificationsApiRequests$fetch$1();

    NotificationsApiRequests$fetch$1() {
        super(1);
    }

    public final List<Notification> invoke(String it) {
        h.b(it, "it");
        return Notification.Companion.fromJsonArray(it);
    }
}
