/*
 * Carries the raw tax status string as read from the server.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

public class TaxesInfo {
    public static TaxesInfo empty() {
        // Enum toString gives the constant name, which TaxStatus.valueOf accepts.
        return new TaxesInfo(TaxStatus.DOES_NOT_REQUIRE_IDENTIFICATION.toString());
    }

    private final String status;

    public TaxesInfo(final String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }
}
