package com.yandex.dalveto.androidapp.notifications.subscriptions;

import c.e.b.h;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.b.aa;
import io.b.b_2;
import io.b.d.g_2;

import org.json.JSONObject;

@WorkerScope
public final class PushSubscriptionApiRequests {

    /**
     * The uuid is appended as is, without encoding. For example, "abc" gives
     * "/api/notifications/subscriptions/app/abc".
     */
    private final String subscriptionPath(String uuid) {
        return "/api/notifications/subscriptions/app/" + uuid;
    }

    /**
     * PUT to the uuid's path. The platform, client and app_name fields are fixed, and only
     * deviceId and pushToken vary per call.
     */
    public final b_2 subscribe(String uuid, String deviceId, String pushToken) {
        h.b(uuid, "uuid");
        h.b(deviceId, "deviceId");
        h.b(pushToken, "pushToken");
        APIRequest.Builder builder = new APIRequest.Builder<String>()
                .withMethod(APIRequest.Method.PUT)
                .withPath(subscriptionPath(uuid));
        JSONObject data = new JSONUtils.ObjectBuilder()
                .put("platform", "ANDROID")
                .put("client", "mobile-dev")
                .put("app_name", "com.yandex.dalveto.androidapp")
                .put("device_id", deviceId)
                .put("push_token", pushToken)
                .build();
        h.a(data, "JSONUtils.ObjectBuilder(…                 .build()");
        // The response text passes through subscribe$1 unchanged. Failures go through subscribe$2
        // and are then wrapped as PUSH_SUBSCRIPTION_ERROR.
        b_2 result = APIRequestKt.build(builder.withData(data),
                (c.e.a.b_2) PushSubscriptionApiRequests$subscribe$1.INSTANCE)
                .runRx()
                .c((g_2) PushSubscriptionApiRequests$subscribe$2.INSTANCE)
                .c()
                .a(ApiRequestError.PUSH_SUBSCRIPTION_ERROR.wrapCompletable());
        h.a(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * DELETE on the same uuid path as subscribe, with the uid sent as a query parameter. Failures
     * are wrapped as PUSH_UNSUBSCRIPTION_ERROR.
     */
    public final b_2 unsubscribe(String uuid, long uid) {
        h.b(uuid, "uuid");
        b_2 result = APIRequestKt.build(
                new APIRequest.Builder<String>()
                        .withMethod(APIRequest.Method.DELETE)
                        .withPath(subscriptionPath(uuid))
                        .withGetParam("uid", uid),
                (c.e.a.b_2) PushSubscriptionApiRequests$unsubscribe$1.INSTANCE)
                .runRx()
                .c()
                .a(ApiRequestError.PUSH_UNSUBSCRIPTION_ERROR.wrapCompletable());
        h.a(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * PATCH with the body {"notificationsLang": language}. The single emits the language read back
     * from the response, or an UPDATE_PUSH_LANG_ERROR.
     */
    public final aa<String> updateNotificationsLanguage(String language) {
        h.b(language, "language");
        APIRequest.Builder builder = new APIRequest.Builder<String>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath("/api/notifications/settings/preferences");
        JSONObject data = JSONUtils.singletonObject("notificationsLang", language);
        h.a(data, "JSONUtils.singletonObjec…ficationsLang\", language)");
        aa result = APIRequestKt.build(builder.withData(data),
                (c.e.a.b_2) PushSubscriptionApiRequests$updateNotificationsLanguage$1.INSTANCE)
                .runRx()
                .f(ApiRequestError.UPDATE_PUSH_LANG_ERROR.wrapSingle());
        h.a(result, "APIRequest.Builder<Strin…ROR.wrapSingle<String>())");
        return result;
    }
}
