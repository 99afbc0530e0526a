/*
 * Builds the two captcha API calls as RxJava Singles on the captchas endpoint. reloadRx POSTs the
 * key of a captcha the user could not read and parses the reply into a new Captcha via
 * CaptchaFactory. sendRx PATCHes the user's answer to that captcha's own path and parses a success
 * flag and a request id. A failure in either call is replaced by an ApiRequestError specific to
 * that operation, wrapped in a Single.
 */
package com.yandex.dalveto.androidapp.captcha;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import org.json.JSONObject;

import io.reactivex.Single;

@WorkerScope
public class CaptchaAPIRequests {
    public static final String PATH = "/api/dmz/captchas/";

    public Single reloadRx(String notRecognizedKey) {
        return new APIRequest.Builder<>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(new JSONUtils.ObjectBuilder()
                        .put("notRecognizedKey", notRecognizedKey)
                        .build())
                .build(CaptchaFactory::createCaptcha)
                .runRx().onErrorResumeNext(ApiRequestError.RELOAD_CAPTCHA.wrapSingle());
    }

    public Single<CaptchaCheckResult> sendRx(String captchaKey, String userInput) {
        // The captcha key is appended to PATH, so key abc targets /api/dmz/captchas/abc.
        return new APIRequest.Builder<CaptchaCheckResult>()
                .withPath(PATH + captchaKey)
                .withMethod(APIRequest.Method.PATCH)
                .withData(new JSONUtils.ObjectBuilder()
                        .put("userInput", userInput)
                        .build())
                .build(this::parseCheckResult)
                .runRx().onErrorResumeNext(ApiRequestError.SEND_CAPTCHA.wrapSingle());
    }

    /**
     * Missing success or requestId keys fall back to the optBoolean and optString defaults instead
     * of throwing.
     */
    private CaptchaCheckResult parseCheckResult(String response) {
        JSONObject checkResultJson = JSONUtils.toJsonObject(response);
        return new CaptchaCheckResult(
                checkResultJson.optBoolean("success"),
                checkResultJson.optString("requestId")
        );
    }
}
