package com.yandex.dalveto.androidapp

import android.graphics.Bitmap
import io.reactivex.Single

interface ImageDownloader {

    /**
     * The Bitmap for url is delivered through the returned Single.
     */
    fun downloadImage(url: String): Single<Bitmap>
}
