/*
 * Gender options with lookups that return null instead of throwing on unknown input.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

enum class Gender {
    MALE, FEMALE, OTHER;

    companion object {
        @JvmStatic
        fun valueOrNull(ordinal: Int): Gender? = values().find { it.ordinal == ordinal }

        @JvmStatic
        fun valueOrNull(value: String): Gender? = values().find { it.name.equals(value, ignoreCase = true) }
    }
}
