/*
 * Searches regions with a GET request to the city endpoint. fetch returns a Request whose builder
 * is pre-filled with the path and the upper-cased device language. Its setters add query
 * parameters and return the same Request for chaining. runRx then parses the body into
 * CityRegions, converts it to a list, and maps any failure to FETCH_CITY_REGIONS_ERROR.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.collections.BaseCollection;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class CityRegionsAPIRequests {

    private static final String PATH = "/api/ctx/geobase/city";
    /**
     * Turns a response body into CityRegions through the injected CityRegionsFactory.
     */
    private final APIRequest.Parser<CityRegions> mParser;

    CityRegionsAPIRequests(CityRegionsFactory factory) {
        mParser = factory::createCityRegionsFactory;
    }

    /**
     * Each call gives a fresh Request with its own builder, so options set on one search do not
     * carry over to the next.
     */
    public Request fetch() {
        return new Request();
    }

    public class Request {

        /**
         * The language is read from the default Locale when the Request is made, so a device
         * language of "en" is sent as "EN".
         */
        private final APIRequest.Builder<CityRegions> builder = new APIRequest.Builder<CityRegions>()
                .withMethod(APIRequest.Method.GET)
                .withPath(PATH)
                .withGetParam("lang", Locale.getDefault().getLanguage().toUpperCase());

        public Request namePart(String name) {
            builder.withGetParam("name", name);
            return this;
        }

        public Request limit(int limit) {
            builder.withGetParam("limit", limit);
            return this;
        }

        /**
         * Adds "lang" again after the default set above; how the two values combine is decided by
         * APIRequest.Builder.
         */
        public Request lang(String lang) {
            builder.withGetParam("lang", lang);
            return this;
        }

        public Request country(Country.Code country) {
            // Sends the enum constant's name as it is spelled in Country.Code.
            builder.withGetParam("country", country.name());
            return this;
        }

        /**
         * Each call builds a new request from the current builder state.
         */
        public Single<List<CityRegion>> runRx() {
            return builder
                    .build(mParser)
                    .runRx()
                    .map(BaseCollection::toList)
                    .onErrorResumeNext(ApiRequestError.FETCH_CITY_REGIONS_ERROR.wrapSingle());
        }
    }
}
