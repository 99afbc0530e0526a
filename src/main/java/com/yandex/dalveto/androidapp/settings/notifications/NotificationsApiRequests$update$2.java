package com.yandex.dalveto.androidapp.settings.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import java.util.List;

/**
 * Turns the raw body returned by update() into the list of NotificationTransport objects sent back
 * by the server.
 */
final class NotificationsApiRequests$update$2 extends Lambda implements Function1<String, List<? extends NotificationTransport>> {
    public static final NotificationsApiRequests$update$2 INSTANCE = new NotificationsApiRequests$update$2();

    NotificationsApiRequests$update$2() {
        super(1);
    }

    public final List<NotificationTransport> invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return NotificationTransport.Companion.fromJsonArray(it);
    }
}
