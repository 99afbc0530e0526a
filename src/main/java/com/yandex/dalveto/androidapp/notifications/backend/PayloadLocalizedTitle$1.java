package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class PayloadLocalizedTitle$1 extends Lambda implements Function1<String, JSONObject> {

    public static final PayloadLocalizedTitle$1 INSTANCE = new PayloadLocalizedTitle$1();

    PayloadLocalizedTitle$1() {
        super(1);
    }

    public final JSONObject invoke(String value) {
        // An absent key yields null directly, so validate fails and get throws.
        return (value != null) ? PushNotificationData.Companion.toJSONObjectOrNull(value) : null;
    }

}
