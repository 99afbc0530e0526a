package httpclient

import http.HttpUrl

/**
 * Gives the base URL that requests are made against.
 */
interface HttpUrlFactory {

    fun create(): HttpUrl
}
