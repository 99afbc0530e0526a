/*
 * Helpers for copying content behind a Uri into app-private storage. A name comes from the content
 * resolver or the Uri path, and the stream is copied into a prefixed file under the app's files
 * directory. generateLocalId builds local identifiers from the clock and a rolling counter.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.SneakyThrows;

public class FileUtils {

    private static final AtomicInteger NPP_GENERATOR = new AtomicInteger(0);
    private static final int NPP_ROTATION = 1024;

    private FileUtils() {
    }

    public static String generateLocalId() {
        int nppId = NPP_GENERATOR.incrementAndGet();
        // With the counter at 1023, this call gets 1024, resets the counter to 0 and still returns
        // 1024, so the next call returns 1. compareAndSet resets only if no other thread has moved
        // the counter in the meantime.
        if (nppId >= NPP_ROTATION) {
            NPP_GENERATOR.compareAndSet(nppId, 0);
        }
        return "lid_" + System.currentTimeMillis() + "_" + nppId;
    }

    public static String getFileName(Context context, Uri uri) {
        String rawFileName = getRawFileName(context, uri);
        return getFileNameFromPath(rawFileName);
    }

    private static String getFileNameFromContentResolver(Context context, Uri uri) {
        String result = null;
        // Only content Uris are queried. For any other scheme, or when the query yields no display
        // name, getRawFileName falls back to the last segment of the Uri path.
        if ("content".equals(uri.getScheme())) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            result = CursorUtils.collectOneOrNull(cursor, c -> CursorUtils.getString(c, OpenableColumns.DISPLAY_NAME));
        }
        return result;
    }

    private static String getFileNameFromPath(String path) {
        String result = path;
        int cutPos = path.lastIndexOf(File.separatorChar);
        // For example, "dir/photo.jpg" becomes "photo.jpg", and a name with no separator is
        // returned whole.
        if (cutPos > 0) {
            result = path.substring(cutPos + 1);
        }
        return result;
    }

    private static String getRawFileName(Context context, Uri uri) {
        String result = getFileNameFromContentResolver(context, uri);

        if (result == null) {
            File file = new File(uri.getPath());
            result = file.getName();
        }
        return result;
    }

    @SneakyThrows
    public static InputStream openStream(Context context, Uri uri) {
        ContentResolver localContentResolver = context.getContentResolver();
        return localContentResolver.openInputStream(uri);
    }

    public static File prepareTmpFile(Context context, String fileName, String dirName, String nppId) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The prefix keeps same-named files apart: nppId "7" and "photo.jpg" give "7_photo.jpg".
        return new File(dir, nppId + "_" + fileName);
    }

    @SneakyThrows
    public static String saveToPreparedFile(InputStream is, File file) throws FileNotFoundException {
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            for (int readCount; (readCount = is.read(buffer)) > 0; ) {
                os.write(buffer, 0, readCount);
            }
            return file.getAbsolutePath();
        } finally {
            if (os != null) {
                os.close();
            }
            if (is != null) {
                is.close();
            }
        }
    }

}
