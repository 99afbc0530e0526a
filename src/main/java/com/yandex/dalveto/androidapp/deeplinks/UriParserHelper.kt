/*
 * Resolves a Uri by asking a caller-supplied finder to match a list of segments to a
 * CustomDestination, taken from pathSegments or from getPathWithHost when withHost is set. A match
 * whose length equals the segment count parses cleanly unless the query names differ. A shorter
 * match cuts the matched run out of the segments and reports the remaining path and query as
 * dropped.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri
import java.util.Collections

object UriParserHelper {


    /**
     * Matches the uri path against the destination returned by [finder] and reports
     * the path segments or query parameters that were not consumed by it.
     */
    fun parseSimpleUriPath(uri: Uri, withHost: Boolean, finder: (List<String>) -> CustomDestination?): ParseResult {
        // A null segment list fails with the full uri text.
        val detailedUri = (if (withHost) uri.getPathWithHost() else uri.pathSegments) ?: return ParseResult.failure(UriDestination.Unsupported, uri.toString())

        val customDestination = finder(detailedUri) ?: return ParseResult.failure(
            UriDestination.Unsupported,
            uri.buildUpon()
                .scheme("")
                .build()
                .toString()
        )

        val customPath = customDestination.path
        val destination = customDestination.toUriDestination()

        when {
            // Only the lengths are compared here, so this branch trusts the finder to have matched
            // every segment.
            detailedUri.size == customPath.size -> {
                return if (uri.queryParameterNames == customDestination.params) {
                    ParseResult.parsed(destination)
                } else {
                    // Example: query a=1&b=2 with params {a} reports "?b=2".
                    val unsupportedParametersAsString = (uri.queryParameterNames - customDestination.params).joinToString(separator = "&", prefix = "?") {
                        "$it=${uri.getQueryParameter(it)}"
                    }
                    ParseResult.withDroppedParams(destination, unsupportedParametersAsString)
                }
            }
            else -> {
                var finalList = detailedUri
                // If the path is not found, this is -1 and finalList keeps every segment.
                val matchedIndex = Collections.indexOfSubList(detailedUri, customPath)
                if (matchedIndex != -1) {
                    val placeHolder = "*parsed-path*"
                    val from = detailedUri.subList(0, matchedIndex)
                    val to = detailedUri.subList(matchedIndex + customPath.size, detailedUri.size)
                    // Example with path [tasks, list]: [x, tasks, list, y] becomes [x,
                    // *parsed-path*, y]; [tasks, list, y] becomes [y]; [x, tasks, list] becomes
                    // [x, *parsed-path*].
                    finalList = when {
                        from.isEmpty() || to.isEmpty() -> {
                            if (from.isEmpty()) {
                                to
                            } else {
                                from + placeHolder
                            }
                        }
                        else -> {
                            from + placeHolder + to
                        }
                    }
                }
                // Authority is cleared and the path replaced, while the query from buildUpon is
                // kept.
                return ParseResult.withDroppedParams(
                    destination,
                    uri.buildUpon()
                        .scheme("")
                        .authority(null)
                        .path(
                            finalList.joinToString(prefix = "/", separator = "/"),
                        )
                        .build()
                        .toString()
                )
            }
        }
    }
}
