package com.yandex.dalveto.androidapp.notifications.backend;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PayloadLocalizedTitle extends PayloadField<JSONObject> {

    public static final PayloadLocalizedTitle INSTANCE = new PayloadLocalizedTitle();

    private PayloadLocalizedTitle() {
        // Creating this singleton adds it to PayloadField's list under "localized_title".
        super("localized_title", (Function1) PayloadLocalizedTitle$1.INSTANCE, null);
    }

}
