/*
 * Lists the places a file can be taken from. Each carries a track value for event logging, a
 * foreground flag, and a sort priority that orders the choices in the source dialog.
 */
package com.yandex.dalveto.androidapp.workspace.utils.file;

public enum FileSource {
    /**
     * Lower priority sorts first, giving the order gallery, camera, file manager, recorder.
     */
    FILE_MANAGER("file_manager", false, 2),
    GALLERY("gallery", false, 0),
    CAMERA("camera", false, 1),
    RECORDER("recorder", true, 3);

    private final String trackValue;
    private final int sortPriority;
    private final boolean isForeground;

    FileSource(String trackValue, boolean isForeground, int sortPriority) {
        this.trackValue = trackValue;
        this.isForeground = isForeground;
        this.sortPriority = sortPriority;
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
