// Stand-in for the crowd HTTP library's URL (the library is not served): an http or https URL, parsed by OkHttp.
package http

import okhttp3.HttpUrl.Companion.toHttpUrl

class HttpUrl private constructor(private val url: okhttp3.HttpUrl) {

    override fun toString(): String = url.toString()

    companion object {

        @JvmStatic
        fun parse(url: String): HttpUrl = HttpUrl(url.toHttpUrl())
    }
}
