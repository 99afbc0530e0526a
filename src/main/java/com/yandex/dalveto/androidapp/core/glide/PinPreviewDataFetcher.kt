/*
 * Decodes one raw Android resource into a Bitmap for Glide, reading only a region at most width by
 * height pixels, centred on the image. loadData opens the resource stream and builds a
 * BitmapRegionDecoder. It then computes the crop with computeBounds and decodes into a bitmap
 * taken from the BitmapPool, all on the RxJava io scheduler, before reporting to the Glide
 * callback. The stream, decoder and result are kept in volatile fields so that cleanup can release
 * them. cancel only disposes the running subscription.
 */
package com.yandex.dalveto.androidapp.core.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.InputStream

/**
 * Fetcher constructs a Bitmap from the image pixels with combination of the [BitmapPool], the
 * [BitmapRegionDecoder], and the [BitmapFactory.Options]. If the image size is less than the
 * [width] and the [height] respectively, an image is decoded as is and remains aligned to the top
 * and left bounds.
 *
 * The fetcher makes use of Bitmap reuse.
 */
class PinPreviewDataFetcher(
    context: Context,
    private val bitmapPool: BitmapPool,
    private val model: Int,
    private val width: Int,
    private val height: Int,
    requestOptions: Options
) : DataFetcher<Bitmap> {

    private val resources = context.resources
    /**
     * Pixel format for both the decoded region and the pooled bitmap it is decoded into, fixed at
     * construction from the request's decode format.
     */
    private val bitmapConfig: Bitmap.Config

    @Volatile
    private var regionDecoder: BitmapRegionDecoder? = null

    @Volatile
    private var bitmap: Bitmap? = null

    @Volatile
    private var inputStream: InputStream? = null

    /**
     * Starts as an already-disposed placeholder so that calling cancel before loadData does
     * nothing; each loadData call replaces it.
     */
    private var disposable: Disposable = Disposables.disposed()

    init {
        // RGB_565 is used only when the request prefers it; PREFER_ARGB_8888, or no option set at
        // all, gives ARGB_8888.
        bitmapConfig = when (requestOptions.get(Downsampler.DECODE_FORMAT)) {
            DecodeFormat.PREFER_RGB_565 -> Bitmap.Config.RGB_565
            DecodeFormat.PREFER_ARGB_8888,
            null -> Bitmap.Config.ARGB_8888
        }
    }

    /**
     * API 31 and later use the single-argument factory; older versions use the deprecated overload
     * with isShareable false. A null decoder becomes an IllegalStateException, which loadData
     * reports through its error branch.
     */
    private fun createBitmapRegionDecoder(inputStream: InputStream): BitmapRegionDecoder {
        return checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BitmapRegionDecoder.newInstance(inputStream)
            } else {
                @Suppress("DEPRECATION")
                BitmapRegionDecoder.newInstance(inputStream, false)
            }
        )
    }

    /**
     * Centres a crop of at most width by height on the source; a dimension smaller than the
     * request keeps offset 0 and its full size. Example: a 300x200 source with a 100x100 request
     * gives offsets 100 and 50, so Rect(100, 50, 200, 150); an 80x60 source gives Rect(0, 0, 80,
     * 60).
     */
    private fun computeBounds(srcWidth: Int, srcHeight: Int): Rect {
        val horizontalOffset = maxOf((srcWidth - width) / 2, 0)
        val verticalOffset = maxOf((srcHeight - height) / 2, 0)
        val right = minOf(srcWidth, width) + horizontalOffset
        val bottom = minOf(srcHeight, height) + verticalOffset

        return Rect(horizontalOffset, verticalOffset, right, bottom)
    }

    private fun createBitmapFactoryOptions(
        width: Int,
        height: Int
    ): BitmapFactory.Options {
        // Sized to the crop, not to the source, so the decoder can write the region straight into
        // this reused bitmap.
        val dirtyBitmap = bitmapPool.getDirty(width, height, bitmapConfig)

        return BitmapFactory.Options().apply {
            inDensity = resources.displayMetrics.densityDpi

            // Configuration props to reuse the bitmap
            inPreferredConfig = bitmapConfig
            inBitmap = dirtyBitmap
        }
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    /**
     * Releases the decoder and stream. The delivered bitmap stays Glide's, which may still show
     * it, so it is not returned to the pool. Each field is nulled so a second call does nothing.
     */
    override fun cleanup() {
        regionDecoder?.recycle()
        regionDecoder = null

        inputStream?.let {
            try {
                it.close()
            } catch (ignored: Exception) {
            }
        }
        inputStream = null

        bitmap = null
    }

    override fun cancel() {
        disposable.dispose()
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        // Trampoline runs the result on the current thread, so the callback fires on the io thread
        // that decoded. Each call replaces the stored subscription, so cancel affects only the
        // latest load.
        disposable = Single
            .fromCallable {
                val typedValue = TypedValue()

                // Stream and decoder are stored as soon as they exist, so cleanup can release them
                // even if a later step throws.
                val stream = resources.openRawResource(model, typedValue).also { inputStream = it }
                val decoder = createBitmapRegionDecoder(stream).also { regionDecoder = it }

                val bounds: Rect = computeBounds(decoder.width, decoder.height)
                val boundsWidth = bounds.width()
                val boundsHeight = bounds.height()
                val bitmapFactoryOptions: BitmapFactory.Options? =
                    createBitmapFactoryOptions(boundsWidth, boundsHeight)
                var decodedBitmap: Bitmap? = decoder.decodeRegion(bounds, bitmapFactoryOptions)

                // decodeRegion can return null; throwing sends that case to the error branch
                // instead of delivering null to Glide.
                if (decodedBitmap == null) {
                    throw RuntimeException("Image data cannot be decoded for the model: $model")
                }

                decodedBitmap
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.trampoline())
            .subscribe(
                {
                    // Stored only on success, until cleanup().
                    this.bitmap = it
                    callback.onDataReady(it)
                },
                {
                    // Any exception from the callable, including the null-decode one, is wrapped
                    // with the model id before it reaches Glide.
                    val runtimeException = RuntimeException("Unable to load data for model: $model", it)
                    callback.onLoadFailed(runtimeException)
                }
            )
    }
}
