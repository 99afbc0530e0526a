/*
 * Fetches the list of available languages from the server as a Single.
 */
package com.yandex.dalveto.androidapp.profile.data;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.profile.data.converters.AvailableLangsConverter;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguagesApi;

import io.reactivex.Single;

import java.util.List;

public final class LanguagesApiImpl implements LanguagesApi {

    @Override
    public Single<List<AvailableLang>> fetchAll() {
        // Builds a GET request to the available-langs path with native=true and converts the
        // response with AvailableLangsConverter. Any failure from the request is passed to
        // FETCH_LANGUAGES_ERROR.wrapSingle, which supplies the replacement Single.
        Single<List<AvailableLang>> rxRunAsync =
                new APIRequest.Builder().withMethod(APIRequest.Method.GET)
                        .withPath("/api/workers/available-langs")
                        .withGetParam("native", true)
                        .build((AvailableLangsConverter.INSTANCE))
                        .runRx()
                        .onErrorResumeNext(ApiRequestError.FETCH_LANGUAGES_ERROR.wrapSingle());
        return rxRunAsync;
    }
}
