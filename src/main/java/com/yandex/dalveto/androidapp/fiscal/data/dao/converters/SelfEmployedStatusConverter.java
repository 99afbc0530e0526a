/*
 * Translates SelfEmployedStatus constants to the ints 0 through 6 and back through two static
 * methods that invert each other for all seven constants. Two constants have shorter int names:
 * FNS_REGISTRATION_WAITING_APPROVE is 3 and FNS_BIND_WAITING_ACCEPT is 4.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SelfEmployedStatusConverter {

    public static final SelfEmployedStatusConverter INSTANCE = new SelfEmployedStatusConverter();

    /**
     * Each int is the form serialize writes and deserialize reads back, so changing a value
     * reinterprets any int already produced.
     */
    private static final int NOT_AVAILABLE = 0;
    private static final int CAN_ACCEPT_EULA = 1;
    private static final int MUST_ACCEPT_EULA = 2;
    private static final int FNS_REGISTRATION = 3;
    private static final int FNS_BIND = 4;
    private static final int REGISTERED = 5;
    private static final int BLOCKED = 6;

    private SelfEmployedStatusConverter() {
    }

    /**
     * An int outside 0..6 throws IllegalArgumentException; for example, deserialize(3) returns
     * FNS_REGISTRATION_WAITING_APPROVE and deserialize(7) throws.
     */
    public static final SelfEmployedStatus deserialize(int input) {
        switch (input) {
            case NOT_AVAILABLE: return SelfEmployedStatus.NOT_AVAILABLE;
            case CAN_ACCEPT_EULA: return SelfEmployedStatus.CAN_ACCEPT_EULA;
            case MUST_ACCEPT_EULA: return SelfEmployedStatus.MUST_ACCEPT_EULA;
            case FNS_REGISTRATION: return SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE;
            case FNS_BIND: return SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT;
            case REGISTERED: return SelfEmployedStatus.REGISTERED;
            case BLOCKED: return SelfEmployedStatus.BLOCKED;
            default: throw new IllegalArgumentException("Unknwon self employed status int: " + input);
        }
    }

    public static final int serialize(SelfEmployedStatus status) {
        // Rejects null with NullPointerException before switching.
        Intrinsics.checkNotNullParameter(status, "status");
        switch (status) {
            case NOT_AVAILABLE: return NOT_AVAILABLE;
            case CAN_ACCEPT_EULA: return CAN_ACCEPT_EULA;
            case MUST_ACCEPT_EULA: return MUST_ACCEPT_EULA;
            case FNS_REGISTRATION_WAITING_APPROVE: return FNS_REGISTRATION;
            case FNS_BIND_WAITING_ACCEPT: return FNS_BIND;
            case REGISTERED: return REGISTERED;
            case BLOCKED: return BLOCKED;
        }
        // Only reached if SelfEmployedStatus gains a constant without a case above.
        throw new NoWhenBranchMatchedException();
    }
}
