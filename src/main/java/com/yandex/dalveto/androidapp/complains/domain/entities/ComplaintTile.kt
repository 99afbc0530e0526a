/*
 * Pairs an integer textId with a name; the tiles repository emits lists of these.
 */
package com.yandex.dalveto.androidapp.complains.domain.entities

data class ComplaintTile(
    val textId: Int,
    val name: String
)
