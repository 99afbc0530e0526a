/*
 * Converts SelfEmployedStatus to a stored Int code and back through two mirrored when expressions.
 * Adding an enum constant forces a new code in serialize, because that when has no else branch,
 * and it also needs a matching branch in deserialize. Without that branch, the new constant can be
 * written but reading it back throws.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus

internal object SelfEmployedStatusConverter {

    /**
     * Stored codes 0 to 6. Each must stay unique and unchanged once written, because deserialize
     * returns the first branch whose constant equals the input.
     */
    private const val NOT_AVAILABLE = 0
    private const val CAN_ACCEPT_EULA = 1
    private const val MUST_ACCEPT_EULA = 2
    /**
     * The short constant names differ from the enum names. FNS_REGISTRATION and FNS_BIND stand for
     * the WAITING_APPROVE and WAITING_ACCEPT states.
     */
    private const val FNS_REGISTRATION = 3
    private const val FNS_BIND = 4
    private const val REGISTERED = 5
    private const val BLOCKED = 6

    @JvmStatic
    fun serialize(status: SelfEmployedStatus): Int {
        return when (status) {
            SelfEmployedStatus.NOT_AVAILABLE -> NOT_AVAILABLE
            SelfEmployedStatus.CAN_ACCEPT_EULA -> CAN_ACCEPT_EULA
            SelfEmployedStatus.MUST_ACCEPT_EULA -> MUST_ACCEPT_EULA
            SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE -> FNS_REGISTRATION
            SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT -> FNS_BIND
            SelfEmployedStatus.REGISTERED -> REGISTERED
            SelfEmployedStatus.BLOCKED -> BLOCKED
        }
    }

    @JvmStatic
    fun deserialize(status: Int): SelfEmployedStatus {
        // A value outside 0 to 6, for example 7, throws IllegalArgumentException rather than
        // mapping to a default status.
        return when (status) {
            NOT_AVAILABLE -> SelfEmployedStatus.NOT_AVAILABLE
            CAN_ACCEPT_EULA -> SelfEmployedStatus.CAN_ACCEPT_EULA
            MUST_ACCEPT_EULA -> SelfEmployedStatus.MUST_ACCEPT_EULA
            FNS_REGISTRATION -> SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE
            FNS_BIND -> SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT
            REGISTERED -> SelfEmployedStatus.REGISTERED
            BLOCKED -> SelfEmployedStatus.BLOCKED
            else -> throw IllegalArgumentException("Unknwon self employed status int: $status")
        }
    }

}
