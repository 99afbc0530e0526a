/*
 * Verification data for one uid: registration and nullable residence addresses, passport, and INN
 * and SNILS numbers.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

internal data class VerificationDocuments(
    val uid: Long,
    val registration: FiasAddress,
    val liveWhereRegistered: Boolean,
    val residence: FiasAddress?,
    val passport: Passport,
    val innNumber: String,
    val snillsNumber: String
)
