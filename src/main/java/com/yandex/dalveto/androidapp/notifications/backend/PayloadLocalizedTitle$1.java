package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;
import c.e.b.i;

import org.json.JSONObject;

final class PayloadLocalizedTitle$1 extends i implements b_2<String, JSONObject> {

    public static final PayloadLocalizedTitle$1 INSTANCE = new PayloadLocalizedTitle$1();

    PayloadLocalizedTitle$1() {
        super(1);
    }

    public final JSONObject invoke(String value) {
        // An absent key yields null directly, so validate fails and get throws.
        return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
    }

}
