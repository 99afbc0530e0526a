/*
 * Maps a self-employment status string from the API to the SelfEmployedStatus enum through one
 * shared instance. Each of the seven known strings maps to one constant. Any other string is
 * reported through reportAboutIllegalArgument and becomes NOT_AVAILABLE, so deserialize never
 * returns null for an unrecognised value.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;

final class SelfEmployedStatusConverter {

    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String MUST_ACCEPT_EULA = "MUST_ACCEPT_EULA";
    private static final String CAN_ACCEPT_EULA = "CAN_ACCEPT_EULA";
    /**
     * The short constant name holds the full wire value, which equals the name of the
     * FNS_REGISTRATION_WAITING_APPROVE constant it maps to.
     */
    private static final String FNS_REGISTRATION = "FNS_REGISTRATION_WAITING_APPROVE";
    private static final String FNS_BIND = "FNS_BIND_WAITING_ACCEPT";
    private static final String REGISTERED = "REGISTERED";
    private static final String BLOCKED = "BLOCKED";

    public static final SelfEmployedStatusConverter INSTANCE = new SelfEmployedStatusConverter();

    private SelfEmployedStatusConverter() {
        // prevent instantiation
    }

    public final SelfEmployedStatus deserialize(String status) {
        // Matching is exact and case-sensitive, so "registered" takes the default branch. A null
        // status throws NullPointerException here before any case is tried.
        switch (status) {
            case NOT_AVAILABLE :
                return SelfEmployedStatus.NOT_AVAILABLE;
            case MUST_ACCEPT_EULA :
                return SelfEmployedStatus.MUST_ACCEPT_EULA;
            case CAN_ACCEPT_EULA :
                return SelfEmployedStatus.CAN_ACCEPT_EULA;
            case FNS_REGISTRATION :
                return SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE;
            case FNS_BIND :
                return SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT;
            case REGISTERED :
                return SelfEmployedStatus.REGISTERED;
            case BLOCKED :
                return SelfEmployedStatus.BLOCKED;
            default:
                // The raw value goes into the report, e.g. "PENDING" yields "Unknown self employed
                // status string: PENDING".
                FiscalIdentificationStatusConverterKt
                        .reportAboutIllegalArgument("Unknown self employed status string: " + status);


                // unknown status will be parsed as "NOT_AVAILABLE" status
                return SelfEmployedStatus.NOT_AVAILABLE;
        }
    }

}
