/*
 * Outcome of parsing a link: the destination reached, the part that was dropped and the kind of
 * result. The constructor is private, so the factories fix the Result: parsed gives SUCCESS with
 * nothing dropped, withDroppedParams gives PARTIAL, and failure gives FAILURE.
 */
package com.yandex.dalveto.androidapp.deeplinks

class ParseResult private constructor(
    val validUri: UriDestination,
    val droppedParams: String,
    val result: Result
) {

    val validUriTrackingValue: String
        get() = validUri.trackingValue

    /**
     * Depends only on droppedParams, so a failure or partial result created with an empty string
     * also reports true.
     */
    val isFullyParsed: Boolean
        get() = droppedParams.isEmpty()

    companion object {
        @JvmStatic
        fun failure(validUri: UriDestination, droppedParams: String): ParseResult {
            return ParseResult(validUri, droppedParams, Result.FAILURE)
        }

        @JvmStatic
        fun parsed(validUri: UriDestination): ParseResult {
            return ParseResult(validUri, "", Result.SUCCESS)
        }

        @JvmStatic
        fun withDroppedParams(validUri: UriDestination, droppedParams: String): ParseResult {
            return ParseResult(validUri, droppedParams, Result.PARTIAL)
        }
    }
}
