package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PayloadContext extends PayloadField<JSONObject> {

    public static final PayloadContext INSTANCE = new PayloadContext();

    private PayloadContext() {
        // Creating this singleton also adds it to PayloadField's shared list.
        super("context", (Function1) PayloadContext$1.INSTANCE, null);
    }

}
