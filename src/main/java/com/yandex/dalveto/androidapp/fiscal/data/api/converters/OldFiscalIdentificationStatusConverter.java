/*
 * Maps the wire string for the legacy fiscal identification status to
 * OldFiscalIdentificationStatus by exact, case-sensitive match; a null status fails at the
 * parameter check before the switch.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus;

import kotlin.jvm.internal.Intrinsics;

final class OldFiscalIdentificationStatusConverter {
    /**
     * Constant names and values differ: ACCEPTED_EULA holds "HAS_TO_ACCEPT_EULA" and
     * SENT_INFORMATION holds "HAS_TO_SEND_INFORMATION", and the switch matches on the values.
     */
    private static final String ACCEPTED_EULA = "HAS_TO_ACCEPT_EULA";
    private static final String DOES_NOT_REQUIRE = "DOES_NOT_REQUIRE_IDENTIFICATION";
    public static final OldFiscalIdentificationStatusConverter INSTANCE = new OldFiscalIdentificationStatusConverter();
    private static final String NEW = "NEW";
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String SENT_INFORMATION = "HAS_TO_SEND_INFORMATION";
    private static final String WAITING = "WAITING_FOR_VERIFICATION";
    private static final String IDENTIFIED = "IDENTIFIED";

    private OldFiscalIdentificationStatusConverter() {
    }

    public final OldFiscalIdentificationStatus deserialize(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        switch (status) {
            case DOES_NOT_REQUIRE:
                return OldFiscalIdentificationStatus.DOES_NOT_REQUIRE_IDENTIFICATION;
            case WAITING:
                return OldFiscalIdentificationStatus.WAITING_FOR_VERIFICATION;
            case IDENTIFIED:
                return OldFiscalIdentificationStatus.IDENTIFIED;
            case NEW:
                return OldFiscalIdentificationStatus.NEW;
            case NOT_AVAILABLE:
                return OldFiscalIdentificationStatus.NOT_AVAILABLE;
            case ACCEPTED_EULA:
                return OldFiscalIdentificationStatus.HAS_TO_ACCEPT_EULA;
            case SENT_INFORMATION:
                return OldFiscalIdentificationStatus.HAS_TO_SEND_INFORMATION;
            default:
                break;
        }
        // Any other string, for example "new" in lower case, is reported and mapped to
        // NOT_AVAILABLE, the same result as the literal "NOT_AVAILABLE". Only the error report
        // tells the two apart, and parsing does not fail.
        FiscalIdentificationStatusConverterKt.reportAboutIllegalArgument("Unknown old fiscal identification status string: " + status);
        return OldFiscalIdentificationStatus.NOT_AVAILABLE;
    }
}
