/*
 * Supplies the country selection parts for AreaType.COUNTRY, which is the only case either when
 * handles. The interactors arrive as dagger.Lazy, so ProfileInteractor and CountryInteractor are
 * obtained only when a country selection interactor is first created. Every call still builds a
 * new ProfileCountrySelectionInteractor around those same instances.
 */
package com.yandex.dalveto.androidapp.profile.di.area

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.domain.interactors.AreaSelectionInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileCountrySelectionInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionResources
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaType
import dagger.Lazy

class ProfileAreaSelectionDependenciesFactory(
    private val profileInteractor: Lazy<ProfileInteractor>,
    private val countryInteractor: Lazy<CountryInteractor>
) : AreaSelectionDependenciesFactory {

    override fun createAreaSelectionInteractor(areaType: AreaType): AreaSelectionInteractor {
        // The when is used as an expression with no else branch, so adding another AreaType case
        // stops this from compiling until a matching branch is written here and below.
        return when (areaType) {
            AreaType.COUNTRY -> createCountrySelectionInteractor()
        }
    }

    override fun createAreaSelectionResources(areaType: AreaType): AreaSelectionResources {
        return when (areaType) {
            AreaType.COUNTRY -> createCountrySelectionResources()
        }
    }

    private fun createCountrySelectionInteractor(): AreaSelectionInteractor {
        return ProfileCountrySelectionInteractor(
            profileInteractor = profileInteractor.get(),
            countryInteractor = countryInteractor.get()
        )
    }

    private fun createCountrySelectionResources(): AreaSelectionResources {
        return AreaSelectionResources(
            searchIcon = 0,
            searchNoResultHeader = R.string.search_no_result_header
        )
    }
}
