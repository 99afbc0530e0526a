/*
 * Names the kinds of file a request can ask for. Each has a track value for event logging, and
 * only IMAGE, AUDIO and VIDEO have a string resource naming the type; getNameRes returns null for
 * ANY and IMAGE_OR_VIDEO.
 */
package com.yandex.dalveto.androidapp.workspace.utils.file;

import com.yandex.dalveto.androidapp.R;

public enum FileType {
    ANY("any"),
    IMAGE("image", R.string.file_type_image),
    AUDIO("audio", R.string.file_type_audio),
    VIDEO("video", R.string.file_type_video),
    IMAGE_OR_VIDEO("image_or_video");

    /**
     * The string must match the constant name exactly, so "IMAGE" gives IMAGE, while "image" or
     * "photo" falls back to ANY.
     */
    public static FileType fromString(String fileTypeString) {
        try {
            return FileType.valueOf(fileTypeString);
        } catch (IllegalArgumentException ignored) {
            return ANY;
        }
    }

    private final Integer name;
    private final String trackValue;

    FileType(String trackValue) {
        this(trackValue, null);
    }

    FileType(String trackValue, Integer name) {
        this.trackValue = trackValue;
        this.name = name;
    }

    public Integer getNameRes() {
        return name;
    }

    public String getTrackValue() {
        return trackValue;
    }
}
