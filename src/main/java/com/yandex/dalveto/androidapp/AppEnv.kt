package com.yandex.dalveto.androidapp

/**
 * The hosts the app talks to: the backend, its web pages and the domain of their cookies.
 * invalidate() drops the cached values, so each is built again on its next read.
 */
interface AppEnv {
    val backendUrl: String
    val cookieDomain: String
    val webUrl: String

    fun invalidate()
}
