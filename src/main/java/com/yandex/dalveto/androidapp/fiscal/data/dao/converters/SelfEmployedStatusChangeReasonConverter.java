/*
 * Maps each SelfEmployedStatusChangeReason constant to an int from 0 to 3 and back; the two static
 * methods are inverses, so serialize(MANUAL_UNBOUND) gives 2 and deserialize(2) returns
 * MANUAL_UNBOUND.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SelfEmployedStatusChangeReasonConverter {
    public static final SelfEmployedStatusChangeReasonConverter INSTANCE = new SelfEmployedStatusChangeReasonConverter();

    private static final int NONE = 0;
    private static final int TAXPAYER_UNBOUND = 1;
    private static final int MANUAL_UNBOUND = 2;
    private static final int UNSUPPORTED = 3;

    private SelfEmployedStatusChangeReasonConverter() {
    }

    /**
     * Only 0 to 3 are accepted; any other int throws IllegalArgumentException.
     */
    public static final SelfEmployedStatusChangeReason deserialize(int input) {
        switch (input) {
            case NONE: return SelfEmployedStatusChangeReason.NONE;
            case TAXPAYER_UNBOUND: return SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND;
            case MANUAL_UNBOUND: return SelfEmployedStatusChangeReason.MANUAL_UNBOUND;
            case UNSUPPORTED: return SelfEmployedStatusChangeReason.UNSUPPORTED;
            default: throw new IllegalArgumentException("Unknown self employed status change reason int: " + input);
        }
    }

    public static final int serialize(SelfEmployedStatusChangeReason reason) {
        // Null fails here with NullPointerException before the switch runs.
        Intrinsics.checkNotNullParameter(reason, "reason");
        switch (reason) {
            case NONE: return NONE;
            case TAXPAYER_UNBOUND: return TAXPAYER_UNBOUND;
            case MANUAL_UNBOUND: return MANUAL_UNBOUND;
            case UNSUPPORTED: return UNSUPPORTED;
        }
        // Reached only when the enum has a constant with no case above, so adding a constant needs
        // a new case and a new int here and in deserialize.
        throw new NoWhenBranchMatchedException();
    }
}
