/*
 * Holds a project's bookmarked and ignored flags; both must be supplied.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class ProjectMetaInfoEntity(
    val isBookmarked: Boolean,
    val isIgnored: Boolean
)
