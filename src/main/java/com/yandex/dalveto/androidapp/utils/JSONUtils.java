/*
 * Builds, copies, parses and edits org.json objects and arrays without letting JSONException
 * escape. Each failure goes to ErrorReporter, and the caller gets a fallback: false, an empty
 * container, or the container left as it was. The static helpers and the two fluent builders share
 * this policy. ArrayBuilder reports with the array-builder code through reportJsonError, while
 * ObjectBuilder's own handleError shadows the outer one and reports with the object-builder code.
 * Each builder wraps one mutable container, and build() returns that container itself, so later
 * builder calls still change a result already built.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;

import json.JsonFieldReader;

import com.yandex.crowd.core.errors.ErrorCategory;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    private JSONUtils() {
    }

    /**
     * Reports with the array-builder error code. The outer static helpers populateFrom and put use
     * it too, so their failures are filed under that code even when they work on objects.
     */
    private static void handleError(JSONException e) {
        ErrorReporter.report(
                new DalvetoAppException(InteractorError.ARRAY_BUILDER_JSON_ERROR, ErrorCategory.JSON_ERROR, e)
        );
    }

    /**
     * Package-level entry to the same report, used by ArrayBuilder.
     */
    static void reportJsonError(JSONException e) {
        handleError(e);
    }

    public static ArrayBuilder array() {
        return new ArrayBuilder();
    }

    /**
     * Shallow copy: the keys are copied, but nested JSONObject or JSONArray values are the same
     * instances in both objects.
     */
    public static JSONObject copyContent(JSONObject jsonObject) {
        return populateFrom(jsonObject, new JSONObject());
    }

    public static ObjectBuilder object() {
        return new ObjectBuilder();
    }

    /**
     * Copies the input first, so builder calls never change the caller's object.
     */
    public static ObjectBuilder object(JSONObject jsonObject) {
        return new ObjectBuilder(copyContent(jsonObject));
    }

    /**
     * Возвращает JSONArray по указанному ключу или пустой JSONArray, если его нет в jsonObject.
     */
    public static JSONArray optJSONArrayOrEmpty(@NonNull JSONObject jsonObject, String key) {
        // optJSONArray also yields null when the value exists but is not an array, so that case
        // also gets a fresh empty array. An array that is present is returned as is, and writes to
        // it change jsonObject.
        final JSONArray rv = jsonObject.optJSONArray(key);
        return rv == null ? new JSONArray() : rv;
    }

    public static JSONObject optJSONObjectOrEmpty(@NonNull JSONObject source, String key) {
        final JSONObject result = source.optJSONObject(key);
        return result != null ? result : new JSONObject();
    }

    /**
     * Copy from source to target and return target.
     */
    public static JSONObject populateFrom(JSONObject source, JSONObject target) {
        // A key whose put fails is reported and skipped while the rest still copy, and target
        // keeps any keys it already had unless they are overwritten.
        Iterator<String> iterator = source.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                handleError(e);
            }
        }
        return target;
    }

    public static boolean put(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
            return true;
        } catch (JSONException e) {
            handleError(e);
            return false;
        }
    }

    public static boolean put(JSONArray jsonArray, int pos, Object value) {
        try {
            // org.json pads with nulls when pos is past the end and throws for a negative pos,
            // which is reported and returns false.
            jsonArray.put(pos, value);
            return true;
        } catch (JSONException e) {
            handleError(e);
            return false;
        }
    }

    public static JSONArray singletonArray(Object elem) {
        return JSONUtils.array()
                .put(elem)
                .build();
    }

    public static JSONObject singletonObject(String key, Object value) {
        return object()
                .put(key, value)
                .build();
    }

    public static JSONArray toJsonArray(@NonNull String jsonString) {
        return new ArrayBuilder(jsonString).build();
    }

    public static JSONObject toJsonObject(@NonNull String jsonString) {
        return new ObjectBuilder(jsonString).build();
    }

    public static JSONObject toJsonObjectOrEmpty(String content) {
        // Null yields an empty object without parsing, and a malformed string yields an empty
        // object through ObjectBuilder's error path.
        return content == null ? new JSONObject() : toJsonObject(content);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject == null ? null : jsonObject.toString();
    }

    public static class ArrayBuilder {
        private final JSONArray mJsonArray;

        public ArrayBuilder() {
            this(new JSONArray());
        }

        /**
         * Wraps the given array without copying it, so builder calls change it.
         */
        public ArrayBuilder(JSONArray jsonArray) {
            mJsonArray = jsonArray;
        }

        public ArrayBuilder(String arrayString) {
            this(fromString(arrayString));
        }

        private static JSONArray fromString(String arrayString) {
            try {
                return new JSONArray(arrayString);
            } catch (JSONException e) {
                reportJsonError(e);
                return new JSONArray();
            }
        }

        public static void put(JSONArray jsonArray, int position, Object value) {
            try {
                jsonArray.put(position, value);
            } catch (JSONException e) {
                reportJsonError(e);
            }
        }

        public JSONArray build() {
            return mJsonArray;
        }

        /**
         * Replaces each element in place with mapUpdate's result. If one put fails, the loop
         * stops: earlier elements stay replaced and later ones stay unchanged.
         */
        public ArrayBuilder map(MapUpdate mapUpdate) {
            try {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    final Object oldObject = mJsonArray.opt(i);
                    final Object newObject = mapUpdate.update(oldObject);
                    mJsonArray.put(i, newObject);
                }
            } catch (JSONException e) {
                reportJsonError(e);
            }
            return this;
        }

        public ArrayBuilder put(Object object) {
            mJsonArray.put(object);
            return this;
        }

        public interface MapUpdate<T> {
            T update(T oldValue);
        }
    }

    public static class ObjectBuilder {
        private final JSONObject mJsonObject;

        public ObjectBuilder() {
            this(new JSONObject());
        }

        public ObjectBuilder(String content) {
            this(fromString(content));
        }

        public ObjectBuilder(JSONObject jsonObject) {
            mJsonObject = jsonObject;
        }

        private static JSONObject fromString(String content) {
            try {
                return new JSONObject(content);
            } catch (JSONException e) {
                handleError(e);
                return new JSONObject();
            }
        }

        private static void handleError(JSONException e) {
            ErrorReporter.report(
                    new DalvetoAppException(InteractorError.OBJECT_BUILDER_JSON_ERROR, ErrorCategory.JSON_ERROR, e)
            );
        }

        public JSONObject build() {
            return mJsonObject;
        }

        public ObjectBuilder populateFrom(JSONObject newObjectFields) {
            // Failures here come through JSONUtils.populateFrom, so they are reported with the
            // array-builder code, not this class's code.
            JSONUtils.populateFrom(newObjectFields, mJsonObject);
            return this;
        }

        public ObjectBuilder put(String key, Object value) {
            try {
                // JSONObject rejects a null name, so a null key is replaced before the put.
                mJsonObject.put(key != null ? key : "", value);
            } catch (JSONException e) {
                handleError(e);
            }
            return this;
        }

        public ObjectBuilder putMoney(String key, BigDecimal value) {
            JsonFieldReader.putDecimal(mJsonObject, key != null ? key : "", value);
            return this;
        }
    }
}
