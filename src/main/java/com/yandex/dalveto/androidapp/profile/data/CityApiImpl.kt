/*
 * Loads cities from the geobase HTTP API as reactive Singles: one call lists a country's cities,
 * the other fetches one region by id. Both build a GET request and parse the body with an
 * anonymous parser that delegates to the injected CityRegionFactory. Request or parse errors are
 * replaced with a typed ApiRequestError, and each region is then mapped to a City.
 */
package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.profile.domain.entities.City
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.gateways.CityApi
import io.reactivex.Single
import java.util.Locale

class CityApiImpl(
    cityRegionFactory: CityRegionFactory
) : CityApi {


    companion object {

        private const val CITIES_PATH = "/api/ctx/geobase/city"
        private const val LANG_PARAM = "lang"
        private const val COUNTRY_PARAM = "country"
        private const val NAME_PARAM = "name"
        private const val LIMIT_PARAM = "limit"
        private const val CITY_PATH = "/api/ctx/geobase/regions/%d"

        private const val FETCH_LIMIT = 10000L

    }

    /**
     * The factory is reached only through these two parsers, which is why the constructor
     * parameter is not kept as a property.
     */
    private val cityRegionParser = object : APIRequest.Parser<CityRegion> {
        override fun parse(str: String): CityRegion {
            return cityRegionFactory.createCityRegion(str)
        }
    }
    private val cityRegionsParser = object : APIRequest.Parser<CityRegions> {
        override fun parse(str: String): CityRegions {
            return CityRegions(cityRegionFactory, str)
        }
    }

    /**
     * Requests up to FETCH_LIMIT cities with an empty name filter, and the language is
     * upper-cased, so Locale("en") sends lang=EN. The error wrapper sits before the toCity
     * mapping, so it covers only the request and parsing.
     */
    override fun fetchAll(countryCode: Country.Code, locale: Locale): Single<List<City>> {
        return APIRequest.Builder<CityRegions>()
            .withMethod(APIRequest.Method.GET)
            .withPath(CITIES_PATH)
            .withGetParam(LANG_PARAM, locale.language.uppercase(Locale.getDefault()))
            .withGetParam(COUNTRY_PARAM, countryCode.name)
            .withGetParam(NAME_PARAM, "")
            .withGetParam(LIMIT_PARAM, FETCH_LIMIT)
            .build(cityRegionsParser)
            .runRx()
            .map { it.toList() }
            .onErrorResumeNext(ApiRequestError.FETCH_CITY_REGIONS_ERROR.wrapSingle())
            .map { regions -> regions.map { toCity(it) } }
    }

    private fun toCity(cityRegion: CityRegion): City {
        return City(cityRegion.regionId.toLong(), cityRegion.name)
    }

    /**
     * The id is formatted into the path, so cityId 42 requests /api/ctx/geobase/regions/42.
     */
    override fun getById(cityId: Int, locale: Locale): Single<City> {
        return APIRequest.Builder<CityRegion>()
            .withMethod(APIRequest.Method.GET)
            .withPath(CITY_PATH.format(cityId))
            .withGetParam(LANG_PARAM, locale.language.uppercase(Locale.getDefault()))
            .build(cityRegionParser)
            .runRx()
            .onErrorResumeNext(ApiRequestError.FETCH_CITY_REGION_ERROR.wrapSingle())
            .map { toCity(it) }
    }
}
