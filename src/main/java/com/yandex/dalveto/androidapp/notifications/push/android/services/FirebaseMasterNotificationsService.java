package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Firebase entry point: converts each message to a DalvetoRemoteMessage and passes it, and every
 * new token, to each injected delegate.
 */
public final class FirebaseMasterNotificationsService extends FirebaseMessagingService {

    /**
     * Lazy, so the injector is first reached when a callback arrives, not when the service is
     * constructed; the set is then kept for this service instance.
     */
    private final Lazy delegates$delegate = LazyKt.lazy(FirebaseMasterNotificationsService$delegates$2.INSTANCE);

    /**
     * Null argument arrays, light settings and vibrate timings stay null instead of being
     * converted.
     */
    private final DalvetoRemoteMessage.Notification toDalvetoNotification(RemoteMessage.Notification notification) {
        int[] lightSettings;
        long[] vibrateTimings;
        String title = notification.w();
        String titleLocalizationKey = notification.y();
        String[] titleLocalizationArgs = notification.x();
        List<String> bodyArgs = null;
        List<String> titleArgs = titleLocalizationArgs != null ? ArraysKt.N(titleLocalizationArgs) : null;
        String body = notification.a();
        String bodyLocalizationKey = notification.c();
        String[] bodyLocalizationArgs = notification.b();
        if (bodyLocalizationArgs != null) {
            bodyArgs = ArraysKt.N(bodyLocalizationArgs);
        }
        // Arguments are positional and must follow the constructor order of
        // DalvetoRemoteMessage.Notification.
        return new DalvetoRemoteMessage.Notification(title, titleLocalizationKey, titleArgs, body, bodyLocalizationKey, bodyArgs, notification.k(), notification.l(), notification.s(), notification.u(), notification.f(), notification.e(), notification.d(), notification.n(), notification.v(), notification.t(), notification.o(), notification.h(), notification.i(), notification.g(), notification.r(), notification.A(), notification.q(), notification.j(), (lightSettings = notification.m()) != null ? ArraysKt.L(lightSettings) : null, (vibrateTimings = notification.z()) != null ? ArraysKt.M(vibrateTimings) : null);
    }

    private final DalvetoRemoteMessage toDalvetoRemoteMessage(RemoteMessage message) {
        String from = message.l();
        String to = message.M();
        String messageId = message.n();
        String messageType = message.q();
        int priority = message.t();
        int originalPriority = message.s();
        long sentTime = message.L();
        int ttl = message.N();
        String collapseKey = message.j();
        Map<String, String> data = message.k();
        Intrinsics.checkNotNullExpressionValue(data, "data");
        RemoteMessage.Notification notification = message.r();
        // A message without a notification yields a null notification.
        return new DalvetoRemoteMessage(from, to, messageId, messageType, priority, originalPriority, sentTime, ttl, collapseKey, data, notification != null ? toDalvetoNotification(notification) : null);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // A fresh DalvetoRemoteMessage is built for each delegate. Delegates run in set order, and
        // an exception from one stops the rest.
        for (MessagingServiceDelegate delegate : getDelegates()) {
            delegate.onMessageReceived(toDalvetoRemoteMessage(remoteMessage));
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        for (MessagingServiceDelegate delegate : getDelegates()) {
            // Every delegate gets the same token; an exception from one stops the rest.
            delegate.onNewToken(token);
        }
    }

    private final Set<MessagingServiceDelegate> getDelegates() {
        return (Set) this.delegates$delegate.getValue();
    }
}
