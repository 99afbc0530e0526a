/*
 * Stream helpers: closing without exceptions, buffered copying that closes both streams, and
 * reading a whole stream into memory.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    private IOUtils() {
    }

    /**
     * Accepts null and discards any IOException from close.
     */
    public static void closeQuitely(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void copy(@NonNull InputStream input, @NonNull OutputStream output)
            throws IOException {
        try {
            final byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns 0 or -1. Both streams are closed in
            // the finally block even if a read or write fails, so callers must not reuse them.
            while ((n = input.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, n);
            }
        } finally {
            closeQuitely(output);
            closeQuitely(input);
        }
    }

    public static byte[] readAsByteArray(@NonNull InputStream source) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Closing a ByteArrayOutputStream has no effect, so its bytes are still available after
        // copy has closed it.
        copy(source, output);
        return output.toByteArray();
    }
}
