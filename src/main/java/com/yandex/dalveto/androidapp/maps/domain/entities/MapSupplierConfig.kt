/*
 * Parses a per-country map supplier choice from a JSON object of custom params and answers lookups
 * against it. fromJson reads the mobile_maps array, joins its strings into one JSON object, and
 * takes that object's default supplier. It then fills an EnumMap from each countrySensitive entry.
 * getMapSupplierForCountry looks a country up in that map and otherwise returns the default. Any
 * parse failure is reported and yields null, while DEFAULT holds Google with no country overrides.
 */
package com.yandex.dalveto.androidapp.maps.domain.entities

import com.yandex.crowd.core.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.utils.toStringList
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as InteractorException
import reporting.reportError
import org.json.JSONObject
import ve.MapSupplier
import java.util.EnumMap

/**
 * Config that returns which map is preferred for a given country
 */
class MapSupplierConfig private constructor(
    private val defaultMapSupplier: MapSupplier,
    private val mapSupplierByCountry: Map<Country.Code, MapSupplier>
) {

    /**
     * Countries that no countrySensitive entry lists also get the default. The unchecked cast only
     * widens the key type so that a null can be passed.
     */
    fun getMapSupplierForCountry(country: Country.Code?): MapSupplier {
        // A null country simply falls back to the default supplier
        @Suppress("UNCHECKED_CAST")
        return (mapSupplierByCountry as Map<Country.Code?, MapSupplier>).getOrDefault(country, defaultMapSupplier)
    }

    companion object {

        private const val MOBILE_MAPS_KEY = "mobile_maps"
        private const val DEFAULT_KEY = "default"
        private const val COUNTRY_SENSITIVE_KEY = "countrySensitive"
        private const val COUNTRY_CODES_KEY = "countryCodes"
        private const val NAME_KEY = "name"
        private val DEFAULT_MAP_SUPPLIER = MapSupplier.GOOGLE

        /**
         * Answers Google for every country, since its country map is empty.
         */
        val DEFAULT = MapSupplierConfig(
            DEFAULT_MAP_SUPPLIER,
            emptyMap()
        )

        fun fromJson(customParams: JSONObject): MapSupplierConfig? = try {
            val mobileMaps = customParams.getJSONArray(MOBILE_MAPS_KEY)
            // The array elements are joined with commas before parsing, so the object text must be
            // split exactly where a comma belongs. For example, the elements "{\"a\":1" and
            // "\"b\":2}" rejoin as {"a":1,"b":2}.
            val mobileMapsJsonString = mobileMaps.toStringList().joinToString(separator = ",")
            val mobileMapsJson = JSONObject(mobileMapsJsonString)

            // A missing default key throws and fails the whole parse, but an unrecognized supplier
            // name falls back to Google.
            val defaultMapSupplier =
                mobileMapsJson.getString(DEFAULT_KEY).toMapSupplier() ?: DEFAULT_MAP_SUPPLIER
            val mapByCountry =
                EnumMap<Country.Code, MapSupplier>(Country.Code::class.java)

            val countrySensitive = mobileMapsJson.getJSONArray(COUNTRY_SENSITIVE_KEY)
            for (i in 0 until countrySensitive.length()) {
                val jsonObj = countrySensitive.getJSONObject(i)
                val mapSupplier = jsonObj.getString(NAME_KEY).toMapSupplier()
                // An entry whose name is not a known supplier is skipped whole, and its country
                // codes are never read.
                if (mapSupplier != null) {
                    val countriesJson = jsonObj.getJSONArray(COUNTRY_CODES_KEY)
                    // Unknown country codes become null and are dropped rather than failing the
                    // parse.
                    val countries = List(countriesJson.length()) { j ->
                        val key: String = countriesJson.getString(j)
                        Country.Code.valueOrNull(key)
                    }.filterNotNull()

                    // If a country is listed under several suppliers, the last entry wins, because
                    // later entries overwrite earlier ones.
                    countries.forEach { it ->
                        mapByCountry[it] = mapSupplier
                    }
                }
            }

            MapSupplierConfig(defaultMapSupplier, mapByCountry)
        } catch (e: Exception) {
            reportError(
                InteractorException(
                    InteractorError.DEFAULT_MAP_SUPPLIER_CONVERTER_JSON_ERROR,
                    TerminalErrorCode.JSON_ERROR,
                    e
                )
            )
            null
        }

    }

}
