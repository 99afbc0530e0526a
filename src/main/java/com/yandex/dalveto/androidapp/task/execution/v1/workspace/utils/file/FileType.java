/*
 * Names the kinds of file a request can ask for. Each kind has a tracking label and, for the three
 * single-media kinds, a display-name string resource.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;

public enum FileType {
    ANY("any"),
    IMAGE("image", R.string.file_type_image),
    AUDIO("audio", R.string.file_type_audio),
    VIDEO("video", R.string.file_type_video),
    IMAGE_OR_VIDEO("image_or_video");

    private final String trackValue;

    /**
     * Null for ANY and IMAGE_OR_VIDEO, which have no display name.
     */
    private final Integer nameRes;

    FileType(String trackValue) {
        this(trackValue, null);
    }

    @NonNull
    public static FileType fromString(@Nullable String string) {
        try {
            return FileType.valueOf(string);
        } catch (IllegalArgumentException | NullPointerException e) {
            return ANY;
        }
    }

    FileType(String trackValue, Integer nameRes) {
        this.trackValue = trackValue;
        this.nameRes = nameRes;
    }

    public Integer getNameRes() {
        return nameRes;
    }

    public String getTrackValue() {
        return trackValue;
    }
}
