/*
 * Maps the server's self-employed status string onto SelfEmployedStatus by exact, case-sensitive
 * match, reporting any value it does not recognise.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus

internal object SelfEmployedStatusConverter {

    /**
     * Each constant's value equals the name of the enum entry it maps to, even where the
     * constant's own name is shorter.
     */
    private const val FNS_REGISTRATION = "FNS_REGISTRATION_WAITING_APPROVE"
    private const val FNS_BIND = "FNS_BIND_WAITING_ACCEPT"
    private const val REGISTERED = "REGISTERED"
    private const val MUST_ACCEPT_EULA = "MUST_ACCEPT_EULA"
    private const val CAN_ACCEPT_EULA = "CAN_ACCEPT_EULA"
    private const val NOT_AVAILABLE = "NOT_AVAILABLE"
    private const val BLOCKED = "BLOCKED"

    fun deserialize(status: String): SelfEmployedStatus =
        when (status) {
            REGISTERED -> SelfEmployedStatus.REGISTERED
            MUST_ACCEPT_EULA -> SelfEmployedStatus.MUST_ACCEPT_EULA
            FNS_REGISTRATION -> SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE
            NOT_AVAILABLE -> SelfEmployedStatus.NOT_AVAILABLE
            CAN_ACCEPT_EULA -> SelfEmployedStatus.CAN_ACCEPT_EULA
            BLOCKED -> SelfEmployedStatus.BLOCKED
            FNS_BIND -> SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT
            else -> {
                // An unrecognised value is reported, not thrown. For example, a new server value
                // "FOO" yields NOT_AVAILABLE and the enclosing object still parses.
                reportAboutIllegalArgument("Unknown self employed status string: $status")
                SelfEmployedStatus.NOT_AVAILABLE
            }
        }
}
