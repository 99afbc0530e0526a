/*
 * Builds the interactor and the resources for an area selection screen, each chosen by the given
 * AreaType, so one module can serve several area kinds.
 */
package com.yandex.dalveto.androidapp.profile.di.area

import com.yandex.dalveto.androidapp.profile.domain.interactors.AreaSelectionInteractor
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionResources
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaType

interface AreaSelectionDependenciesFactory {
    fun createAreaSelectionInteractor(areaType: AreaType): AreaSelectionInteractor
    fun createAreaSelectionResources(areaType: AreaType): AreaSelectionResources
}
