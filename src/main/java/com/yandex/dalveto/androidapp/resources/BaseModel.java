/*
 * Wraps a JSONObject so that every put fires a change event named after the key. Construction
 * copies keys from a JSONObject or a JSON string through populateFrom, which routes each key
 * through the overridden put. JSON errors are reported to ErrorReporter instead of thrown.
 * onChange and offChange register listeners on the per-instance EventEmitter under the same
 * "key:change" name that put triggers.
 */
package com.yandex.dalveto.androidapp.resources;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel extends JSONObject {
    /**
     * Malformed response text does not throw here: the String constructor reports the error and
     * the parser returns an empty model.
     */
    public static final APIRequest.Parser<JSONObject> OBJECT_PARSER = new APIRequest.Parser<JSONObject>() {
        @Override
        public JSONObject parse(@NonNull String responseString) {
            return new BaseModel(responseString);
        }
    };

    protected EventEmitter mEventEmitter = new EventEmitter();

    public BaseModel() {
    }

    /**
     * When object is a BaseModel, each copied key goes through the overridden put and fires its
     * change event; a failing key is reported and the loop continues with the rest.
     */
    protected static void populateFrom(JSONObject source, JSONObject object) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                object.put(key, source.opt(key));
            } catch (JSONException e) {
                ErrorReporter.report(new DalvetoAppException(
                        InteractorError.BASE_MODEL_POPULATE_FROM_JSON_ERROR,
                        ErrorCategory.JSON_ERROR, e));
            }
        }
    }

    protected static void populateFrom(Map<String, ?> source, JSONObject object) {
        for (Map.Entry<String, ?> mapElement : source.entrySet()) {
            try {
                object.put(mapElement.getKey(), mapElement.getValue());
            } catch (JSONException e) {
                ErrorReporter.report(new DalvetoAppException(
                        InteractorError.BASE_MODEL_POPULATE_FROM_MAP_ERROR,
                        ErrorCategory.JSON_ERROR, e));
            }
        }
    }

    public BaseModel(JSONObject source) {
        populateFrom(source, this);
    }

    public BaseModel(String json) {
        try {
            populateFrom(new JSONObject(json), this);
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(
                    InteractorError.BASE_MODEL_JSON_CONSTRUCTOR_ERROR, ErrorCategory.JSON_ERROR, e));
        }
    }

    /**
     * The cast is unchecked because of erasure, so a wrong T only fails where an element is later
     * used as T.
     */
    protected static <T> List<T> toList(JSONArray array) {
        List<T> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            T el = (T) array.opt(i);
            list.add(el);
        }

        return list;
    }

    @NonNull
    @Override
    public synchronized BaseModel put(@NonNull String name, Object value) {
        try {
            super.put(name, value);
            trigger(name + ":change");
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(
                    InteractorError.BASE_MODEL_PUT_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
        }

        return this;
    }

    /**
     * Keys are collected first because removing while walking keys() would change the map under
     * its iterator; remove is not overridden, so clearing fires no change events.
     */
    public void clear() {
        Iterator<String> keys = keys();
        List<String> keysToRemove = new LinkedList<>();

        while (keys.hasNext()) {
            keysToRemove.add(keys.next());
        }

        for (String key : keysToRemove) {
            remove(key);
        }
    }

    @NonNull
    @Override
    public BaseModel put(@NonNull String name, double value) {
        return put(name, (Double) value);
    }

    @NonNull
    @Override
    public BaseModel put(@NonNull String name, int value) {
        return put(name, (Integer) value);
    }

    @NonNull
    @Override
    public BaseModel put(@NonNull String name, long value) {
        return put(name, (Long) value);
    }

    @NonNull
    @Override
    public BaseModel put(@NonNull String name, boolean value) {
        return put(name, (Boolean) value);
    }

    public void offChange(String attributeName, EventEmitter.MessageListener listener) {
        mEventEmitter.off(attributeName + ":change", listener);
    }

    public void onChange(String attributeName, EventEmitter.MessageListener listener) {
        mEventEmitter.on(attributeName + ":change", listener);
    }

    protected void trigger(String message) {
        mEventEmitter.trigger(message);
    }
}
