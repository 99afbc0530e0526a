/*
 * Supplies an Observable stream of ComplaintTile lists, which the interactor passes through
 * unchanged.
 */
package com.yandex.dalveto.androidapp.complains.domain.gateways

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import io.reactivex.Observable

interface ComplaintsTilesRepository {
    fun complainsTilesUpdates(): Observable<List<ComplaintTile>>
}
