// Stand-in for the Keycloak sign-in client's HTTP clients (the client library is not served): runs a request
// with OkHttp and gives the body of a successful answer, or fails with the HTTP error.
package keycloak

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

sealed class HttpClients(
    networkManager: NetworkManager,
    private val httpClient: OkHttpClient,
    errorHandler: ErrorHandler
) {

    fun execute(request: Request): Single<String> =
        Single.fromCallable {
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw HttpException(response.code, body)
                }
                body
            }
        }

    class HttpException(val code: Int, val body: String) : IOException("HTTP $code: $body")

    class BasicHttpClient(
        networkManager: NetworkManager,
        httpClient: OkHttpClient,
        errorHandler: ErrorHandler
    ) : HttpClients(networkManager, httpClient, errorHandler)

    class ProxyHttpClient(
        networkManager: NetworkManager,
        httpClient: OkHttpClient,
        errorHandler: ErrorHandler
    ) : HttpClients(networkManager, httpClient, errorHandler)
}
