package com.yandex.dalveto.androidapp.deeplinks

/**
 * A destination described by path segments and parameter names that converts to a UriDestination.
 */
interface CustomDestination {

    fun getPath(): List<String>

    fun getParams(): Set<String>

    fun toUriDestination(): UriDestination
}
