/*
 * Base listener for the geolocation requests. It reads accuracy, maximumAge and timeout from the
 * request's data.options, fills in defaults, and hands the result to onPositioningEnabled. It also
 * keeps the raw request, so subclasses can read fields such as the request id.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import h.g.a.b.b.a;

import org.json.JSONException;
import org.json.JSONObject;

abstract class GeolocationServiceRequestListener extends SandboxChannel.RequestListener {

    protected GeolocationServiceRequestListener() {
        super();
    }

    private JSONObject mRequest;
    private JSONObject mData;

    public JSONObject getRequest() {
        return mRequest;
    }

    @Override
    public void onRequest(JSONObject request) {
        mRequest = request;

        // Defaults used when options are missing: a maximum age of 60,000 ms, accuracy not given
        // (-1), and no timeout (null).
        long maximumAge = 60 * 1000;
        int accuracy = -1;
        Long timeout = null;

        boolean accurate = false;

        try {
            mData = request.getJSONObject("data");
            final JSONObject options = mData.getJSONObject("options");
            accurate = options.optBoolean("enableHighAccuracy", false);
            accuracy = options.optInt("accuracy", -1);
            maximumAge = options.optLong("maximumAge", 60 * 1000);
            // An absent or null timeout stays null, which the callers treat as no time limit.
            if (!options.isNull("timeout")) timeout = options.getLong("timeout");
        } catch (JSONException e) {
            a.e(new DalvetoAppException(InteractorError.GEOLOCATION_SERVICE_REQUEST_JSON_ERROR,
                    ErrorCategory.JSON_ERROR, e));
        }
        // An accuracy of -1, whether omitted or sent as -1, is derived from enableHighAccuracy:
        // {enableHighAccuracy: true} gives 50 and {} gives 1000. An explicit {accuracy: 200} stays
        // 200.
        if (accuracy == -1) {
            final int NORMAL_LOCATION_THRESHOLD = 1000, ACCURATE_LOCATION_THRESHOLD = 50;
            accuracy = accurate ? ACCURATE_LOCATION_THRESHOLD : NORMAL_LOCATION_THRESHOLD;
        }
        onPositioningEnabled(
                accuracy,
                maximumAge,
                timeout
        );
    }

    abstract void onPositioningEnabled(int accuracy, long maximumAge, Long timeout);

}
