/*
 * Extra data an Award may carry; the Leaderboard variant holds only a leaderboard id string.
 */
package com.yandex.dalveto.androidapp.achievements.domain.entities

sealed class AwardMetadata {
    data class Leaderboard(val id: String) : AwardMetadata()
}
