/*
 * Maps Gender values to fixed uppercase strings and back; parsing ignores case, and on unknown
 * input it returns null or throws.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways

import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import java.util.Locale

object GenderConverter {
    private const val MALE_STR = "MALE"
    private const val FEMALE_STR = "FEMALE"
    private const val OTHER_STR = "OTHER"

    @JvmStatic
    fun convert(gender: Gender): String = when (gender) {
        Gender.MALE -> MALE_STR
        Gender.FEMALE -> FEMALE_STR
        Gender.OTHER -> OTHER_STR
    }
    @JvmStatic
    fun convertOrNull(value: String): Gender? = when (value.uppercase(Locale.ROOT)) {
        MALE_STR -> Gender.MALE
        FEMALE_STR -> Gender.FEMALE
        OTHER_STR -> Gender.OTHER
        else -> null
    }

    @JvmStatic
    fun convertOrThrow(value: String): Gender {
        return convertOrNull(value) ?: throw IllegalArgumentException("Unsupported gender value: $value")
    }
}
