/*
 * Builds the HTTP requests for the current user: fetching the user, reading account validation
 * flags, and registering as a worker. Each request maps its failure to its own ApiRequestError.
 * The public fetch is wrapped by RxKeyOperators under the FetchUser key in SHARE mode.
 * Registration falls back to the private fetch when the server reports the user as already
 * registered, so both paths end with the user JSON.
 */
package com.yandex.dalveto.androidapp.resources.user;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import rxkey.RxKeyMode;
import rxkey.RxKeyPolicy;
import rxkey.RxKeyOperators;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import org.json.JSONObject;

import io.reactivex.Single;

public class UserAPIRequests {

    private static final String PATH = "/api/user";
    private static final String PATH_VALIDATION = "/api/ctx/validate/user";
    private static final String PATH_REG_WORKER = "/api/i-v2/user/worker";

    /**
     * The constructor is package-private, so instances are created within this package, for
     * example by UserAPIRequests_Factory.
     */
    UserAPIRequests() {
    }

    public Single<JSONObject> fetch() {
        // The inner fetch gets the FETCH_USER_ERROR mapper, and the keyed wrapper is applied
        // around that request.
        return RxKeyOperators.withKey(
                fetch(ApiRequestError.FETCH_USER_ERROR.wrapSingle()),
                DalvetoRxKey.FetchUser.INSTANCE,
                RxKeyPolicy.DEFAULT,
                RxKeyMode.SHARE
        );
    }

    public Single<UserValidation> fetchValidationRx() {
        // The body is parsed with UserValidation.fromJson(String), and failures become
        // USER_VALIDATION_ERROR.
        return new APIRequest.Builder<UserValidation>()
                .withMethod(APIRequest.Method.GET)
                .withPath(PATH_VALIDATION)
                .build(UserValidation::fromJson)
                .runRx()
                .onErrorResumeNext(ApiRequestError.USER_VALIDATION_ERROR.wrapSingle());
    }

    /**
     * POSTs the worker payload as given. The response is parsed into a BaseModel, which the
     * builder type shows is returned as a JSONObject.
     */
    public Single<JSONObject> registrationAsWorkerRx(JSONObject data) {
        return new APIRequest.Builder<JSONObject>()
                .withPath(PATH_REG_WORKER)
                .withMethod(APIRequest.Method.POST)
                .withData(data)
                .build(BaseModel::new)
                .runRx()
                .onErrorResumeNext(error -> {
                    // The raw error is wrapped first so that its error category can be checked.
                    DalvetoAppException errorEvent = ApiRequestError.USER_REGISTRATION_ERROR.wrap(error);
                    if (errorEvent.getCode() == ErrorCategory.USER_ALREADY_REGISTERED) {
                        // Already registered: load the existing user instead of failing
                        return fetch(ApiRequestError.USER_REGISTRATION_ERROR.wrapSingle());
                    }
                    // Any other category fails with the wrapped registration error.
                    return Single.error(errorEvent);
                });
    }

    @NonNull
    private Single<JSONObject> fetch(@NonNull Function errorProvider) {
        return new APIRequest.Builder<BaseModel>()
                .withMethod(APIRequest.Method.GET)
                .withPath(PATH)
                .build(BaseModel::new)
                .runRx()
                .onErrorResumeNext(errorProvider);
    }
}
