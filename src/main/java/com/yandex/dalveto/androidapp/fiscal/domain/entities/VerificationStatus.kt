/*
 * Verification progress states with analytics strings; REQUIRED drives isVerificationRequired and
 * VERIFIED gates the EULA flag.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

import androidx.annotation.Keep

@Keep
enum class VerificationStatus(val analyticsValue: String) {
    NOT_AVAILABLE("not_available"),
    AVAILABLE("available"),
    REQUIRED("required"),
    WAITING_FOR_VERIFICATION("waiting_for_verification"),
    VERIFIED("verified");

    companion object {
        /**
         * Catches the exception from valueOf, so "VERIFIED" parses but "verified" returns null.
         */
        fun valueOrNull(key: String): VerificationStatus? = try {
            valueOf(key)
        } catch (e: Exception) {
            null
        }
    }
}
