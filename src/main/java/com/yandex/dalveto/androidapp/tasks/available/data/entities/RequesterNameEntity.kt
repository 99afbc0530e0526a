/*
 * One localized name of a requester in one language, with uid defaulting to zero.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.entities

data class RequesterNameEntity(
    val uid: Long = 0,
    val requesterId: String,
    val languageCode: String,
    val localizedName: String
)
