/*
 * Declares the cookie operations the app relies on: setting up the Dalveto cookies, clearing and
 * re-creating them, and scheduling a cancellable check of cookie state.
 */
package com.yandex.dalveto.androidapp.workspace.cookies;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

public interface DalvetoCookieManager {

    Completable initDalvetoCookies();

    Completable resetDalvetoCookies();

    /**
     * Passes a null comment, so every implementation must accept null there.
     */
    default Disposable scheduleCookiesCheck(CookiesStateChecker.Source source) {
        return this.scheduleCookiesCheck(source, null);
    }

    Disposable scheduleCookiesCheck(CookiesStateChecker.Source source, String comment);
}
