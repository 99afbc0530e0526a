package com.yandex.dalveto.androidapp.notifications.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class PushSubscriptionApiRequests$updateNotificationsLanguage$1 extends Lambda implements Function1<String, String> {
    public static final PushSubscriptionApiRequests$updateNotificationsLanguage$1 INSTANCE = new PushSubscriptionApiRequests$updateNotificationsLanguage$1();

    PushSubscriptionApiRequests$updateNotificationsLanguage$1() {
        super(1);
    }

    @Override
    public final String invoke(String it) {
        // A body that is not JSON or has no notificationsLang key throws JSONException. Every
        // failure is rethrown unchecked because invoke declares no checked exceptions.
        try {
            Intrinsics.checkParameterIsNotNull(it, "it");
            String language = new JSONObject(it).getString("notificationsLang");
            Intrinsics.checkExpressionValueIsNotNull(language, "JSONObject(it).getString(\"notificationsLang\")");
            return language;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
