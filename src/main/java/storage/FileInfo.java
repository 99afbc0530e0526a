package storage;

import androidx.annotation.NonNull;

/**
 * The name, extension and size in bytes of a stored file.
 */
public final class FileInfo {

    @NonNull
    private final String name;

    private final long size;

    public FileInfo(@NonNull String name, long size) {
        this.name = name;
        this.size = size;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * The part of the name after its last dot; empty when there is none.
     */
    @NonNull
    public String getExtension() {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public long getSize() {
        return size;
    }
}
