/*
 * Lists the notification kinds the backend may send, with UNSUPPORTED as the fallback.
 * Companion.valueOfSafe maps a raw string to a constant and never throws for an unknown name.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public enum NotificationId {
    WORKER_WITHDRAWAL_SUCCESS,
    WORKER_WITHDRAWAL_FAIL,
    WORKER_NEW_SKILL,
    WORKER_SYSTEM_MESSAGE,
    WORKER_NEW_MESSAGE,
    WORKER_SYSTEM_BAN,
    WORKER_SYSTEM_UNBAN,
    UNSUPPORTED;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationId valueOfSafe(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            try {
                // Upper-casing with Locale.ENGLISH keeps the match independent of the device
                // locale. For example, "worker_new_skill" yields WORKER_NEW_SKILL, while "foo"
                // makes valueOf throw and ends in UNSUPPORTED.
                return NotificationId.valueOf(value.toUpperCase(Locale.ENGLISH));
            } catch (IllegalArgumentException e) {
                return NotificationId.UNSUPPORTED;
            }
        }

    }

}
