/*
 * Looks up one city directly through the API, and searches the cities of a country and locale from
 * a cache. A search reads the repository first. Only when that completes empty is the full list
 * fetched from the API and passed with a repository save. The result is then filtered by the query
 * and sorted by name, with the work subscribed on the IO scheduler.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.profile.domain.entities.City
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityApi
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class CityInteractorImpl(
    private val cityApi: CityApi,
    private val cityRepository: CityRepository
) : CityInteractor {

    /**
     * Unlike search, this uses no cache and no subscribeOn.
     */
    override fun fetch(cityId: Int, locale: Locale): Single<City> = cityApi.getById(cityId, locale)

    override fun search(query: String, code: Country.Code?, locale: Locale): Single<List<City>> {
        // With no country code, nothing is queried and an empty list is emitted.
        if (code == null) return Single.just(emptyList())
        // Cached cities are used; otherwise they are fetched and saved to the repository.
        return cityRepository.getCities(code, locale)
            .switchIfEmpty(
                RxUtils.doCompletableOnSuccess(cityApi.fetchAll(code, locale)) {
                    cityRepository.saveCities(code, locale, it)
                }
            )
            .map {
                // Matching ignores case and trims the query, so " mos" keeps "Moscow". Sorting
                // uses the device's default locale, not the locale argument.
                it.filter { city -> city.name.contains(query.trim(), ignoreCase = true) }
                    .sortedBy { city -> city.name.lowercase(Locale.getDefault()) }
            }
            .subscribeOn(Schedulers.io())
    }
}
