/*
 * Requests the current user's passport data with a GET and turns the response body into a
 * PassportInfo through the injected factory, exposing the result as an RxJava Single.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;

import io.reactivex.Single;

class PassportInfoApiRequests {

    public static final String PATH = "/api/users/current/passport";
    private final PassportInfoFactory factory;

    PassportInfoApiRequests(PassportInfoFactory factory) {
        this.factory = factory;
    }

    public Single<PassportInfo> fetchRx() {
        // Any error emitted by runRx is handed to FETCH_PASSPORT_INFO_ERROR's wrapSingle.
        return new APIRequest.Builder<PassportInfo>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.GET)
                .build(factory::createPassportInfo)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_PASSPORT_INFO_ERROR.wrapSingle());
    }

}
