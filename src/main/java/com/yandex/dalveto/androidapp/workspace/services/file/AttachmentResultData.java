/*
 * Immutable result for one saved attachment, built from an Attachment plus coordinates and a
 * preview URL. It serializes to a JSON object with id, filename, coordinates and previewUrl, or a
 * list of results to a JSON array.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentResultData {
    private final String filename;
    private final String previewUrl;
    private final String id;
    private final JSONObject coordinates;
    
    private AttachmentResultData(String attachmentId, String filename, JSONObject coordinates, String previewUrl) {
        this.id = attachmentId;
        this.filename = filename;
        this.coordinates = coordinates;
        this.previewUrl = previewUrl;
    }

    public static AttachmentResultData from(Attachment attachment, JSONObject coordinates, String url) {
        // The id comes from getIdOrLocalId, and getFilename is called with "unknown" as its
        // argument.
        return new AttachmentResultData(attachment.getIdOrLocalId(), attachment.getFilename("unknown"), coordinates, url);
    }

    /**
     * Array order follows the list order, and an empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<AttachmentResultData> attachmentResultDatas) {
        JSONArray jsonArray = new JSONArray();
        for (AttachmentResultData attachmentResultData : attachmentResultDatas) {
            jsonArray.put(attachmentResultData.toJson());
        }
        return jsonArray;
    }

    public String getId() {
        return id;
    }

    public JSONObject toJson() {
        return new JSONUtils.ObjectBuilder()
                .put("id", id)
                .put("filename", filename)
                .put("coordinates", coordinates)
                .put("previewUrl", previewUrl)
                .build();
    }

    @Override
    public String toString() {
        // Lists the same four fields as toJson, in the same order.
        return "{id='" + this.id + '\'' + ", filename='" + this.filename + '\'' + ", coordinates=" + this.coordinates + ", previewUrl='" + this.previewUrl + '\'' + '}';
    }
}
