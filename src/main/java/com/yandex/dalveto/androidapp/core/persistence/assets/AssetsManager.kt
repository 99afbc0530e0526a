package com.yandex.dalveto.androidapp.core.persistence.assets

import wf.c0_2

interface AssetsManager {

    /**
     * assetFile is a path inside the app's assets, not a filesystem path.
     */
    fun readLines(assetFile: String): c0_2<List<String>>

    fun readText(assetFile: String): c0_2<String>
}
