/*
 * Static helpers that make local ids from the clock and a rotating counter, and copy a stream into
 * a file.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {

    private static final int NPP_ROTATION = 1024;
    private static final AtomicInteger NPP_GENERATOR = new AtomicInteger(0);

    private FileUtils() {
    }

    public static String generateLocalId() {
        int value = NPP_GENERATOR.incrementAndGet();

        // The id that triggers the reset keeps its value, so suffixes run 1 to 1024: the 1024th
        // call returns "_1024" and the next "_1". If another thread moved the counter first, the
        // reset is skipped and a later call retries it.
        if (value >= NPP_ROTATION) {
            NPP_GENERATOR.compareAndSet(value, 0);
        }

        return "lid_" + System.currentTimeMillis() + "_" + value;
    }

    @NonNull
    public static String saveToPreparedFile(InputStream inputStream, final File targetFile) throws IOException {
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(targetFile);
            byte buf[] = new byte[1024];
            int len;

            // read returns -1 at end of stream, which ends the loop.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }

            return targetFile.getAbsolutePath();
        } finally {

            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
