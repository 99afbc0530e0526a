/*
 * Receives the identifier lookup result through IIdentifierCallback and forwards the outcome to
 * the c_2 subject given at construction. onReceive reads the uuid and device id from the map, the
 * token from FirebaseInstanceId and the uid from the Worker. It then passes a SubscriptionDetails
 * to c_, calls c, or passes an exception wrapped by PUSH_SUBSCRIPTION_WORK_ERROR to a.
 * onRequestError calls c for NETWORK and passes a wrapped IllegalStateException to a for any other
 * reason.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.iid.FirebaseInstanceId;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;
import com.yandex.dalveto.androidapp.resources.Worker;

import io.b.j.c_2;

import java.util.Map;

public final class IdentifierCallback implements IIdentifierCallback {
    private final Worker worker;
    private final c_2<SubscriptionDetails> subject;

    public IdentifierCallback(Worker worker, c_2<SubscriptionDetails> subject) {
        Intrinsics.checkParameterIsNotNull(worker, "worker");
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        this.worker = worker;
        this.subject = subject;
    }

    @Override
    public void onReceive(Map<String, String> identifiers) {
        Intrinsics.checkParameterIsNotNull(identifiers, "identifiers");
        String uuid = identifiers.get("yandex_mobile_metrica_uuid");
        String deviceId = identifiers.get("yandex_mobile_metrica_device_id");

        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
        String pushToken = instanceId.getToken();

        long uid = worker.getUid();
        // Either map key may be absent; a missing uuid or device id takes the error branch, while
        // a missing push token alone does not.
        if (uuid != null && deviceId != null) {
            // Without a push token there is nothing to subscribe, so complete without emitting
            if (pushToken == null) {
                subject.c();
            } else {
                subject.c_(new SubscriptionDetails(uid, uuid, deviceId, pushToken));
            }
        } else {
            // The message records the uid and all three values, so the log shows which of them was
            // null.
            NullPointerException exception = new NullPointerException("CurrentUid: " + uid + ". One of fields is null: uuid: " + uuid + ", deviceId: " + deviceId + ", pushToken: " + pushToken);
            Throwable wrap = BackgroundWorkError.PUSH_SUBSCRIPTION_WORK_ERROR.wrap(exception);
            subject.a(wrap);
        }
    }

    @Override
    public void onRequestError(IIdentifierCallback.Reason reason) {
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        // Only NETWORK leads to the c call; every other Reason falls to default and is reported as
        // a wrapped IllegalStateException naming the reason.
        switch (reason) {
            case NETWORK:
                subject.c();
                break;
            default:
                IllegalStateException exception = new IllegalStateException("Metrica identifiers error: reason: " + reason.name());
                Throwable wrap = BackgroundWorkError.PUSH_SUBSCRIPTION_WORK_ERROR.wrap(exception);
                subject.a(wrap);
                break;
        }
    }
}
