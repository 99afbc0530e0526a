/*
 * Turns the repository's stream of all countries into search results. Each emitted list drops
 * blocked codes and, for a non-empty query, any name that does not contain the query, ignoring
 * case. The remaining countries are sorted with exact name matches first. Fetch passes straight
 * through to the repository.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository
import io.reactivex.Observable

class CountryInteractorImpl(
    private val countryRepository: CountryRepository
) : CountryInteractor {

    override fun searchSorted(query: String): Observable<List<Country>> {
        return countryRepository
            .getAll()
            .map { countries ->
                countries
                    .filter {
                        // An empty query keeps every unblocked country; the query "an" keeps any
                        // name with "AN" anywhere in it, since case is ignored.
                        it.code !in blockedCountries && (query.isEmpty() || it.name.contains(query, ignoreCase = true))
                    }
                    .sortedWith(CountryComparator(query))
            }
    }

    override fun fetch(code: Country.Code): Observable<Country> = countryRepository.get(code)

    private val popularCountries = mapOf(
        Country.Code.RU to 0,
        Country.Code.KZ to 1,
        Country.Code.BY to 2,
        Country.Code.TR to 3,
        Country.Code.UA to 4
    )

    /**
     * Countries with these codes are left out of results even when their name matches the query.
     */
    internal val blockedCountries = setOf(
        Country.Code.CU,
        Country.Code.IR,
        Country.Code.KP,
        Country.Code.SY,
        Country.Code.SD
    )

    private val popularComparator = Comparator<Country> { first, second ->
        val code1 = popularCountries[first.code] ?: Int.MAX_VALUE
        val code2 = popularCountries[second.code] ?: Int.MAX_VALUE
        compareValues(code1, code2).takeIf { it != 0 } ?: first.name.compareTo(second.name, ignoreCase = true)
    }
}
