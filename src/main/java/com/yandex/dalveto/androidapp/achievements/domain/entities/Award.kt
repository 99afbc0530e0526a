/*
 * Models an earned award as a sealed hierarchy of two data classes, Simple and Level, which share
 * an id, read flag, creation date, comment and optional metadata. Level adds an integer level.
 * isLeaderboard is computed from metadata each time it is read, so it is true only when metadata
 * is an AwardMetadata.Leaderboard.
 */
package com.yandex.dalveto.androidapp.achievements.domain.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import java.util.Date

sealed class Award {
    abstract val id: String
    abstract val isRead: Boolean
    abstract val createdDate: Date
    abstract val comment: LocalizedString
    abstract val metadata: AwardMetadata?

    val isLeaderboard: Boolean get() = metadata is AwardMetadata.Leaderboard

    /**
     * comment defaults to LocalizedString.EMPTY and metadata to null, so callers may omit both.
     */
    data class Simple(
        override val id: String,
        override val isRead: Boolean,
        override val createdDate: Date,
        override val comment: LocalizedString = LocalizedString.EMPTY,
        override val metadata: AwardMetadata? = null,
    ) : Award()

    data class Level(
        val level: Int,
        override val id: String,
        override val isRead: Boolean,
        override val createdDate: Date,
        override val comment: LocalizedString = LocalizedString.EMPTY,
        override val metadata: AwardMetadata? = null,
    ) : Award()
}
