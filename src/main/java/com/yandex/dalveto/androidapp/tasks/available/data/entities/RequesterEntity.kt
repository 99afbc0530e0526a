/*
 * Row pairing a requester uid with a flag saying whether it is trusted.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.entities

data class RequesterEntity(
    val uid: String,
    val isTrusted: Boolean
)
