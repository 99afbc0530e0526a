/*
 * Reads a project's id, bookmark and ignore flags and tags from JSON, and can turn the flags into
 * a pending bookmark record. fromJson reads each field with a default, so absent keys do not
 * throw. It passes the caller's mapTask and isTraining flags on to ProjectTags. toDataModel always
 * marks the record NOT_SYNCED.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel

import org.json.JSONException
import org.json.JSONObject

data class ProjectMetaInfo (
    val projectId: Long,
    val isBookmarked: Boolean,
    val isIgnored: Boolean,
    val projectTags: ProjectTags
){

    fun toDataModel(): PendingBookmarksDataModel {
        return PendingBookmarksDataModel(projectId, isBookmarked, isIgnored, BookmarkSyncStatus.NOT_SYNCED)
    }

    companion object {

        private const val FIELD_PROJECT_ID = "projectId"
        private const val FIELD_BOOKMARKED = "bookmarked"
        private const val FIELD_IGNORED = "ignored"

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject?, mapTask: Boolean, isTraining: Boolean): ProjectMetaInfo {
            // A null json becomes an empty object, so every field takes its default: projectId 0
            // and both flags false.
            return (json ?: JSONObject()).let {
                ProjectMetaInfo(
                    it.optLong(FIELD_PROJECT_ID, 0),
                    it.optBoolean(FIELD_BOOKMARKED, false),
                    it.optBoolean(FIELD_IGNORED, false),
                    ProjectTags.fromJson(it, mapTask, isTraining)
                )
            }
        }
    }
}
