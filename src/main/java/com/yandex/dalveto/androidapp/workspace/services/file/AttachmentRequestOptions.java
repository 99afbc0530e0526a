/*
 * JSON-backed options for an attachment request, read through BaseModel's opt accessors so that
 * missing keys yield defaults instead of exceptions. Most getters map one-to-one onto a key.
 * getFileType and the image checks derive from "type", and getSupportedFileSourcesList filters the
 * "sources" array against a caller-supplied allowed set. The setters write back into the same
 * JSON, so toString output carries them when AttachmentRequest saves its state.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileType;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachmentRequestOptions extends BaseModel {
    public AttachmentRequestOptions(String json) {
        super(json);
    }

    public AttachmentRequestOptions(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getAssignmentId() {
        return this.optString("assignmentId");
    }

    public boolean getCompress() {
        return this.optBoolean("compress");
    }

    public String getField() {
        return this.optString("field");
    }

    /**
     * The raw "type" string is converted by FileType.fromString, so unknown strings resolve
     * however that method decides.
     */
    public FileType getFileType() {
        return FileType.fromString(this.getType());
    }

    /**
     * Defaults to single selection when the key is absent.
     */
    public boolean getMultipleSelect() {
        return this.optBoolean("multipleSelect", false);
    }

    public boolean getRequiredCoordinates() {
        return this.optBoolean("requiredCoordinates");
    }

    public JSONArray getSources() {
        return this.optJSONArray("sources");
    }

    public List<String> getSourcesList() {
        return BaseModel.toList(this.getSources());
    }

    /**
     * Names must match FileSource constants exactly, since valueOf is case-sensitive and unknown
     * names are skipped. The EnumSet collapses duplicates and orders by enum declaration. Example:
     * sources ["CAMERA","camera","CAMERA","GALLERY"] with allowed {CAMERA, GALLERY, FILE_MANAGER}
     * gives {CAMERA, GALLERY}.
     */
    public Set<FileSource> getSupportedFileSourcesList(Set<FileSource> set) {
        Set<FileSource> supportedSources = EnumSet.noneOf(FileSource.class);
        Iterator<String> iterator = this.getSourcesList().iterator();

        while(iterator.hasNext()) {
            String name = iterator.next();

            FileSource source;
            try {
                source = FileSource.valueOf(name);
            } catch (IllegalArgumentException e) {
                continue;
            }

            // Sources named in the options but not allowed for the file type are dropped silently.
            if (set.contains(source)) {
                supportedSources.add(source);
            }
        }

        return supportedSources;
    }

    public String getType() {
        return this.optString("type");
    }

    public boolean isImage() {
        // This compares the raw string, so "IMAGE_OR_VIDEO" is not an image here.
        return "IMAGE".equals(this.getType());
    }

    public boolean isImageWithCompression() {
        // Compression applies only to the exact IMAGE type, with compress set to true.
        return this.isImage() && this.getCompress();
    }

    public void setAssignmentId(String assignmentId) {
        this.put("assignmentId", assignmentId);
    }

    public void setSources(JSONArray sources) {
        this.put("sources", sources);
    }
}
