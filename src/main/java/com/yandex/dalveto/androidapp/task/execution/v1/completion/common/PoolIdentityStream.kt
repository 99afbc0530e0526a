package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import io.reactivex.Observable

/**
 * Provides a stream of pool ids.
 */
interface PoolIdentityStream {

    fun poolIdentities(): Observable<Long>
}
