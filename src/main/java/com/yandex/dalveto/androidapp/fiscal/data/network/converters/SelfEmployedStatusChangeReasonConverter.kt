/*
 * Maps the server's reason for a self-employed status change onto SelfEmployedStatusChangeReason
 * by exact, case-sensitive match.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason

internal object SelfEmployedStatusChangeReasonConverter {

    private const val TAXPAYER_UNBOUND = "TAXPAYER_UNBOUND"
    private const val MANUAL_UNBOUND = "MANUAL_UNBOUND"

    fun deserialize(reason: String): SelfEmployedStatusChangeReason =
        when (reason) {
            TAXPAYER_UNBOUND -> SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND
            MANUAL_UNBOUND -> SelfEmployedStatusChangeReason.MANUAL_UNBOUND
            else -> {
                // Unknown reasons become UNSUPPORTED silently, unlike the status converters, which
                // report. NONE never comes from here, because the caller supplies it when the
                // context object is absent.
                SelfEmployedStatusChangeReason.UNSUPPORTED
            }
        }
}
