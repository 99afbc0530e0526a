/*
 * Wraps the two notification-settings endpoints as RxJava Singles: fetch reads the full list with
 * a GET on PATH, and update sends a PUT for one notification with its on/off state per transport.
 * Each request is assembled with APIRequest.Builder and run through APIRequestKt.build. A parser
 * singleton turns the response text into model objects. onErrorResumeNext then routes any failure
 * into an ApiRequestError value specific to that request. The class holds no state, so one
 * instance can serve any number of calls.
 */
package com.yandex.dalveto.androidapp.settings.notifications;

import c.a.w;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import c.l;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;
import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@WorkerScope
public final class NotificationsApiRequests {
    private static final String PATH = "/api/notifications/settings";

    public static final Companion Companion = new Companion(null);

    /**
     * The response body string goes to NotificationsParser. Any error emitted by the request
     * Single is replaced with the Single from FETCH_NOTIFICATION_SETTINGS_ERROR.wrapSingle().
     */
    public final Single<List<Notification>> fetch() {
        Single<List<Notification>> urs = APIRequestKt.build(new APIRequest.Builder()
                .withMethod(APIRequest.Method.GET)
                .withPath(PATH), NotificationsParser.INSTANCE).runRx().onErrorResumeNext(ApiRequestError.FETCH_NOTIFICATION_SETTINGS_ERROR.wrapSingle());
        Intrinsics.checkExpressionValueIsNotNull((Object) urs, "APIRequest.Builder<List<…le<List<Notification>>())");
        return urs;
    }

    /**
     * notification is appended to the path unchanged; for example "digest" gives
     * "/api/notifications/settings/digest". The reply is parsed by TransportsParser, and errors
     * are routed to UPDATE_NOTIFICATION_TRANSPORTS_ERROR.
     */
    public final Single<List<NotificationTransport>> update(String notification, Map<String, Boolean> transportStates) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(transportStates, "transportStates");
        APIRequest.Builder builder = new APIRequest.Builder()
                .withMethod(APIRequest.Method.PUT)
                .withPath("/api/notifications/settings/" + notification);
        Iterable entries = transportStates.entrySet();
        // One JSON object is made per map entry, in the map's iteration order. A map with two
        // transports gives a two-element array, and an empty map sends an empty array.
        Collection arrayList = new ArrayList(transportStates.size());
        for (Object item : entries) {
            Map.Entry<String, Boolean> state = (Map.Entry) item;
            // Built from the pairs ("enabled", entry value) and ("transport", entry key), so these
            // key names are exactly what the request body carries.
            arrayList.add(new JSONObject(w.a(l.a("enabled", state.getValue()), l.a("transport", state.getKey()))));
        }
        APIRequest.Builder withData = builder.withData(new JSONArray((List) arrayList));
        Single<List<NotificationTransport>> urs = APIRequestKt.build(withData, TransportsParser.INSTANCE).runRx().onErrorResumeNext(ApiRequestError.UPDATE_NOTIFICATION_TRANSPORTS_ERROR.wrapSingle());
        Intrinsics.checkExpressionValueIsNotNull((Object) urs, "APIRequest.Builder<List<…otificationTransport>>())");
        return urs;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Stateless parser passed to APIRequestKt.build; a single shared INSTANCE is enough because
     * invoke only reads its argument and delegates to Notification.Companion.fromJsonArray.
     */
    static final class NotificationsParser extends Lambda implements Function1<String, List<? extends Notification>> {
        public static final NotificationsParser INSTANCE = new NotificationsParser();

        NotificationsParser() {
            super(1);
        }

        public final List<Notification> invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return Notification.Companion.fromJsonArray(it);
        }
    }

    /**
     * Same shape as NotificationsParser, but it builds the transport list that update returns,
     * through NotificationTransport.Companion.fromJsonArray.
     */
    static final class TransportsParser extends Lambda implements Function1<String, List<? extends NotificationTransport>> {
        public static final TransportsParser INSTANCE = new TransportsParser();

        TransportsParser() {
            super(1);
        }

        public final List<NotificationTransport> invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return NotificationTransport.Companion.fromJsonArray(it);
        }
    }
}
