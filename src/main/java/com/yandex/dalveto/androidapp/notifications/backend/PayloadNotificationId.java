/*
 * Declares the singleton payload field for "notification_id", converting its text into a
 * NotificationId constant; creating INSTANCE adds it to PayloadField's list.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadNotificationId extends PayloadField<NotificationId> {

    public static final PayloadNotificationId INSTANCE = new PayloadNotificationId();

    private PayloadNotificationId() {
        super("notification_id", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, NotificationId> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        public final NotificationId invoke(String value) {
            // valueOfSafe never returns null, so any present value validates. For example,
            // "worker_system_ban" becomes WORKER_SYSTEM_BAN and an unknown name becomes
            // UNSUPPORTED; only a missing key yields null.
            return (value != null) ? NotificationId.Companion.valueOfSafe(value) : null;
        }

    }
}
