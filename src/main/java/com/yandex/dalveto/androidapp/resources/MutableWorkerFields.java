/*
 * Cuts a worker's JSON down to the keys that may be changed: a short list for verified workers and
 * a longer one for others. filter copies only the allowed keys into a new JSONObject. If org.json
 * throws, it reports the error and returns the input object unchanged.
 */
package com.yandex.dalveto.androidapp.resources;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import reporting.ErrorReporter;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deals with worker fields which are allowed to be modified
 */
public class MutableWorkerFields {
    /**
     * Verified workers may change only these three keys, and each of them is also in the larger
     * set below.
     */
    private static final Set<String> VERIFIED_WORKER_MUTABLE_FIELDS = CollectionUtils.newHashSet(
            "education",
            "languages",
            "adultAllowed"
    );

    private static final Set<String> USUAL_WORKER_MUTABLE_FIELDS = CollectionUtils.newHashSet(
            "education",
            "languages",
            "adultAllowed",
            "firstName",
            "lastName",
            "gender",
            "citizenship",
            "birthDay",
            "country",
            "cityId"
    );

    private String[] getMutableFieldsArray(boolean isVerified) {
        Set<String> mutableFieldsSet = isVerified ? VERIFIED_WORKER_MUTABLE_FIELDS : USUAL_WORKER_MUTABLE_FIELDS;
        // Builds a new array on each call, sized to the chosen set; the filter does not rely on
        // the order of the array.
        return mutableFieldsSet.toArray(new String[mutableFieldsSet.size()]);
    }

    /**
     * @return copy of jsonObject in which only fields allowed to be modified are left
     */
    public JSONObject filter(JSONObject jsonObject, boolean isVerified) {
        try {
            // Copies only the listed names that exist in the source. For example, {firstName: A,
            // email: x} with isVerified false gives {firstName: A}, and with isVerified true gives
            // {}.
            return new JSONObject(jsonObject, getMutableFieldsArray(isVerified));
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(InteractorError.MUTABLE_WORKER_FIELDS_JSON_ERROR, ErrorCategory.JSON_ERROR, e));

            // fall back to the unfiltered object
            return jsonObject;
        }
    }
}
