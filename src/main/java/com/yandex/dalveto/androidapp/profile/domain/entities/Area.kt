/*
 * Sealed base whose subtypes each expose a numeric id and a name.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

sealed class Area {
    abstract val id: Long
    abstract val name: String
}
