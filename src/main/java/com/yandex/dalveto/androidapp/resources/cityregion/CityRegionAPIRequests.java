/*
 * Fetches one region by id with a GET request. The device language is sent upper-cased as "lang",
 * and the response body is handed to the CityRegionFactory parser. Any failure in the chain is
 * replaced by FETCH_CITY_REGION_ERROR.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;

import io.reactivex.Single;

import java.util.Locale;

public class CityRegionAPIRequests {

    /**
     * Package-private so the members injector can write it, which it does after the constructor
     * has already set it.
     */
    Context context;

    private final APIRequest.Parser<CityRegion> parser;
    private static final String PATH = "/api/ctx/geobase/regions/%d";

    CityRegionAPIRequests(Context context, CityRegionFactory factory) {
        this.context = context;

        this.parser = factory::createCityRegion;
    }

    public Single<CityRegion> fetchRx(int regionId) {
        // The id is formatted into the path, so regionId 213 requests
        // "/api/ctx/geobase/regions/213".
        return new APIRequest.Builder<CityRegion>()
                .withMethod(APIRequest.Method.GET)
                .withPath(String.format(PATH, regionId))
                .withGetParam("lang", Locale.getDefault().getLanguage().toUpperCase())
                .build(parser)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_CITY_REGION_ERROR.wrapSingle());
    }
}
