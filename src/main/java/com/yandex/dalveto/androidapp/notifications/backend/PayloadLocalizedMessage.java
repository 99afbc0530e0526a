/*
 * Declares the singleton payload field for the "localized_message" key, read as a JSONObject
 * through PushNotificationData.Companion.toJSONObjectOrNull; building INSTANCE also adds it to
 * PayloadField's registry.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class PayloadLocalizedMessage extends PayloadField<JSONObject> {

    public static final PayloadLocalizedMessage INSTANCE = new PayloadLocalizedMessage();

    private PayloadLocalizedMessage() {
        super("localized_message", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, JSONObject> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        /**
         * Null input short-circuits to null, so an absent key fails validate and makes get throw.
         */
        public final JSONObject invoke(String value) {
            return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
        }

    }
}
