/*
 * Registers a Glide model loader that turns any of four pin preview drawable ids into a cropped
 * Bitmap. handles filters the Int models, and buildLoadData pairs a cache key with a new
 * PinPreviewDataFetcher that does the decoding. Factory hands Glide loaders that share one context
 * and one bitmap pool.
 */
package com.yandex.dalveto.androidapp.core.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.signature.ObjectKey
import com.yandex.dalveto.androidapp.R
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * Loads Bitmaps from Android resources that are specified by a model Int value.
 */
class PinPreviewLoader(
    private val context: Context,
    private val bitmapPool: BitmapPool
) : ModelLoader<Int, Bitmap> {

    /**
     * Only these drawable ids are accepted; any other Int model is left to other loaders. The set
     * is built on first use.
     */
    private val handledModels: Set<Int> by lazy {
        setOf(
            R.drawable.pin_preview_range,
            R.drawable.pin_preview_max_price,
            R.drawable.pin_preview_numbers,
            R.drawable.pin_preview_half
        )
    }

    override fun buildLoadData(
        model: Int,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        // Keyed by the resource id alone; the requested size goes to the fetcher, which crops to
        // it.
        val key = ObjectKey(model)
        val dataFetcher = PinPreviewDataFetcher(context, bitmapPool, model, width, height, options)

        return ModelLoader.LoadData(key, dataFetcher)
    }

    override fun handles(model: Int): Boolean {
        return model in handledModels
    }

    class Factory(
        private val context: Context,
        private val bitmapPool: BitmapPool
    ) : ModelLoaderFactory<Int, Bitmap> {

        /**
         * Builds a new loader on each call, each sharing the factory's context and pool.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, Bitmap> {
            return PinPreviewLoader(context, bitmapPool)
        }

        override fun teardown() {
            // Nothing to release.
        }
    }
}
