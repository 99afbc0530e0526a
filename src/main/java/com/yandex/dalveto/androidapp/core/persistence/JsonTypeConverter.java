/*
 * Converts JSONObject values to and from their string form for storage. Serializing uses
 * JSONObject.toString, and deserializing parses with the JSONObject constructor.
 */
package com.yandex.dalveto.androidapp.core.persistence;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsonTypeConverter {
    public static final JsonTypeConverter INSTANCE = new JsonTypeConverter();

    private JsonTypeConverter() {
    }

    public static final String serialize(JSONObject value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String serialized = value.toString();
        Intrinsics.checkNotNullExpressionValue(serialized, "value.toString()");
        return serialized;
    }

    public static final JSONObject deserialize(String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            // Malformed text makes the constructor throw the checked JSONException, which reaches
            // the caller unchanged rather than wrapped.
            return new JSONObject(value);
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword here only lets the method end without a
            // return value.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original throwable
        // object is what propagates.
        throw (T) thrown;
    }

}
