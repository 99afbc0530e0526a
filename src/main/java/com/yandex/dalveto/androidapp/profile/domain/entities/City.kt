/*
 * A city as an Area, overriding its id and name.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

data class City(
    override val id: Long,
    override val name: String
) : Area()
