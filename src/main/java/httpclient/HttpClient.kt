package httpclient

import http.HttpRequest
import io.reactivex.Single

/**
 * Runs a request against the backend and reads its answer with the given deserializer.
 */
interface HttpClient {

    fun <T : Any?> execute(request: HttpRequest, deserializer: Deserializer): Single<T>
}
