/*
 * Checks, a few seconds after a screen starts, whether the WebView CookieManager holds the
 * expected marker and proxy-auth cookies, and reports the outcome as an event.
 * scheduleCookiesCheck runs the check once on the computation scheduler after the delay. It
 * returns a Disposable that cancels the check if disposed before then. Candidate cookies come from
 * DalvetoCookiesFactory, and each is looked up in CookieManager. Each result goes through
 * ErrorReporter, tagged with the cookie type and the calling Source.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies

import android.annotation.SuppressLint
import android.webkit.CookieManager
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError as ScriptErrorCode
import reporting.ErrorReporter
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class CookiesStateChecker(
    private val cookieManager: CookieManager,
    private val dalvetoCookiesFactory: DalvetoCookiesFactory,
) {

    fun scheduleCookiesCheck(source: Source, webViewUrl: String?): Disposable {
        return Schedulers.computation().scheduleDirect(
            { reportRequiredCookiesState(source, webViewUrl) },
            CHECK_DELAY_AFTER_START_SECONDS,
            TimeUnit.SECONDS
        )
    }

    private fun reportRequiredCookiesState(source: Source, webViewUrl: String?) {
        // One marker cookie is picked at random from the factory's list. An empty list gives an
        // empty Maybe, so no YTOL event is sent.
        val ytolCookie = dalvetoCookiesFactory.getMarkerCookies(0L)
            .toList()
            .flatMapMaybe { markerCookies ->
                markerCookies.randomOrNull()?.let { Maybe.just(it) } ?: Maybe.empty()
            }.map { hasCookieWithValue(it) }
        reportCookiesState(ytolCookie, CookieType.YTOL, source, webViewUrl)

        val oauthProxyCookie = dalvetoCookiesFactory.getProxyAuthCookie(0L).map { hasCookieWithValue(it) }
        reportCookiesState(oauthProxyCookie, CookieType.OAUTH_PROXY, source, webViewUrl)
    }

    private fun hasCookieWithValue(cookie: CookieWrapper): Boolean {
        // For domain "example.com" and path "/" the lookups are "example.com/" and "example.com".
        // A match needs an exact trimmed "name=value" entry, and a null reply counts as absent.
        return sequenceOf("${cookie.domain()}${cookie.path()}", cookie.domain())
            .map { cookieManager.getCookie(it) }
            // CookieManager returns cookies for each path and domain separately,
            // so the check passes if any of them contains the cookie
            .any { cookies ->
                cookies?.split(";")?.any { it.trim() == "${cookie.name()}=${cookie.value()}" } == true
            }
    }

    @SuppressLint("CheckResult")
    private fun reportCookiesState(result: Maybe<Boolean>, cookieType: CookieType, source: Source, webViewUrl: String?) {
        // The subscription is not kept, so it cannot be cancelled. An empty Maybe triggers neither
        // callback, and errors are reported as a cookies-check failure.
        result.subscribe({ exists ->
            trackEvent(cookieType, source, exists, webViewUrl)
        }) { e ->
            ErrorReporter.report(ErrorEvent(ScriptErrorCode.WEBVIEW_COOKIES_CHECK_STATE_ERROR, ErrorCategory.WEBVIEW_COOKIES, e))
        }
    }


    private fun trackEvent(cookieType: CookieType, source: Source, exists: Boolean, webViewUrl: String?) {
        ErrorReporter.report(
            "cookies_config",
            mapOf(
                cookieType.name.lowercase(Locale.ENGLISH) to mapOf(
                    source.name.lowercase(Locale.ENGLISH) to mapOf("exists" to buildExistsValue(exists, webViewUrl))
                )
            )
        )
    }

    /**
     * For OAUTH_PROXY from ASSIGNMENT with no URL the payload is {oauth_proxy: {assignment:
     * {exists: "true"}}}. With a URL the string becomes a key instead, giving exists: {"true":
     * {web_view_url: url}}.
     */
    private fun buildExistsValue(exists: Boolean, webViewUrl: String?): Any {
        val existsStr = exists.toString()
        return if (webViewUrl != null) {
            mapOf(
                existsStr to mapOf(
                    "web_view_url" to webViewUrl
                )
            )
        } else {
            existsStr
        }
    }

    companion object {
        private const val CHECK_DELAY_AFTER_START_SECONDS: Long = 5
    }

    private enum class CookieType {
        YTOL,
        OAUTH_PROXY,
    }

    enum class Source {
        ASSIGNMENT,
        INSTRUCTIONS,
        TASK_WEB_VIEW,
        TASK_WEB_VIEW_TABS,
    }
}
