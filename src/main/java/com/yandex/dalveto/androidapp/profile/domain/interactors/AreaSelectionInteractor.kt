/*
 * Declares area search, which emits matching areas as a stream, and saving a chosen area.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Area
import io.reactivex.Observable

interface AreaSelectionInteractor {

    fun search(query: String): Observable<List<Area>>

    fun save(area: Area)
}
