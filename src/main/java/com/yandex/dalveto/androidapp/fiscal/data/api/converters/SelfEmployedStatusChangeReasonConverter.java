/*
 * Maps the self-employed status change reason string to SelfEmployedStatusChangeReason and returns
 * UNSUPPORTED for anything unrecognised, without reporting an error.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason;

import kotlin.jvm.internal.Intrinsics;

final class SelfEmployedStatusChangeReasonConverter {
    private static final String MANUAL_UNBOUND = "MANUAL_UNBOUND";
    public static final SelfEmployedStatusChangeReasonConverter INSTANCE = new SelfEmployedStatusChangeReasonConverter();
    private static final String TAXPAYER_UNBOUND = "TAXPAYER_UNBOUND";

    private SelfEmployedStatusChangeReasonConverter() {
    }

    public final SelfEmployedStatusChangeReason deserialize(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The string's hashCode is compared with fixed values and a match is then confirmed with
        // equals, so a hash collision alone never selects a constant. Any string that fails either
        // check, including one with different casing, returns UNSUPPORTED.
        int hashCode = reason.hashCode();
        if (hashCode != -1258757712) {
            if (hashCode == -136099092 && reason.equals(MANUAL_UNBOUND)) {
                return SelfEmployedStatusChangeReason.MANUAL_UNBOUND;
            }
        } else if (reason.equals(TAXPAYER_UNBOUND)) {
            return SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND;
        }
        return SelfEmployedStatusChangeReason.UNSUPPORTED;
    }
}
