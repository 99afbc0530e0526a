/*
 * Holds display data for one award; leaderboard may be null, and handing is a plain flag.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards

import com.yandex.dalveto.androidapp.achievements.domain.entities.AwardMetadata

data class AwardViewModel(
    val awardId: String,
    val iconUrl: String,
    val name: String,
    val leaderboard: AwardMetadata.Leaderboard?,
    val handing: Boolean
)
