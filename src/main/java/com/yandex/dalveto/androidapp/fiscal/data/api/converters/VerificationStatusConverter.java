/*
 * Maps a verification status string from the API to the VerificationStatus enum through one shared
 * instance. Any of the five known strings maps to its constant; any other string is reported
 * through reportAboutIllegalArgument and becomes NOT_AVAILABLE.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;

final class VerificationStatusConverter {

    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String AVAILABLE = "AVAILABLE";
    private static final String REQUIRED = "REQUIRED";
    /**
     * The short constant name holds the full wire value, which equals the name of
     * WAITING_FOR_VERIFICATION.
     */
    private static final String WAITING = "WAITING_FOR_VERIFICATION";
    private static final String VERIFIED = "VERIFIED";

    public static final VerificationStatusConverter INSTANCE = new VerificationStatusConverter();

    private VerificationStatusConverter() {
        // prevent instantiation
    }

    public final VerificationStatus deserialize(String status) {
        // Comparison is exact and case-sensitive. A null status throws NullPointerException here
        // rather than reaching the default branch.
        switch (status) {
            case NOT_AVAILABLE :
                return VerificationStatus.NOT_AVAILABLE;
            case AVAILABLE :
                return VerificationStatus.AVAILABLE;
            case REQUIRED :
                return VerificationStatus.REQUIRED;
            case WAITING :
                return VerificationStatus.WAITING_FOR_VERIFICATION;
            case VERIFIED :
                return VerificationStatus.VERIFIED;
            default:
                // The report includes the raw string, e.g. "PENDING" gives "Unknown verification
                // status string: PENDING".
                FiscalIdentificationStatusConverterKt
                        .reportAboutIllegalArgument("Unknown verification status string: " + status);

                // unknown status will be parsed as "NOT_AVAILABLE" status
                return VerificationStatus.NOT_AVAILABLE;
        }
    }

}
