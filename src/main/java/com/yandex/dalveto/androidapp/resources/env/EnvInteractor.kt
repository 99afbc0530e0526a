/*
 * Contract for fetching the environment under a cache policy, observing its updates and judging
 * whether a copy is fresh.
 */
package com.yandex.dalveto.androidapp.resources.env

import cache.CacheMode

import io.reactivex.Observable
import io.reactivex.Single

interface EnvInteractor {
    fun fetch(policy: CacheMode): Observable<Env>
    fun fetch(forced: Boolean): Single<Env>
    fun envUpdates(): Observable<Env>
    fun isEnvFresh(env: Env): Boolean
    fun requestRefetchIfExpired()
}
