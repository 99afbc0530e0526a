/*
 * Resolves a link string or Uri to a ParseResult; the deeplink parser runs first, and only its
 * FAILURE result falls back to HTTP link parsing.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri

object DalvetoDestination {
    fun parseUri(uri: String): ParseResult =
        try {
            parseUri(Uri.parse(uri))
        } catch (exc: Exception) {
            // Any exception while parsing the string yields Unsupported with the raw text.
            ParseResult.failure(UriDestination.Unsupported, uri)
        }

    @JvmStatic
    fun parseUri(uri: Uri): ParseResult =
        DalvetoDeeplinkDestination.parseUri(uri).takeIf {
            it.result != Result.FAILURE
        } ?: HttpLinksDestination.parseUri(uri.toString())
}
