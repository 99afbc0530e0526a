package com.yandex.dalveto.androidapp

import android.graphics.Bitmap
import wf.c0_2

interface ImageDownloader {

    /**
     * The Bitmap for url is delivered through the returned c0_2.
     */
    fun downloadImage(url: String): c0_2<Bitmap>
}
