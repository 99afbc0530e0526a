/*
 * Pairs an ExtTec value with the timestamp of its last update.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

data class ExtTecData(
    val extTec: ExtTec,
    val lastUpdateTs: Long
)
