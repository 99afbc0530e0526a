package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Area
import wf.t_2

/**
 * Area lookup by free-text query; save receives the area the user picked.
 */
interface AreaSelectionInteractor {

    fun search(query: String): t_2<List<Area>>

    fun save(area: Area)
}
