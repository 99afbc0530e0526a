package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PayloadLocalizedMessage extends PayloadField<JSONObject> {

    public static final PayloadLocalizedMessage INSTANCE = new PayloadLocalizedMessage();

    private PayloadLocalizedMessage() {
        // Creating this singleton adds it to PayloadField's list under "localized_message".
        super("localized_message", (Function1) PayloadLocalizedMessage$1.INSTANCE, null);
    }

}
