package com.yandex.dalveto.androidapp.resources.env

import wf.Completable
import wf.Observable
import wf.Single

/**
 * Stores the env and exposes it merged with local config overrides.
 */
internal interface EnvRepository {
    fun save(env: Env): Completable
    fun env(): Single<Env>
    fun envUpdates(): Observable<Env>
}
