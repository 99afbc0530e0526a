/*
 * Holds one stored tag row for a project: a row id, the owning project id and three text fields.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags

data class ProjectTagEntity(
    val id: Long,
    val projectId: Long,
    val prefix: String,
    val tagType: String,
    val tagName: String
) {
    companion object {
        const val TABLE_NAME = "project_tags"
    }
}
