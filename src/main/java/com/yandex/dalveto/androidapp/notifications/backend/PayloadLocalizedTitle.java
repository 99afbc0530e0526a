/*
 * Declares the singleton payload field for the "localized_title" key, whose text becomes a
 * JSONObject via PushNotificationData.Companion.toJSONObjectOrNull; constructing INSTANCE
 * registers it with PayloadField.
 */
package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class PayloadLocalizedTitle extends PayloadField<JSONObject> {

    public static final PayloadLocalizedTitle INSTANCE = new PayloadLocalizedTitle();

    private PayloadLocalizedTitle() {
        super("localized_title", (Function1) ValueParser.INSTANCE, null);
    }

    static final class ValueParser extends Lambda implements Function1<String, JSONObject> {

        public static final ValueParser INSTANCE = new ValueParser();

        ValueParser() {
            super(1);
        }

        /**
         * A missing key gives null, so validate returns false and get throws
         * IllegalStateException.
         */
        public final JSONObject invoke(String value) {
            return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
        }

    }
}
