package com.yandex.dalveto.androidapp.notifications.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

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
    public final Completable subscribe(String uuid, String deviceId, String pushToken) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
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
        Intrinsics.checkExpressionValueIsNotNull(data, "JSONUtils.ObjectBuilder(…                 .build()");
        // The response text passes through subscribe$1 unchanged. Failures go through subscribe$2
        // and are then wrapped as PUSH_SUBSCRIPTION_ERROR.
        Completable result = APIRequestKt.build(builder.withData(data),
                (Function1) PushSubscriptionApiRequests$subscribe$1.INSTANCE)
                .runRx()
                .c((Consumer) PushSubscriptionApiRequests$subscribe$2.INSTANCE)
                .c()
                .onErrorResumeNext(ApiRequestError.PUSH_SUBSCRIPTION_ERROR.wrapCompletable());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * DELETE on the same uuid path as subscribe, with the uid sent as a query parameter. Failures
     * are wrapped as PUSH_UNSUBSCRIPTION_ERROR.
     */
    public final Completable unsubscribe(String uuid, long uid) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Completable result = APIRequestKt.build(
                new APIRequest.Builder<String>()
                        .withMethod(APIRequest.Method.DELETE)
                        .withPath(subscriptionPath(uuid))
                        .withGetParam("uid", uid),
                (Function1) PushSubscriptionApiRequests$unsubscribe$1.INSTANCE)
                .runRx()
                .c()
                .onErrorResumeNext(ApiRequestError.PUSH_UNSUBSCRIPTION_ERROR.wrapCompletable());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * PATCH with the body {"notificationsLang": language}. The single emits the language read back
     * from the response, or an UPDATE_PUSH_LANG_ERROR.
     */
    public final Single<String> updateNotificationsLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        APIRequest.Builder builder = new APIRequest.Builder<String>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath("/api/notifications/settings/preferences");
        JSONObject data = JSONUtils.singletonObject("notificationsLang", language);
        Intrinsics.checkExpressionValueIsNotNull(data, "JSONUtils.singletonObjec…ficationsLang\", language)");
        Single result = APIRequestKt.build(builder.withData(data),
                (Function1) PushSubscriptionApiRequests$updateNotificationsLanguage$1.INSTANCE)
                .runRx()
                .onErrorResumeNext(ApiRequestError.UPDATE_PUSH_LANG_ERROR.wrapSingle());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…ROR.wrapSingle<String>())");
        return result;
    }
}
