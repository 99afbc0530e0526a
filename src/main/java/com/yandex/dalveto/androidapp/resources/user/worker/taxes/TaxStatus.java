/*
 * Tax identification states in progress order; TaxesHandler compares ordinals, so reordering
 * constants changes which updates are reported.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public enum TaxStatus {
    DOES_NOT_REQUIRE_IDENTIFICATION,
    NEW,
    HAS_TO_ACCEPT_EULA,
    HAS_TO_SEND_INFORMATION,
    WAITING_FOR_VERIFICATION,
    IDENTIFIED;

    public Map<String, String> getReportValue() {
        // e.g. IDENTIFIED gives {"new_status": "identified"}.
        return Collections.singletonMap("new_status", name().toLowerCase(Locale.ENGLISH));
    }
}
