/*
 * Pairs an optional code string with a validity flag, which defaults to false.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

data class RegistrationCode( val value: String? = null, val isValid: Boolean = false)
