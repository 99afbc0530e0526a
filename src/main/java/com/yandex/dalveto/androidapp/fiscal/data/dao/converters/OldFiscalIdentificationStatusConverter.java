/*
 * Maps OldFiscalIdentificationStatus constants to fixed ints from 0 to 6 and back, with
 * deserialize and serialize as exact inverses over those seven values. Both methods are static,
 * and INSTANCE is a singleton with no state.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OldFiscalIdentificationStatusConverter {
    public static final OldFiscalIdentificationStatusConverter INSTANCE = new OldFiscalIdentificationStatusConverter();

    /**
     * These ints are what serialize emits and deserialize accepts, so renumbering one changes the
     * meaning of any value already produced.
     */
    private static final int NOT_AVAILABLE = 0;
    private static final int DOES_NOT_REQUIRE = 1;
    private static final int NEW = 2;
    private static final int ACCEPTED_EULA = 3;
    private static final int SENT_INFORMATION = 4;
    private static final int WAITING = 5;
    private static final int IDENTIFIED = 6;

    private OldFiscalIdentificationStatusConverter() {
    }

    /**
     * Any int outside 0..6, such as 7 or -1, throws IllegalArgumentException instead of falling
     * back to a default; for example, 5 yields WAITING_FOR_VERIFICATION.
     */
    public static final OldFiscalIdentificationStatus deserialize(int input) {
        switch (input) {
            case NOT_AVAILABLE: return OldFiscalIdentificationStatus.NOT_AVAILABLE;
            case DOES_NOT_REQUIRE: return OldFiscalIdentificationStatus.DOES_NOT_REQUIRE_IDENTIFICATION;
            case NEW: return OldFiscalIdentificationStatus.NEW;
            case ACCEPTED_EULA: return OldFiscalIdentificationStatus.HAS_TO_ACCEPT_EULA;
            case SENT_INFORMATION: return OldFiscalIdentificationStatus.HAS_TO_SEND_INFORMATION;
            case WAITING: return OldFiscalIdentificationStatus.WAITING_FOR_VERIFICATION;
            case IDENTIFIED: return OldFiscalIdentificationStatus.IDENTIFIED;
            default: throw new IllegalArgumentException("Unknown old fiscal identification status int: " + input);
        }
    }

    public static final int serialize(OldFiscalIdentificationStatus status) {
        // A null status throws NullPointerException here, before the switch.
        Intrinsics.checkNotNullParameter(status, "status");
        switch (status) {
            case NOT_AVAILABLE: return NOT_AVAILABLE;
            case DOES_NOT_REQUIRE_IDENTIFICATION: return DOES_NOT_REQUIRE;
            case NEW: return NEW;
            case HAS_TO_ACCEPT_EULA: return ACCEPTED_EULA;
            case HAS_TO_SEND_INFORMATION: return SENT_INFORMATION;
            case WAITING_FOR_VERIFICATION: return WAITING;
            case IDENTIFIED: return IDENTIFIED;
        }
        // Reached only if the enum has a constant not listed in the switch above.
        throw new NoWhenBranchMatchedException();
    }
}
