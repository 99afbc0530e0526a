/*
 * A JSONArray whose elements a subclass turns into model objects through fromJSONObject. Parsing
 * happens in toList, not in the constructor, and toList parses the whole array again on each call.
 * map, flatMap and forEach each call toList, so each pass parses the array again. An element that
 * fails to parse is reported and kept as a null entry, so the list length always equals the array
 * length.
 */
package com.yandex.dalveto.androidapp.resources.collections;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCollection<T extends BaseModel> extends JSONArray {

    protected BaseCollection(String json) throws JSONException {
        super(json);
    }

    /**
     * Receives null when an element is not a JSON object, because toList reads elements with
     * optJSONObject.
     */
    protected abstract T fromJSONObject(JSONObject object) throws JSONException;

    /**
     * Items can be null after a parse failure, so the function must handle null input.
     */
    public <R> List<R> flatMap(Function<T, Collection<R>> function) {
        List<R> list = new ArrayList<>();
        for (T item : toList()) {
            list.addAll(function.apply(item));
        }
        return list;
    }

    public void forEach(Consumer<T> consumer) {
        for (T item : toList()) {
            consumer.accept(item);
        }
    }

    public <R> List<R> map(Function<T, R> function) {
        List<R> list = new ArrayList<>();
        for (T item : toList()) {
            list.add(function.apply(item));
        }
        return list;
    }

    /**
     * A JSONException at one index does not stop the loop. The error is reported, null is stored
     * at that position, and the remaining elements are still parsed.
     */
    public List<T> toList() {
        List<T> list = new ArrayList<>();

        for (int i = 0; i < length(); i++) {
            T item;
            try {
                item = fromJSONObject(optJSONObject(i));
            } catch (JSONException e) {
                ErrorReporter.report(new DalvetoAppException(InteractorError.BASE_COLLECTION_JSON_ERROR,
                        ErrorCategory.JSON_ERROR, e));
                item = null;
            }
            list.add(item);
        }

        return list;
    }

    /**
     * Local functional interfaces, so callers pass lambdas without depending on
     * java.util.function.
     */
    public interface Function<T, R> {
        R apply(T t);
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
