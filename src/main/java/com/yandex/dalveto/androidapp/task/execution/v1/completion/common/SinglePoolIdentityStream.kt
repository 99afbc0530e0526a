package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import wf.t_2

/**
 * The stream is always built from the one poolId given at construction.
 */
class SinglePoolIdentityStream(
    private val poolId: Long
) : PoolIdentityStream {

    override fun poolIdentities(): t_2<Long> {
        return t_2.T0(poolId)
    }
}
