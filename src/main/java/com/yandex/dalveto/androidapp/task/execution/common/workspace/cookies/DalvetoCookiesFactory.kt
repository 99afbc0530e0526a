/*
 * Builds the cookies written into the WebView store: one marker cookie for each domain line of an
 * asset file, and one proxy cookie copied from the auth service's authorization cookie. Every
 * cookie gets the caller-supplied expiry, with secure() and someSiteNone() applied.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies

import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager
import auth.AuthService
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DalvetoCookiesFactory(
    private val assetsManager: AssetsManager,
    private val authService: AuthService,
    private val appEnv: AppEnv
) {

    private fun buildCookie(
        name: String,
        value: String,
        domain: String,
        expiresAtTs: Long,
        pathValue: String? = null
    ): CookieWrapper {
        return CookieWrapper.Builder()
                .name(name)
                .value(value)
                .domain(domain)
                .expiresAt(expiresAtTs)
                .secure()
                .someSiteNone()
                .run {
                    // The path is set only when pathValue is non-null; otherwise the builder
                    // passes through unchanged, as it does for marker cookies.
                    pathValue?.let { x -> path(x) } ?: this
                }
                .build()
    }

    fun getMarkerCookies(expiresAtTs: Long): Observable<CookieWrapper> {
        // Each line read from the asset file becomes one domain. An empty file yields no marker
        // cookies, and duplicate lines yield duplicate cookies.
        return assetsManager.readLines(DOMAINS_LIST_ASSETS_FILE)
                .flatMapObservable { Observable.fromIterable(it) }
                .subscribeOn(Schedulers.io())
                .map { domain -> buildCookie(MARKER_COOKIE_NAME, MARKER_COOKIE_VALUE, domain, expiresAtTs) }
    }

    fun getProxyAuthCookie(expiresAtTs: Long): Maybe<CookieWrapper> {
        // Name, value and domain come from the auth cookie, but its expiry is replaced by
        // expiresAtTs and its path by "/api/proxy". An empty Maybe means no proxy cookie is built.
        return authService.authorizationCookie(appEnv.cookieDomain)
                .map { rawCookie ->
                    buildCookie(
                            rawCookie.name,
                            rawCookie.value,
                            rawCookie.domain,
                            expiresAtTs,
                            "/api/proxy",
                    )
                }
    }

    companion object {
        private const val MARKER_COOKIE_NAME = "ytol"
        private const val MARKER_COOKIE_VALUE = "tlk"

        private const val DOMAINS_LIST_ASSETS_FILE = "data/domains_list.txt"

    }
}
