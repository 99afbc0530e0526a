/*
 * Checks, a few seconds after a screen starts, whether the WebView cookie store holds the cookies
 * the app builds, and sends the result to analytics. scheduleCookiesCheck queues
 * reportRequiredCookiesState, which takes one random marker cookie and the proxy auth cookie from
 * DalvetoCookiesFactory. Each cookie becomes a Single<Boolean> through hasCookieWithValue and is
 * reported as a nested "cookies_config" event keyed by cookie type and source. Errors are reported
 * as workspace exceptions instead.
 */
package com.yandex.dalveto.androidapp.workspace.cookies

import android.annotation.SuppressLint
import android.webkit.CookieManager
import reporting.ErrorReporter as Analytics
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.Cookie
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class CookiesStateChecker(
    private val cookieManager: CookieManager,
    private val dalvetoCookiesFactory: DalvetoCookiesFactory
) {

    /**
     * Runs the check once on the computation scheduler, CHECK_DELAY_AFTER_START_SECONDS (5)
     * seconds from now; disposing the returned Disposable before then cancels it.
     */
    fun scheduleCookiesCheck(source: Source, webViewUrl: String?): Disposable {
        return Schedulers.computation().scheduleDirect(
                { reportRequiredCookiesState(source, webViewUrl) }, CHECK_DELAY_AFTER_START_SECONDS, TimeUnit.SECONDS)
    }

    private fun reportRequiredCookiesState(source: Source, webViewUrl: String?) {
        // Only one randomly chosen marker cookie is checked
        dalvetoCookiesFactory.getMarkerCookies(0)
            .toList()
            .map { it[Random().nextInt(it.size)] }
            .map { hasCookieWithValue(it) }
            .also { reportCookiesState(it, CookieType.YTOL, source, webViewUrl) }

        // If the backend URL does not parse, the Maybe completes empty and toSingle(false) reports
        // the cookie as missing; expiry 0 is harmless because only domain, name and value are
        // compared.
        dalvetoCookiesFactory.getProxyAuthCookie(0)
            .map { hasCookieWithValue(it) }
            .toSingle(false)
            .also { reportCookiesState(it, CookieType.OAUTH_PROXY, source, webViewUrl) }
    }

    @SuppressLint("CheckResult")
    private fun reportCookiesState(
            exists: Single<Boolean>,
            type: CookieType,
            source: Source,
            webViewUrl: String?
    ) {
        // A success tracks the boolean; an error from either cookie stream is reported wrapped
        // with the WebView cookies error codes.
        exists.subscribe({ trackEvent(type, source, it, webViewUrl) }) {
            Analytics.report(
                    DalvetoAppException(WorkspaceError.WEBVIEW_COOKIES_CHECK_STATE_ERROR, TerminalErrorCode.WEBVIEW_COOKIES,
                            it))
        }
    }

    private fun trackEvent(type: CookieType, source: Source, exists: Boolean, webViewUrl: String?) {
        val moduleName = source.name.toLowerCase(Locale.ROOT)
        val eventName = type.name.toLowerCase(Locale.ROOT)

        val evValue = buildExistsValue(exists, webViewUrl)
        // For OAUTH_PROXY from ASSIGNMENT with exists true and no URL, this gives {oauth_proxy:
        // {assignment: {exists: "true"}}}.
        val arguments = mapOf(eventName to mapOf(moduleName to mapOf("exists" to evValue)))

        Analytics.report("cookies_config", arguments)
    }

    /**
     * With a URL, the boolean string becomes a key: true and url u give {"true": {"web_view_url":
     * u}}.
     */
    private fun buildExistsValue(exists: Boolean, webViewUrl: String?): Any {
        return if (webViewUrl == null) exists.toString()
        else mapOf(exists.toString() to mapOf("web_view_url" to webViewUrl))
    }

    /**
     * True when the cookies stored for the cookie's domain contain its name and value. A domain
     * with no cookies counts as missing.
     */
    private fun hasCookieWithValue(cookie: Cookie): Boolean {
        return cookieManager.getCookie(cookie.domain)?.contains(cookie.name + "=" + cookie.value) == true
    }

    private enum class CookieType {
        YTOL,
        OAUTH_PROXY
    }

    enum class Source {
        ASSIGNMENT,
        INSTRUCTIONS,
        TASK_WEB_VIEW,
        TASK_WEB_VIEW_TABS
    }

    companion object {
        private const val CHECK_DELAY_AFTER_START_SECONDS = 5L
    }
}
