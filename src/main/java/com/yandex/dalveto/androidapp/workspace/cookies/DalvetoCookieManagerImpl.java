/*
 * Puts the Dalveto cookies into the Android WebView cookie store through RxJava Completables.
 * initDalvetoCookies takes the marker cookies and then the proxy auth cookie from
 * DalvetoCookiesFactory, gives them all one expiry, and writes each one into the CookieManager on
 * the main thread. resetDalvetoCookies clears the whole store before it runs that same setup.
 * Cookie checks are passed to a CookiesStateChecker that the constructor builds over the same
 * CookieManager and factory.
 */
package com.yandex.dalveto.androidapp.workspace.cookies;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;

public final class DalvetoCookieManagerImpl implements DalvetoCookieManager {

    public static final Companion Companion;
    /**
     * The cookie lifetime, added to the current time in initDalvetoCookies to set the expiry.
     */
    private static final long COOKIE_MAX_AGE_MILLIS;

    private final CookieManager cookieManager;
    private final CookiesStateChecker cookiesStateChecker;
    private final DalvetoCookiesFactory dalvetoCookiesFactory;

    /**
     * Passes the main-thread scheduler to R on the raw removal Completable.
     */
    private Completable removeAllCookies() {
        Completable completable = this.removeAllCookiesInner().R(AndroidSchedulers.mainThread());
        return completable;
    }

    private Completable removeAllCookiesInner() {
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter emitter) {
                // The Boolean result is ignored, so the Completable completes even when removal
                // reports false.
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public final void onReceiveValue(Boolean result) {
                        emitter.onComplete();
                    }
                });
            }
        });
        return completable;
    }

    /**
     * Wraps one asynchronous setCookie call as a Completable that completes when the WebView
     * callback fires.
     */
    private Completable setCookieRx(final Cookie cookie) {
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter emitter) {
                // The cookie's string form is the value stored. As with removal, a false result
                // still counts as completion.
                cookieManager.setCookie(cookie.e(), cookie.toString(), new ValueCallback<Boolean>() {
                    @Override
                    public final void onReceiveValue(Boolean result) {
                        emitter.onComplete();
                    }
                });
            }
        }).R(AndroidSchedulers.mainThread());
        return completable;
    }

    @Override
    public Completable initDalvetoCookies() {
        // Gives every cookie in this batch the same absolute expiry. For example, a current time
        // of 1,000,000,000,000 ms plus 604,800,000 ms gives 1,000,604,800,000 ms.
        long _$virtual_antifraudFalseExpirationTimeAlwaysGreaterThanNow = System.currentTimeMillis() + COOKIE_MAX_AGE_MILLIS;

        // Marker cookies are emitted first and the proxy auth cookie follows only after that
        // stream ends. Each cookie is handed to setCookieRx on the main thread. The result
        // completes once every write completes, and an error from either factory stream fails it.
        Completable completable = this.dalvetoCookiesFactory.getMarkerCookies(_$virtual_antifraudFalseExpirationTimeAlwaysGreaterThanNow)
                .concatWith(this.dalvetoCookiesFactory.getProxyAuthCookie(_$virtual_antifraudFalseExpirationTimeAlwaysGreaterThanNow))
                .observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(new Function<Cookie, CompletableSource>() {
                    @Override
                    public final CompletableSource apply(Cookie cookie) {
                        return setCookieRx(cookie);
                    }
                });

        return completable;
    }

    @Override
    public Completable resetDalvetoCookies() {
        // Removal must finish before the new cookies are set; reversed, the fresh cookies would be
        // wiped. initDalvetoCookies is called now, so the expiry is fixed when reset is called.
        Completable completable = this.removeAllCookies().andThen(this.initDalvetoCookies());
        return completable;
    }

    @Override
    public Disposable scheduleCookiesCheck(CookiesStateChecker.Source source, String comment) {
        // Delegates entirely to the checker that this instance owns.
        return cookiesStateChecker.scheduleCookiesCheck(source, comment);
    }

    /**
     * Creates the checker itself instead of receiving it by injection, so the checker always
     * shares this instance's CookieManager and factory.
     */
    public DalvetoCookieManagerImpl(CookieManager cookieManager, DalvetoCookiesFactory dalvetoCookiesFactory) {
        this.cookieManager = cookieManager;
        this.dalvetoCookiesFactory = dalvetoCookiesFactory;
        this.cookiesStateChecker = new CookiesStateChecker(this.cookieManager, this.dalvetoCookiesFactory);
    }

    static {
        Companion = new Companion();
        // Seven days, which is 604,800,000 ms.
        COOKIE_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7L);
    }

    /**
     * Holds no members, and its private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
