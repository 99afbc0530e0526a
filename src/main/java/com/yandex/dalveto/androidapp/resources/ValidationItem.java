/*
 * Turns a server JSON object of per-field failures into a list of field, code and message triples.
 * Each triple can be returned as a map or as a readable string. The constants name error codes
 * that a caller can compare against getCode.
 */
package com.yandex.dalveto.androidapp.resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ValidationItem {
    public static final String ERROR_EMPTY_FIELD = "EMPTY";
    public static final String ERROR_ARRAY_SIZE_LESS_THAN_MIN = "ARRAY_SIZE_LESS_THAN_MIN";
    public static final String ERROR_INVALID_NAME = "INVALID_NAME";
    public static final String ERROR_VALID_PERSON_NAME = "VALID_PERSON_NAME";
    public static final String ERROR_MUST_BE_ADULT = "MUST_BE_ADULT";
    public static final String ERROR_VALUE_NOT_ALLOWED = "VALUE_NOT_ALLOWED";

    private final String field;
    private final String code;
    private final String error;

    public ValidationItem(String field, String code, String error) {
        this.field = field;
        this.code = code;
        this.error = error;
    }

    /**
     * Keys are field names and each value must be an object carrying both code and message; e.g.
     * {"first_name":{"code":"EMPTY","message":"m"}} yields one item with field first_name, code
     * EMPTY and error m.
     */
    public static List<ValidationItem> extractValidationErrors(JSONObject failures) {
        ArrayList<ValidationItem> result = new ArrayList<>();
        // A null input yields an empty list rather than null.
        if (failures != null) {
            Iterator<String> iterator = failures.keys();
            while (iterator.hasNext()) {
                String failureKey = iterator.next();
                JSONObject failureValue = failures.optJSONObject(failureKey);
                // Entries whose value is not an object, or that lack code or message, are skipped
                // without notice, so the list can be shorter than the key count.
                if (failureValue != null) {
                    String code = failureValue.optString("code", null);
                    String error = failureValue.optString("message", null);
                    if ((code != null) && (error != null)) {
                        result.add(new ValidationItem(failureKey, code, error));
                    }
                }
            }
        }
        return result;
    }

    public Map<String, String> asMap() {
        HashMap<String, String> result = new HashMap<>();
        // The message sits under the key error, matching the field name rather than the JSON key
        // message it was read from.
        result.put("field", field);
        result.put("code", code);
        result.put("error", error);
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getField() {
        return field;
    }

    @Override
    public String toString() {
        return "{field:'" + field + "', code:'" + code + "', error:'" + error + "'}";
    }
}
