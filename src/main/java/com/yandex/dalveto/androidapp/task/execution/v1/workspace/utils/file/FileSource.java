/*
 * Lists the places a file can come from. Each place carries a tracking label, a foreground flag
 * and a sort priority, which FileSourceSelectorDialog uses to order its choices.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum FileSource {
    /**
     * Sort priorities run GALLERY 0, CAMERA 1, FILE_MANAGER 2, RECORDER 3; only RECORDER is marked
     * foreground.
     */
    FILE_MANAGER("file_manager", false, 2),
    GALLERY("gallery", false, 0),
    CAMERA("camera", false, 1),
    RECORDER("recorder", true, 3);

    private final String trackValue;
    private final boolean isForeground;
    private final int sortPriority;

    FileSource(final String trackValue, final boolean isForeground, int sortPriority) {
        this.trackValue = trackValue;
        this.isForeground = isForeground;
        this.sortPriority = sortPriority;
    }

    @Nullable
    public static FileSource valueOfOrNull(@NonNull final String name) {
        try {
            return FileSource.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public int getSortPriority() {
        return sortPriority;
    }

    public String getTrackValue() {
        return trackValue;
    }

    public boolean isForeground() {
        return isForeground;
    }
}
