/*
 * Holds nullable uuid and device identifiers with data-class value equality.
 */
package com.yandex.metrica.modules.api

data class CommonIdentifiers(

    val uuid: String?,

    val device: String?
)
