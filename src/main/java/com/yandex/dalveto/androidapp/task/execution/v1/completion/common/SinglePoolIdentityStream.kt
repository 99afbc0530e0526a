/*
 * PoolIdentityStream that emits its one fixed pool id and then completes.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import io.reactivex.Observable

class SinglePoolIdentityStream(
    private val poolId: Long
) : PoolIdentityStream {

    override fun poolIdentities(): Observable<Long> {
        return Observable.just(poolId)
    }
}
