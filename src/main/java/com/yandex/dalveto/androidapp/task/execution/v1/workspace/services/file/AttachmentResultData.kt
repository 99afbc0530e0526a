package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import com.yandex.dalveto.androidapp.storage.PendingAttachment
import org.json.JSONArray
import org.json.JSONObject

/**
 * What a task page is told of an attachment it asked for: its id, file name, where it was taken
 * and where its preview is.
 */
data class AttachmentResultData(
    val id: String,
    val filename: String,
    val coordinates: JSONObject?,
    val previewUrl: String?
) {

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("filename", filename)
        .put("coordinates", coordinates)
        .put("previewUrl", previewUrl)

    companion object {

        @JvmStatic
        fun from(attachment: PendingAttachment, coordinates: JSONObject?, previewUrl: String?): AttachmentResultData =
            AttachmentResultData(attachment.idOrLocalId, attachment.filename, coordinates, previewUrl)

        @JvmStatic
        fun toJsonArray(attachments: List<AttachmentResultData>): JSONArray =
            JSONArray().apply { attachments.forEach { put(it.toJson()) } }
    }
}
