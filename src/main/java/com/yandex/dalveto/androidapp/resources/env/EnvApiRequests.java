/*
 * Fetches the environment settings with one GET to /api/env and turns the returned JSON object
 * into an Env. fetch runs the request, wraps any failure, and maps the body through convert.
 * convert reads each field with a default and gets the enabled experiment names from
 * convertToExperiments.
 */
package com.yandex.dalveto.androidapp.resources.env;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

import io.reactivex.Single;

public class EnvApiRequests {
    public static final String PATH = "/api/env";

    private static final String KEY_EULA_REVISION = "eulaRevision";
    private static final String KEY_CAPTCHA_MAX_ATTEMPTS = "captchaMaxAttempts";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_EXPERIMENTS_PARAMETERS = "experimentsParameters";
    private static final String KEY_PAYPAL_VALIDATOR_SETTINGS = "paypalValidatorSettings";
    private static final String KEY_MOBILE_LICENSE_AGREEMENT_REVISION = "mobileLicenseAgreementRevision";
    private static final String KEY_EXPERIMENTS = "experiments";

    private static final String KEY_RU_SELF_EMPLOYED_EULA_REVISION = "ruSelfEmployedEulaRevision";

    /**
     * Missing integer fields become 0, except captcha attempts, which default to 3. Config and
     * experiments parameters stay null when they are absent or are not objects. The timestamp is
     * the device clock at conversion time, not a server value.
     */
    private Env convert(@NonNull JSONObject jsonObject) {
        return new Env(
                jsonObject.optInt(KEY_EULA_REVISION),
                jsonObject.optInt(KEY_MOBILE_LICENSE_AGREEMENT_REVISION),
                jsonObject.optInt(KEY_RU_SELF_EMPLOYED_EULA_REVISION),
                jsonObject.optInt(KEY_CAPTCHA_MAX_ATTEMPTS, 3),
                System.currentTimeMillis(),
                jsonObject.optJSONObject(KEY_CONFIG),
                jsonObject.optJSONObject(KEY_EXPERIMENTS_PARAMETERS),
                new PaypalValidatorSettings(jsonObject.optJSONObject(KEY_PAYPAL_VALIDATOR_SETTINGS)),
                convertToExperiments(jsonObject.optJSONObject(KEY_EXPERIMENTS))
        );
    }

    /**
     * Keeps only keys whose value optBoolean reads as true, so {"a":true,"b":false} gives {"a"}. A
     * missing experiments object gives an empty set.
     */
    private Set<String> convertToExperiments(JSONObject experimentsJSON) {
        if (experimentsJSON == null) {
            return Collections.emptySet();
        }
        Set<String> experiments = new HashSet<>();
        Iterator<String> keys = experimentsJSON.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            if (experimentsJSON.optBoolean(key)) {
                experiments.add(key);
            }
        }
        return experiments;
    }

    /**
     * Sends mergeWebParams=false as a query parameter. The error handler comes before map, so only
     * request failures go through FETCH_ENV_ERROR.wrapSingle(); an exception thrown inside convert
     * reaches the subscriber unwrapped.
     */
    public Single<Env> fetch() {
        return new APIRequest.Builder<JSONObject>()
                .withPath(PATH)
                .withGetParam("mergeWebParams", false)
                .build(BaseModel.OBJECT_PARSER)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_ENV_ERROR.wrapSingle())
                .map(jsonObject -> convert(jsonObject));
    }

}
