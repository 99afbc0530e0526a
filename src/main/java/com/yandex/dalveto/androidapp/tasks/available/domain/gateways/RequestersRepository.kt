package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import wf.b_2
import wf.t_2

interface RequestersRepository {

    fun getRequestersUpdates(): t_2<List<LightweightRequesterInfo>>

    /**
     * save and replace share a signature, so picking the wrong one still compiles.
     */
    fun save(requesters: List<LightweightRequesterInfo>): b_2

    fun replace(requesters: List<LightweightRequesterInfo>): b_2
}
