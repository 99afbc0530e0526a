/*
 * Builds Captcha objects and their statistics from JSON, taken either from the payload of a
 * DalvetoAppException or from raw JSON text. Captcha fields are read with the org.json opt*
 * defaults. The relative timeout is turned into an absolute wall-clock deadline at the moment the
 * Captcha is built.
 */
package com.yandex.dalveto.androidapp.captcha;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectionException;

import statistics.CaptchaStatistics;
import statistics.CaptchaOutcome;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaFactory {
    private CaptchaFactory() {
    }

    /**
     * The payload is cast to JSONObject, so a payload of any other type throws ClassCastException.
     * A null payload passes through and yields a null Captcha.
     */
    public static Captcha createCaptcha(DalvetoAppException reCaptcha) {
        return createCaptcha((JSONObject) (reCaptcha.payload()));
    }

    /**
     * Statistics start at zero with the CANCELLED outcome. The attempt number falls back to 1 when
     * the payload is null or lacks it, and a missing request URL becomes an empty string.
     */
    public static CaptchaStatistics createCaptchaStatistics(DalvetoAppException reCaptcha) {
        JSONObject captchaMeta = (JSONObject) reCaptcha.payload();
        if (captchaMeta == null) {
            captchaMeta = new JSONObject();
        }
        String requestUrl = findRequestUrl(reCaptcha);
        return new CaptchaStatistics(0, captchaMeta.optInt("attemptNumber", 1), requestUrl == null ? "" : requestUrl, CaptchaOutcome.CANCELLED);
    }

    /**
     * Walks the cause chain outward and returns the URL of the first HTTP or connection exception
     * found, or null when there is none.
     */
    private static String findRequestUrl(Throwable e) {
        Throwable nextError = e;
        while (nextError != null) {
            if (nextError instanceof DalvetoHttpException) {
                return ((DalvetoHttpException) nextError).getRequestUrl();
            }
            if (nextError instanceof DalvetoConnectionException) {
                return ((DalvetoConnectionException) nextError).getRequestUrl();
            }
            nextError = nextError.getCause();
        }
        return null;
    }

    public static Captcha createCaptcha(String data) throws JSONException {
        return createCaptcha(new JSONObject(data));
    }

    /**
     * A null input gives null rather than an empty Captcha.
     */
    public static Captcha createCaptcha(JSONObject data) {
        if (data == null) {
            return null;
        }
        String key = data.optString("key");
        String url = data.optString("url");
        int timeoutSeconds = data.optInt("timeoutSeconds");
        int attemptNumber = data.optInt("attemptNumber");
        // The 1000L keeps the product in long arithmetic. For example, a timeoutSeconds of 30
        // gives now plus 30000 ms. A missing timeout reads as 0, so the deadline is the current
        // time.
        long endTime = System.currentTimeMillis() + timeoutSeconds * 1000L;
        return new Captcha(key, url, endTime, attemptNumber);
    }
}
