// Stand-in for the crowd HTTP library's body helper (the library is not served): reads an OkHttp response's
// body as text, null when it has none.
package http

import okhttp3.Response

object ResponseBodies {

    @JvmStatic
    fun readString(response: Response): String? = response.body?.string()
}
