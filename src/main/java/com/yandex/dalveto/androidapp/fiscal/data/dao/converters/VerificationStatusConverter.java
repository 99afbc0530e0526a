/*
 * Converts VerificationStatus constants to the ints 0 through 4 and back with two static, mutually
 * inverse methods; the INSTANCE singleton holds no state.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationStatusConverter {

    public static final VerificationStatusConverter INSTANCE = new VerificationStatusConverter();

    private static final int NOT_AVAILABLE = 0;
    private static final int AVAILABLE = 1;
    private static final int REQUIRED = 2;
    /**
     * WAITING is the int form of WAITING_FOR_VERIFICATION: serialize maps that constant to 3, and
     * deserialize(3) returns it.
     */
    private static final int WAITING = 3;
    private static final int VERIFIED = 4;

    private VerificationStatusConverter() {
    }

    public static final VerificationStatus deserialize(int input) {
        switch (input) {
            case NOT_AVAILABLE: return VerificationStatus.NOT_AVAILABLE;
            case AVAILABLE: return VerificationStatus.AVAILABLE;
            case REQUIRED: return VerificationStatus.REQUIRED;
            case WAITING: return VerificationStatus.WAITING_FOR_VERIFICATION;
            case VERIFIED: return VerificationStatus.VERIFIED;
            // Any int other than 0 to 4, such as 5, throws IllegalArgumentException rather than
            // defaulting to NOT_AVAILABLE.
            default: throw new IllegalArgumentException("Unsupported verification status int: " + input);
        }
    }

    public static final int serialize(VerificationStatus status) {
        // Null throws NullPointerException before the switch.
        Intrinsics.checkNotNullParameter(status, "status");
        switch (status) {
            case NOT_AVAILABLE: return NOT_AVAILABLE;
            case AVAILABLE: return AVAILABLE;
            case REQUIRED: return REQUIRED;
            case WAITING_FOR_VERIFICATION: return WAITING;
            case VERIFIED: return VERIFIED;
        }
        // Reached only if VerificationStatus has a constant not covered by the cases above.
        throw new NoWhenBranchMatchedException();
    }
}
