/*
 * Adapts country search and saving to the generic area-selection contract. Search results are
 * widened to lists of Area, and save passes only Country values on to the profile interactor.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Area
import com.yandex.dalveto.androidapp.profile.domain.entities.Country

internal class ProfileCountrySelectionInteractor(
    private val profileInteractor: ProfileInteractor,
    private val countryInteractor: CountryInteractor
) : AreaSelectionInteractor {

    override fun search(query: String) = countryInteractor.searchSorted(query).map<List<Area>> { it }

    override fun save(area: Area) {
        if (area is Country) {
            profileInteractor.saveCountry(area)
        } else {
            // Any other Area subtype is rejected, and the message names both classes.
            throw IllegalArgumentException("Unexpected area class, expected<${Country::class.java.simpleName}>, but was<${area::class.java.simpleName}>")
        }
    }

}
