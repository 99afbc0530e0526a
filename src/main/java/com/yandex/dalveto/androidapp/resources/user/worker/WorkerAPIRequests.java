/*
 * Wraps the current worker's account calls: deletion, a secure-phone check, two EULA acceptances
 * and profile updates. Each method builds an APIRequest, runs it as an RxJava Single and replaces
 * any error with its own ApiRequestError value, so callers can tell which operation failed. Delete
 * and the three PATCH calls share PATH; the phone check uses SECURE_INFO_PATH.
 */
package com.yandex.dalveto.androidapp.resources.user.worker;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import org.json.JSONObject;

import io.reactivex.Single;

public class WorkerAPIRequests {

    private static final String PATH = "/api/users/current/worker";
    private static final String SECURE_INFO_PATH = "/api/ctx/validate/user";

    /**
     * The response body is parsed with JSONObject::new even though the builder is typed for
     * Object.
     */
    public Single deleteAccount() {
        return new APIRequest
                .Builder<Object>()
                .withMethod(APIRequest.Method.DELETE)
                .withPath(PATH)
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.DELETE_ACCOUNT_ERROR.wrapSingle());
    }

    /**
     * A missing or non-boolean securePhone field yields false through optBoolean's default. A body
     * that is not a JSON object makes the constructor throw, and that surfaces as
     * SUCURE_PHONE_VALIDATION_ERROR.
     */
    public Single fetchIsSecurePhoneValid() {
        return new APIRequest.Builder<Boolean>()
                .withPath(SECURE_INFO_PATH)
                .withMethod(APIRequest.Method.GET)
                .build(s -> new JSONObject(s).optBoolean("securePhone", false))
                .runRx()
                .onErrorResumeNext(ApiRequestError.SUCURE_PHONE_VALIDATION_ERROR.wrapSingle());
    }

    /**
     * The PATCH body is built by JSONUtils.singletonObject from the key acceptedEula and the given
     * version.
     */
    public Single<JSONObject> setAcceptedEula(int version) {
        return new APIRequest
                .Builder<JSONObject>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath(PATH)
                .withData(JSONUtils.singletonObject("acceptedEula", version))
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.SET_ACCEPTED_EULA_ERROR.wrapSingle());
    }

    /**
     * Same flow as setAcceptedEula, but it sends the version under acceptedRuSelfEmployedEula and
     * maps failures to its own error.
     */
    public Single<JSONObject> setAcceptedSelfEmployedEula(int version) {
        return new APIRequest
                .Builder<JSONObject>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath(PATH)
                .withData(JSONUtils.singletonObject("acceptedRuSelfEmployedEula", version))
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.SUBMIT_ACCEPTED_SELF_EMPLOYED_EULA_ERROR.wrapSingle());
    }

    /**
     * The whole Worker object is passed as the PATCH data; how it becomes the request body is
     * decided by APIRequest.
     */
    public Single<JSONObject> updateProfile(Worker worker) {
        return new APIRequest
                .Builder<JSONObject>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath(PATH)
                .withData(worker)
                .build(JSONObject::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.UPDATE_PROFILE_ERROR.wrapSingle());
    }
}
