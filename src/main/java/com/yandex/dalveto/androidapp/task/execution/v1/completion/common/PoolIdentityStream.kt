package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import wf.t_2

/**
 * Provides a stream of pool ids.
 */
interface PoolIdentityStream {

    fun poolIdentities(): t_2<Long>
}
