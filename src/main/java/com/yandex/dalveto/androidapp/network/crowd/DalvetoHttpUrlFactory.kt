/*
 * Parses the configured backend URL afresh on every create call.
 */
package com.yandex.dalveto.androidapp.network.crowd

import com.yandex.dalveto.androidapp.AppEnv
import http.HttpUrl
import httpclient.HttpUrlFactory

class DalvetoHttpUrlFactory(private val appEnv: AppEnv) : HttpUrlFactory {
    override fun create(): HttpUrl = HttpUrl.parse(appEnv.backendUrl)
}
