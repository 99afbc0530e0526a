/*
 * Wraps the WebView CookieManager's callback-based calls in RxJava Completables that finish when
 * the platform callback fires. Initialisation gets cookies from DalvetoCookiesFactory and writes
 * each one on the main thread. Reset clears the whole store and only then re-runs initialisation.
 * Checking is handed to a CookiesStateChecker that shares the same manager and factory.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies

import android.webkit.CookieManager
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class DalvetoCookieManagerImpl(
    private val cookieManager: CookieManager,
    private val dalvetoCookiesFactory: DalvetoCookiesFactory
) : DalvetoCookieManager {

    private val cookiesStateChecker = CookiesStateChecker(cookieManager = cookieManager, dalvetoCookiesFactory = dalvetoCookiesFactory)

    private fun removeAllCookies(): Completable {
        return removeAllCookiesInner()
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun removeAllCookiesInner(): Completable {
        // Completes only from the removeAllCookies callback, so the andThen in resetDalvetoCookies
        // waits until the store is empty before writing again.
        return Completable.create { emitter ->
            cookieManager.removeAllCookies { emitter.onComplete() }
        }
    }

    private fun setCookieRx(cookie: CookieWrapper): Completable {
        return Completable.create { emitter ->
            cookieManager.setCookie(cookie.cookieManagerUrl(), cookie.toString()) {
                emitter.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Cookies are written concurrently through flatMapCompletable. The result completes once every
     * marker cookie is set, plus the proxy cookie if the Maybe yields one.
     */
    override fun initDalvetoCookies(): Completable {
        return Observable
                .defer {
                    // expiration is computed on subscription
                    val expiresAtTs: Long = System.currentTimeMillis() + COOKIE_MAX_AGE_MILLIS
                    dalvetoCookiesFactory.getMarkerCookies(expiresAtTs)
                            .concatWith(dalvetoCookiesFactory.getProxyAuthCookie(expiresAtTs))
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { setCookieRx(it) }
    }

    override fun resetDalvetoCookies(): Completable {
        return removeAllCookies().andThen(initDalvetoCookies())
    }

    override fun scheduleCookiesCheck(source: CookiesStateChecker.Source, webViewUrl: String?): Disposable {
        return cookiesStateChecker.scheduleCookiesCheck(source, webViewUrl)
    }

    companion object {
        private val COOKIE_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7)
    }

}
