/*
 * Holds the time, in milliseconds, of the last successful agreements refresh.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways

interface AgreementsRepository {
    var lastAgreementsUpdateMs: Long
}
