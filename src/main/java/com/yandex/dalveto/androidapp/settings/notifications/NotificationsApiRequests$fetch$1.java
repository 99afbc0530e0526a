package com.yandex.dalveto.androidapp.settings.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import java.util.List;

/**
 * Turns the raw body returned by fetch() into the list of Notification objects.
 */
final class NotificationsApiRequests$fetch$1 extends Lambda implements Function1<String, List<? extends Notification>> {
    public static final NotificationsApiRequests$fetch$1 INSTANCE = new NotificationsApiRequests$fetch$1();

    NotificationsApiRequests$fetch$1() {
        super(1);
    }

    public final List<Notification> invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Notification.Companion.fromJsonArray(it);
    }
}
