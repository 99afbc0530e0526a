/*
 * Lists the fiscal identification states, each paired with a fixed lowercase string that
 * getAnalyticsValue returns.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities;

public enum OldFiscalIdentificationStatus {
    NOT_AVAILABLE("not_available"),
    DOES_NOT_REQUIRE_IDENTIFICATION("does_not_require_identification"),
    /**
     * The reported string here is "new_user", not the constant's lowercase name, so code using
     * name() instead would report a different value.
     */
    NEW("new_user"),
    HAS_TO_ACCEPT_EULA("has_to_accept_eula"),
    HAS_TO_SEND_INFORMATION("has_to_send_information"),
    WAITING_FOR_VERIFICATION("waiting_for_verification"),
    IDENTIFIED("identified"),
    ;

    private final String analyticsValue;

    OldFiscalIdentificationStatus(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public final String getAnalyticsValue() {
        return analyticsValue;
    }

}
