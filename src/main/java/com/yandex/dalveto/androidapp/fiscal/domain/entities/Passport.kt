/*
 * Passport details: series, number, issuing authority and department code.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

internal data class Passport(
    val series: String,
    val number: String,
    val issuedBy: String, //Кем (чем) выдан
    val departmentCode: String,
)
