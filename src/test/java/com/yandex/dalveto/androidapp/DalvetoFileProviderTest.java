/*
 * Robolectric test that DalvetoFileProvider hands out a content URI for a file in the app's cache
 * directory, and that the content resolver reads the same bytes back through it. The file is
 * written first, then its URI is obtained, then it is read back in chunks and compared byte for
 * byte.
 */
package com.yandex.dalveto.androidapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalvetoFileProviderTest {

    @Test
    public void aFileOfTheAppIsSharedAsContentAndReadBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File photo = new File(context.getCacheDir(), "photo.jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }

        Uri uri = DalvetoFileProvider.getUriForFile(context, photo);

        assertEquals("content", uri.getScheme());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[64];
            // read blocks until at least one byte or end of stream, so with a 64-byte buffer the
            // loop ends only at the -1 of end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                read.write(buffer, 0, n);
            }
        }
        assertArrayEquals(bytes, read.toByteArray());
    }
}
