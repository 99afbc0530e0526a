/*
 * Self-employment states with analytics strings; valueOrNull parses a constant name without
 * throwing.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

import androidx.annotation.Keep

@Keep
enum class SelfEmployedStatus(val analyticsValue: String) {
    NOT_AVAILABLE("not_available"),
    CAN_ACCEPT_EULA("can_accept_eula"),
    MUST_ACCEPT_EULA("must_accept_eula"),
    FNS_REGISTRATION_WAITING_APPROVE("fns_registration_waiting_approve"),
    FNS_BIND_WAITING_ACCEPT("fns_bind_waiting_accept"),
    REGISTERED("registered"),
    BLOCKED("blocked");

    companion object {
        /**
         * Matches the exact constant name, e.g. "REGISTERED" rather than the analyticsValue
         * "registered"; unknown or differently cased keys return null instead of throwing.
         */
        fun valueOrNull(key: String): SelfEmployedStatus? = try {
            valueOf(key)
        } catch (e: Exception) {
            null
        }
    }
}
