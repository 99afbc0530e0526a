package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;
import c.e.b.i;

import org.json.JSONObject;

final class PayloadContext$1 extends i implements b_2<String, JSONObject> {

    public static final PayloadContext$1 INSTANCE = new PayloadContext$1();

    PayloadContext$1() {
        super(1);
    }

    public final JSONObject invoke(String value) {
        // A missing key returns null at once, which PayloadField treats as an invalid field.
        return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
    }

}
