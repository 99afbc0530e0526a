package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import wf.b_2
import wf.c0_2

/**
 * Through replace, the implementation keeps only requesters selected in the filters.
 */
interface RequestersInteractor {

    fun requesters(): c0_2<List<LightweightRequesterInfo>>

    fun replace(requesters: List<LightweightRequesterInfo>): b_2

    fun save(requesters: List<LightweightRequesterInfo>): b_2
}
