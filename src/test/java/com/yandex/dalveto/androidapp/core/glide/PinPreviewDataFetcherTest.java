/*
 * Decodes the pin preview drawable at 100 by 100 through the fetcher, which works with a bitmap
 * pool. It then calls cleanup and checks that the delivered bitmap is neither recycled nor handed
 * out again by the pool. Native graphics mode makes the decode produce real bitmaps. A latch
 * carries the callback's result over to the test thread.
 */
package com.yandex.dalveto.androidapp.core.glide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The pin preview that the fetcher hands to Glide stays Glide's, which may show it, after the fetcher's cleanup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinPreviewDataFetcherTest {

    @Test
    public void theDeliveredPreviewIsNotReturnedToThePoolAtCleanup() throws Exception {
        // 16 MiB is far more than a 100 by 100 ARGB_8888 bitmap's 40,000 bytes, so the pool would
        // keep the preview if cleanup put it there.
        LruBitmapPool pool = new LruBitmapPool(16 * 1024 * 1024);
        PinPreviewDataFetcher fetcher = new PinPreviewDataFetcher(ApplicationProvider.getApplicationContext(), pool,
                R.drawable.pin_preview_range, 100, 100, new Options());
        AtomicReference<Bitmap> preview = new AtomicReference<>();
        // Counted down on success and on failure alike, so a failed load does not hold the test
        // for the full 10 seconds; a failure or timeout leaves the reference null, and
        // assertNotNull reports it.
        CountDownLatch loaded = new CountDownLatch(1);
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Bitmap>() {
            @Override
            public void onDataReady(Bitmap data) {
                preview.set(data);
                loaded.countDown();
            }

            @Override
            public void onLoadFailed(Exception e) {
                loaded.countDown();
            }
        });
        loaded.await(10, TimeUnit.SECONDS);
        Bitmap shown = preview.get();
        assertNotNull("no preview was decoded", shown);

        fetcher.cleanup();
        assertFalse(shown.isRecycled());
        // getDirty hands back a pooled bitmap of the same size and config when it holds one, so
        // getting the shown bitmap back would mean cleanup had put it into the pool.
        assertNotSame("the shown preview is handed out for another decode", shown,
                pool.getDirty(shown.getWidth(), shown.getHeight(), shown.getConfig()));
    }
}
