/*
 * Builds the okhttp cookies the app expects in the WebView: a marker cookie for each domain line
 * in an asset file, and a proxy auth cookie for the backend host. Both sources end on the
 * computation scheduler. Every cookie goes through buildCookie, which sets name, value, domain and
 * expiry and adds a path only when given.
 */
package com.yandex.dalveto.androidapp.workspace.cookies

import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.ProductFlavorSpecific
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager
import com.yandex.dalveto.androidapp.resources.user.UserManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class DalvetoCookiesFactory(
    private val assetsManager: AssetsManager,
    private val userManager: UserManager,
    private val appEnv: AppEnv
) {

    fun getMarkerCookies(expiresAtTs: Long): Observable<Cookie> {
        // Each asset line yields one marker cookie, and these cookies share the same name, value
        // and expiry.
        return assetsManager.readLines(DOMAINS_LIST_ASSETS_FILE)
            .flatMapObservable { Observable.fromIterable(it) }
            .observeOn(Schedulers.computation())
            .map { buildMarkerCookie(it, expiresAtTs) }
    }

    fun getProxyAuthCookie(expiresAtTs: Long): Maybe<Cookie> {
        // Emits nothing when the backend URL does not parse; otherwise the domain is its host and
        // the value is "OAuth " plus the current user's token, read on subscription.
        return Maybe.fromCallable { appEnv.backendUrl.toHttpUrlOrNull()?.let { buildProxyCookie(it.host, expiresAtTs) } }
                .subscribeOn(Schedulers.computation())
    }

    private fun buildMarkerCookie(domain: String, expiresAt: Long): Cookie {
        return buildCookie(MARKER_COOKIE_NAME, MARKER_COOKIE_VALUE, domain, expiresAt)
    }

    private fun buildProxyCookie(domain: String, expiresAt: Long): Cookie {
        return buildCookie(
                PROXY_AUTH_COOKIE_NAME, "OAuth ${userManager.currentUser.token}", domain, expiresAt, "/api/proxy")
    }

    private fun buildCookie(name: String, value: String, domain: String, expiresAt: Long, path: String? = null): Cookie {
        return Cookie.Builder()
                .name(name)
                .value(value)
                .domain(domain)
                .apply {
                    // Marker cookies pass no path; only the proxy cookie is limited to /api/proxy.
                    path?.let { path(it) }
                }
                .expiresAt(expiresAt)
                .build()
    }

    companion object {
        private val MARKER_COOKIE_VALUE = ProductFlavorSpecific.yTolCookieValue()
        private const val MARKER_COOKIE_NAME = "ytol"
        private const val PROXY_AUTH_COOKIE_NAME = "proxy_access_token"
        private const val DOMAINS_LIST_ASSETS_FILE = "data/domains_list.txt"
    }
}
