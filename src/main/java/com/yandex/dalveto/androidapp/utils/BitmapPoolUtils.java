package com.yandex.dalveto.androidapp.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapPoolUtils {
    private BitmapPoolUtils() {
    }

    /**
     * A transparent bitmap of exactly this size and config, reused from the pool when it holds
     * one. It goes back to the pool with bitmapPool.put when it is no longer used.
     */
    public static Bitmap getExactConfig(BitmapPool bitmapPool, int width, int height, Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }
}
