/*
 * Turns a sandbox-channel request into positioning parameters for a subclass. onRequest keeps the
 * request for getRequest and reads the "options" object under "data". It then passes accuracy,
 * maximum age and timeout to onPositioningEnabled, which runs once per request even when parsing
 * fails.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import org.json.JSONException;
import org.json.JSONObject;

abstract class GeolocationServiceRequestListener extends SandboxChannel.RequestListener {

    /**
     * Accuracy threshold used when the request gives no "accuracy" and does not ask for high
     * accuracy.
     */
    private static final int NORMAL_LOCATION_THRESHOLD = 1000;
    private static final int ACCURATE_LOCATION_THRESHOLD = 50;

    private JSONObject mRequest;
    private JSONObject mData;

    protected GeolocationServiceRequestListener() {
    }

    @Override
    public void onRequest(final JSONObject request) {
        mRequest = request;

        // Values read before a JSON error are kept, and the rest stay at these defaults. For
        // example, if "options" is missing, the call still goes ahead with accuracy 1000,
        // maximumAge 60000 and no timeout.
        boolean highAccuracy = false;
        long maximumAge = 60000L;
        Long timeout = null;
        int locationAccuracy = -1;

        try {
            mData = request.getJSONObject("data");

            final JSONObject options = mData.getJSONObject("options");

            highAccuracy = options.optBoolean("enableHighAccuracy", false);
            locationAccuracy = options.optInt("accuracy", -1);
            maximumAge = options.optLong("maximumAge", 60000L);

            // isNull is true for a missing key and for an explicit null, so both leave timeout
            // null. A non-numeric timeout throws, is reported, and also leaves it null.
            if (!options.isNull("timeout")) {
                timeout = options.getLong("timeout");
            }
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(InteractorError.GEOLOCATION_SERVICE_REQUEST_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
        }

        // -1 means unset, and an explicit -1 counts the same. For example, enableHighAccuracy true
        // with no "accuracy" gives 50, and otherwise the threshold is 1000.
        if (locationAccuracy == -1) {
            locationAccuracy = (highAccuracy ? ACCURATE_LOCATION_THRESHOLD : NORMAL_LOCATION_THRESHOLD);
        }

        onPositioningEnabled(locationAccuracy, maximumAge, timeout);
    }

    public JSONObject getRequest() {
        return mRequest;
    }

    abstract void onPositioningEnabled(int threshold, long age, Long timeout);

}
