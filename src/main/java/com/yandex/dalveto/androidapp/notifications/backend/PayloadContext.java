package com.yandex.dalveto.androidapp.notifications.backend;

import c.e.a.b_2;

import org.json.JSONObject;

public final class PayloadContext extends PayloadField<JSONObject> {

    public static final PayloadContext INSTANCE = new PayloadContext();

    private PayloadContext() {
        // Creating this singleton also adds it to PayloadField's shared list.
        super("context", (b_2) PayloadContext$1.INSTANCE, null);
    }

}
