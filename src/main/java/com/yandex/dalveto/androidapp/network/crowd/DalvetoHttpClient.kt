/*
 * Adapts the app's request processor to the HttpClient interface. The Deserializer is wrapped as
 * an APIRequest.Parser, and the request runs through the processor. Any failure is replaced with
 * wrapByBaseError's result for the same request.
 */
package com.yandex.dalveto.androidapp.network.crowd

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor
import http.HttpRequest
import httpclient.Deserializer
import httpclient.HttpClient
import io.reactivex.Single

class DalvetoHttpClient(private val requestProcessor: DalvetoApiRequestsProcessor) : HttpClient {

    override fun <T : Any?> execute(request: HttpRequest, deserializer: Deserializer): Single<T> =
            requestProcessor.process<T>(request, deserializer.wrapDeserializer<T>())
                    .onErrorResumeNext { error ->
                        Single.error(requestProcessor.wrapByBaseError(error, request))
                    }

    private fun <T> Deserializer.wrapDeserializer() = APIRequest.Parser<T> { str ->
        this.deserialize<T>(str)
    }
}
