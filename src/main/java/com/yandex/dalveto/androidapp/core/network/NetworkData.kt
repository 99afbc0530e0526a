/*
 * Holds an optional error, a network name and that name's lookup error.
 */
package com.yandex.dalveto.androidapp.core.network

private data class NetworkData(
    val error: Throwable?,
    val networkName: String?,
    val networkNameError: Throwable?
)
