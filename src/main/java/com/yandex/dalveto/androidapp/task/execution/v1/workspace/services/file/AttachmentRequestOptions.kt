/*
 * Wraps an attachment request's JSON object and reads every option from it again on each access.
 * Missing keys fall back to the opt* defaults: an empty string, false, or an empty source list.
 * Instances come either from a JSON string or from an existing object that fromJson first stamps
 * with the assignment id and map-task flag. toJson hands back that same backing object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType
import com.yandex.dalveto.androidapp.utils.toStringList

import org.json.JSONObject

class AttachmentRequestOptions private constructor(private val json: JSONObject) {
    val field: String
        get() = json.optString(FIELD_FIELD)

    val assignmentId: String
        get() = json.optString(FIELD_ASSIGNMENT_ID)

    val fileType: FileType
        get() {
            val typeJson = json.optString(FIELD_TYPE)

            return FileType.fromString(typeJson)
        }

    private val sources: List<FileSource>
        get() {
            // A missing sources array yields an empty list, and names that
            // FileSource.valueOfOrNull does not recognize are dropped.
            val sources = json.optJSONArray(FIELD_SOURCES)?.toStringList() ?: return emptyList()

            return sources.mapNotNull { FileSource.valueOfOrNull(it) }
        }

    val shouldCompress
        get() = json.optBoolean(FIELD_COMPRESS)

    /**
     * Backed by the mapTask key, which fromJson writes.
     */
    val shouldAnonymize
        get() = json.optBoolean(FIELD_MAP_TASK)

    val requiredCoordinates
        get() = json.optBoolean(FIELD_REQUIRED_COORDINATES)

    /**
     * intersect keeps the order of the requested sources and collapses duplicates, so only sources
     * that are both requested and supported survive.
     */
    fun getSupportedFileSourcesList(allSupportedSources: Set<FileSource>): Set<FileSource> {
        return sources.intersect(allSupportedSources)
    }

    val multipleSelect: Boolean
        get() = json.optBoolean(FIELD_MULTIPLE_SELECT, false)

    companion object {
        const val FIELD_FIELD = "field"
        const val FIELD_ASSIGNMENT_ID = "assignmentId"

        const val FIELD_TYPE = "type"
        const val FIELD_SOURCES = "sources"
        const val FIELD_MULTIPLE_SELECT = "multipleSelect"

        const val FIELD_COMPRESS = "compress"
        const val FIELD_MAP_TASK = "mapTask"
        const val FIELD_REQUIRED_COORDINATES = "requiredCoordinates"

        @JvmStatic
        fun fromJsonString(jsonString: String): AttachmentRequestOptions {
            return AttachmentRequestOptions(JSONObject(jsonString))
        }

        @JvmStatic
        fun fromJson(json: JSONObject, assignmentId: String, isMapTask: Boolean): AttachmentRequestOptions {
            // These puts modify the caller's object itself, and the new instance keeps that same
            // object.
            json.put(FIELD_ASSIGNMENT_ID, assignmentId)
            json.put(FIELD_MAP_TASK, isMapTask)

            return AttachmentRequestOptions(json)
        }
    }

    fun toJson(): JSONObject = json
}
