package com.yandex.dalveto.androidapp.notifications;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsStateTrackingWorkKt {
    /**
     * A null value means the state is not known yet.
     */
    public final static String toStatusValue(Boolean arePushNotificationsEnabled) {
        // Null-safe comparison: TRUE gives "granted", FALSE "denied", and null "not_determined".
        return Intrinsics.areEqual(arePushNotificationsEnabled, Boolean.TRUE) ? "granted" : Intrinsics.areEqual(arePushNotificationsEnabled, Boolean.FALSE) ? "denied" : "not_determined";
    }
}
