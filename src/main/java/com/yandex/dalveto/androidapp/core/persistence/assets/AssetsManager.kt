/*
 * Reads a bundled asset file asynchronously, either as lines or as one string.
 */
package com.yandex.dalveto.androidapp.core.persistence.assets

import io.reactivex.Single

interface AssetsManager {

    fun readLines(assetFile: String): Single<List<String>>

    fun readText(assetFile: String): Single<String>
}
