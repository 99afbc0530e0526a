/*
 * Holds the server's reply to an attachment upload and builds it from JSON text or from an already
 * parsed object. fromJson(String) parses the text through JSONUtils and hands the result to
 * fromJson(JSONObject), which reads all four fields. The fields are public and final, so callers
 * can read them directly or through the public getters.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

public class AttachmentUploadResult {
    /**
     * JSON keys that fromJson reads.
     */
    private static final String FIELD_CONTENT_TYPE = "contentType";
    private static final String FIELD_FILENAME = "filename";
    private static final String FIELD_ID = "id";
    private static final String FIELD_SIZE = "size";

    public final String id;
    public final String filename;
    public final String contentType;
    public final Long size;

    public AttachmentUploadResult(final String id,
                                  final String filename,
                                  final String contentType,
                                  final Long size) {
        this.id = id;
        this.filename = filename;
        this.contentType = contentType;
        this.size = size;
    }

    public static AttachmentUploadResult fromJson(String json) {
        return fromJson(JSONUtils.toJsonObject(json));
    }

    public static AttachmentUploadResult fromJson(JSONObject jsonObject) {
        // The id is read with JSONObject.optString, so a missing id does not throw here. The other
        // three fields go through JsonFieldReader, and the handling of absent keys depends on that
        // class.
        return new AttachmentUploadResult(
                jsonObject.optString(FIELD_ID),
                JsonFieldReader.readString(jsonObject, FIELD_FILENAME),
                JsonFieldReader.readString(jsonObject, FIELD_CONTENT_TYPE),
                JsonFieldReader.readLong(jsonObject, FIELD_SIZE)
        );
    }

    private String getContentType() {
        return contentType;
    }

    private Long getSize() {
        return size;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getId() {
        return this.id;
    }
}
