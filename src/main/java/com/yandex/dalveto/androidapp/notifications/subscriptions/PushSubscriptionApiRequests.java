/*
 * Builds three push-notification REST calls and returns them as Rx types. subscribe sends PUT to
 * the per-uuid subscription path with a JSON body, unsubscribe sends DELETE to the same path with
 * the uid as a query parameter, and updateNotificationsLanguage sends PATCH with the chosen
 * language. Each request goes through APIRequestKt.build with a response mapper, then runRx, then
 * onErrorResumeNext with its own ApiRequestError wrapper, so each operation reports its own error
 * type. The class holds no fields.
 */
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
import kotlin.jvm.internal.Lambda;

@WorkerScope
public final class PushSubscriptionApiRequests {

    /**
     * subscribe and unsubscribe share this path, so a subscription is created and removed by the
     * same uuid; uuid "abc" gives /api/notifications/subscriptions/app/abc. The uuid is appended
     * without escaping here.
     */
    private final String subscriptionPath(String uuid) {
        return "/api/notifications/subscriptions/app/" + uuid;
    }

    /**
     * All three arguments must be non-null, and the parameter checks throw before any request is
     * built. The Completable result signals only completion or an error, so the mapped response
     * text goes no further.
     */
    public final Completable subscribe(String uuid, String deviceId, String pushToken) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        APIRequest.Builder builder = new APIRequest.Builder<String>()
                .withMethod(APIRequest.Method.PUT)
                .withPath(subscriptionPath(uuid));
        // platform, client and app_name are fixed; only device_id and push_token vary per call,
        // and the uuid travels in the path rather than the body.
        JSONObject data = new JSONUtils.ObjectBuilder()
                .put("platform", "ANDROID")
                .put("client", "mobile-dev")
                .put("app_name", "com.yandex.dalveto.androidapp")
                .put("device_id", deviceId)
                .put("push_token", pushToken)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(data, "JSONUtils.ObjectBuilder(…                 .build()");
        // The response text passes through SubscribeResponseMapper unchanged. Failures go through
        // subscribe$2 and are then wrapped as PUSH_SUBSCRIPTION_ERROR.
        Completable result = APIRequestKt.build(builder.withData(data),
                (Function1) SubscribeResponseMapper.INSTANCE)
                .runRx()
                .c((Consumer) PushSubscriptionApiRequests$subscribe$2.INSTANCE)
                .c()
                .onErrorResumeNext(ApiRequestError.PUSH_SUBSCRIPTION_ERROR.wrapCompletable());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * Unlike subscribe, no body is sent and failures skip the subscribe$2 logger; the uid goes as
     * the "uid" query parameter, and errors are routed through PUSH_UNSUBSCRIPTION_ERROR.
     */
    public final Completable unsubscribe(String uuid, long uid) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Completable result = APIRequestKt.build(
                new APIRequest.Builder<String>()
                        .withMethod(APIRequest.Method.DELETE)
                        .withPath(subscriptionPath(uuid))
                        .withGetParam("uid", uid),
                (Function1) UnsubscribeResponseMapper.INSTANCE)
                .runRx()
                .c()
                .onErrorResumeNext(ApiRequestError.PUSH_UNSUBSCRIPTION_ERROR.wrapCompletable());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…_ERROR.wrapCompletable())");
        return result;
    }

    /**
     * The Single emits the notificationsLang value that NotificationsLanguageParser reads from the
     * response, not the argument itself. Errors are routed through
     * UPDATE_PUSH_LANG_ERROR.wrapSingle.
     */
    public final Single<String> updateNotificationsLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        APIRequest.Builder builder = new APIRequest.Builder<String>()
                .withMethod(APIRequest.Method.PATCH)
                .withPath("/api/notifications/settings/preferences");
        JSONObject data = JSONUtils.singletonObject("notificationsLang", language);
        Intrinsics.checkExpressionValueIsNotNull(data, "JSONUtils.singletonObjec…ficationsLang\", language)");
        Single result = APIRequestKt.build(builder.withData(data),
                (Function1) NotificationsLanguageParser.INSTANCE)
                .runRx()
                .onErrorResumeNext(ApiRequestError.UPDATE_PUSH_LANG_ERROR.wrapSingle());
        Intrinsics.checkExpressionValueIsNotNull(result, "APIRequest.Builder<Strin…ROR.wrapSingle<String>())");
        return result;
    }

    /**
     * A stateless singleton Function1 of arity 1; apart from returning its input, its only effect
     * is to throw on a null string.
     */
    static final class SubscribeResponseMapper extends Lambda implements Function1<String, String> {
        public static final SubscribeResponseMapper INSTANCE = new SubscribeResponseMapper();

        SubscribeResponseMapper() {
            super(1);
        }

        @Override
        public final String invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it;
        }
    }

    /**
     * The same identity mapping as SubscribeResponseMapper, used only by unsubscribe.
     */
    static final class UnsubscribeResponseMapper extends Lambda implements Function1<String, String> {
        public static final UnsubscribeResponseMapper INSTANCE = new UnsubscribeResponseMapper();

        UnsubscribeResponseMapper() {
            super(1);
        }

        @Override
        public final String invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it;
        }
    }

    /**
     * Parses the response as a JSON object and returns its notificationsLang string:
     * {"notificationsLang":"ru"} yields "ru".
     */
    static final class NotificationsLanguageParser extends Lambda implements Function1<String, String> {
        public static final NotificationsLanguageParser INSTANCE = new NotificationsLanguageParser();

        NotificationsLanguageParser() {
            super(1);
        }

        @Override
        public final String invoke(String it) {
            // Anything thrown here, including JSONException for malformed text or a missing key,
            // is caught and rethrown unchanged, so invoke keeps Function1's signature without a
            // throws clause.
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
}
