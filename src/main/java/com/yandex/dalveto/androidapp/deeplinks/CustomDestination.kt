/*
 * Describes a destination by its path segments and parameter names, and converts it to a
 * UriDestination.
 */
package com.yandex.dalveto.androidapp.deeplinks

interface CustomDestination {

    val path: List<String>

    val params: Set<String>

    fun toUriDestination(): UriDestination
}
