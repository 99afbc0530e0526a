package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class PayloadContext$1 extends Lambda implements Function1<String, JSONObject> {

    public static final PayloadContext$1 INSTANCE = new PayloadContext$1();

    PayloadContext$1() {
        super(1);
    }

    public final JSONObject invoke(String value) {
        // A missing key returns null at once, which PayloadField treats as an invalid field.
        return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
    }

}
