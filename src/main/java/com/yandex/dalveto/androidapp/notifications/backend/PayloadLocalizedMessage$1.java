package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class PayloadLocalizedMessage$1 extends Lambda implements Function1<String, JSONObject> {

    public static final PayloadLocalizedMessage$1 INSTANCE = new PayloadLocalizedMessage$1();

    PayloadLocalizedMessage$1() {
        super(1);
    }

    public final JSONObject invoke(String value) {
        // An absent key yields null without calling the conversion, which marks the field invalid.
        return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
    }

}
