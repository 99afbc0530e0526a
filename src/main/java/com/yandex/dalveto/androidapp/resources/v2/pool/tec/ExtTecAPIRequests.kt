/*
 * Declares the single call that fetches one pool's ExtTec data for the given user languages as a
 * Single.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool.tec

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import io.reactivex.Single

interface ExtTecAPIRequests {

    fun fetch(poolId: Long, userLangs: List<LanguageId>): Single<ExtTec>

}
