/*
 * Builds web URLs passed through the auth service's authorizationUrl.
 * authorizationUrlForWebDalveto appends a path under the environment's web URL and adds query
 * flags that turn the cookie banner and the app banner off. authorizationUrl then falls back to
 * the unchanged URL when the service fails or returns nothing.
 */
package com.yandex.dalveto.androidapp.auth

import okhttp3.HttpUrl.Companion.toHttpUrl
import com.yandex.dalveto.androidapp.AppEnv
import reporting.ErrorReporter
import auth.AuthService
import io.reactivex.Maybe
import io.reactivex.Single

class AuthorizedWebUrls(private val appEnv: AppEnv, private val authService: AuthService) {

    fun authorizationUrl(url: String): Single<String> =
        authService.authorizationUrl(url)
            .onErrorResumeNext { e: Throwable ->
                ErrorReporter.report(e)
                // The error is reported and turned into an empty Maybe, so toSingle emits the
                // input url.
                Maybe.empty()
            }
            .toSingle(url)

    fun authorizationUrlForWebDalveto(path: String): Single<String> =
        Single.defer {
            val parsedUrl = appEnv.webUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments(path)
                .addQueryParameter(BannerParams.SHOW_COOKIE_BANNER_PARAMETER, BannerParams.DISABLE_COOKIE_BANNER_VALUE)
                .addQueryParameter(BannerParams.HIDE_APP_BANNER_PARAMETER, BannerParams.DISABLE_APP_BANNER_VALUE)
                .build()
                .toString()
            authorizationUrl(parsedUrl)
        }

    object BannerParams {
        const val SHOW_COOKIE_BANNER_PARAMETER = "cookiebanner"
        const val HIDE_APP_BANNER_PARAMETER = "_ignoreAppBanner"

        const val DISABLE_COOKIE_BANNER_VALUE = "false"
        const val DISABLE_APP_BANNER_VALUE = "true"
    }

    object WebEndpoints {
        const val FORUM = "forum"
        const val PROFILE = "profile"
        /**
         * addPathSegments splits on '/', so "profile/money" adds two segments.
         */
        const val PROFILE_MONEY = "$PROFILE/money"
        const val PROFILE_VERIFICATION = "$PROFILE/verification"
        const val PROFILE_SELF_EMPLOYED = "$PROFILE/self-employed"
    }
}
