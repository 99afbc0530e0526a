/*
 * Fetches the current user's birth date and country with a GET to PATH and builds a UserInfo from
 * the response through the injected factory. Any error from the request chain is replaced with one
 * app-level error.
 */
package com.yandex.dalveto.androidapp.resources.user.userinfo;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.APIRequest;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import io.reactivex.Single;

public class PassportUserInfoRequests implements UserInfoProvider {

    public static final String PATH = "/api/users/current/passport";

    private final UserInfoFactory factory;

    public PassportUserInfoRequests(UserInfoFactory factory) {
        this.factory = factory;
    }

    @NonNull
    @Override
    public Single fetch() {
        // The response body goes to factory::createUserInfo. Any error in the chain is swapped by
        // onErrorResumeNext for FETCH_PASSPORT_INFO_ERROR, so subscribers see one error kind for
        // this fetch.
        return new APIRequest.Builder<UserInfo>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.GET)
                .build(factory::createUserInfo)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_PASSPORT_INFO_ERROR.wrapSingle());
    }
}
