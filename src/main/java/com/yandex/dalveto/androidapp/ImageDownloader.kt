package com.yandex.dalveto.androidapp

import java.io.File
import io.reactivex.Single

interface ImageDownloader {

    /**
     * The file that url downloads to is delivered through the returned Single.
     */
    fun downloadImage(url: String): Single<File>
}
