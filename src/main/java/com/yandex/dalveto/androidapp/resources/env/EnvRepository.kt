/*
 * Contract for persisting the environment and reading it once or as a stream.
 */
package com.yandex.dalveto.androidapp.resources.env

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EnvRepository {
    fun save(env: Env): Completable
    fun env(): Single<Env>
    fun envUpdates(): Observable<Env>
}
