/*
 * Declares the network contract for loading task suite pools, one or a batch at a time, localized
 * to the user's languages, as RxJava Singles.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import io.reactivex.Single

interface TaskSuitePoolAPIRequests {

    fun fetchById(poolId: Long, userLangs: List<LanguageId>): Single<TaskSuitePool>

    fun fetchByIds(poolIds: Iterable<Long>, userLangs: List<LanguageId>): Single<List<TaskSuitePool>>

}
