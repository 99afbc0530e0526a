package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

public interface DalvetoCookieManager {
    public fun initDalvetoCookies(): Completable

    /**
     * In DalvetoCookieManagerImpl this clears every cookie in the store, not only the ones init
     * sets, then sets them again.
     */
    public fun resetDalvetoCookies(): Completable

    /**
     * Schedules cookies check state in [CookiesStateChecker]
     */
    public fun scheduleCookiesCheck(source: CookiesStateChecker.Source): Disposable =
        scheduleCookiesCheck(source, null)

    /**
     * Schedules cookies check state in [CookiesStateChecker]
     */
    public fun scheduleCookiesCheck(source: CookiesStateChecker.Source, webViewUrl: String?): Disposable
}
