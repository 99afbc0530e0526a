/*
 * Profile form values with empty-string and null defaults, holding a full Country rather than a
 * code.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

import java.util.Date

data class ProfileEditContract(
    val avatar: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val gender: Gender? = null,
    val dateOfBirth: Date? = null,
    val country: Country? = null,
    val phone: String = ""
)
