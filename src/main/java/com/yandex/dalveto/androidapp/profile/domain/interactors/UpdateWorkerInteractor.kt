/*
 * Contract for applying a partial Worker update asynchronously.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.resources.Worker
import io.reactivex.Completable

interface UpdateWorkerInteractor {
    fun update(patch: Worker): Completable
}
