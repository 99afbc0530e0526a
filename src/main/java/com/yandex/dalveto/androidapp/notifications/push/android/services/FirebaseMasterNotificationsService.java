/*
 * Bridges Firebase Cloud Messaging callbacks to the app's delegate set. Each incoming
 * RemoteMessage is copied field by field into a DalvetoRemoteMessage, with Firebase arrays
 * converted to lists and nulls kept as nulls, and each new token is forwarded unchanged. The
 * delegate set is looked up from the application's main injection component on the first callback
 * of a service instance and reused afterwards.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Firebase entry point: converts each message to a DalvetoRemoteMessage and passes it, and every
 * new token, to each injected delegate.
 */
public final class FirebaseMasterNotificationsService extends FirebaseMessagingService {

    /**
     * Kotlin's lazy in its default mode synchronises the first lookup, so overlapping callbacks
     * resolve the delegate set only once per service instance.
     */
    private final Lazy delegates$delegate = LazyKt.lazy(DelegatesInitializer.INSTANCE);

    /**
     * Copies every notification field. Localization args, light settings and vibrate timings
     * arrive as arrays and become lists, and a null array stays null rather than becoming an empty
     * list.
     */
    private final DalvetoRemoteMessage.Notification toDalvetoNotification(RemoteMessage.Notification notification) {
        int[] lightSettings;
        long[] vibrateTimings;
        String title = notification.getTitle();
        String titleLocalizationKey = notification.getTitleLocalizationKey();
        String[] titleLocalizationArgs = notification.getTitleLocalizationArgs();
        // Starts as null so that a message without body localization args passes null through.
        List<String> bodyArgs = null;
        List<String> titleArgs = titleLocalizationArgs != null ? ArraysKt.toList(titleLocalizationArgs) : null;
        String body = notification.getBody();
        String bodyLocalizationKey = notification.getBodyLocalizationKey();
        String[] bodyLocalizationArgs = notification.getBodyLocalizationArgs();
        if (bodyLocalizationArgs != null) {
            bodyArgs = ArraysKt.toList(bodyLocalizationArgs);
        }
        // Arguments are positional and must follow the constructor order of
        // DalvetoRemoteMessage.Notification.
        return new DalvetoRemoteMessage.Notification(title, titleLocalizationKey, titleArgs, body, bodyLocalizationKey, bodyArgs, notification.getIcon(), notification.getImageUrl(), notification.getSound(), notification.getTag(), notification.getColor(), notification.getClickAction(), notification.getChannelId(), notification.getLink(), notification.getTicker(), notification.getSticky(), notification.getLocalOnly(), notification.getDefaultSound(), notification.getDefaultVibrateSettings(), notification.getDefaultLightSettings(), notification.getNotificationPriority(), notification.getVisibility(), notification.getNotificationCount(), notification.getEventTime(), (lightSettings = notification.getLightSettings()) != null ? ArraysKt.toList(lightSettings) : null, (vibrateTimings = notification.getVibrateTimings()) != null ? ArraysKt.toList(vibrateTimings) : null);
    }

    /**
     * Builds the platform-neutral message. The notification part is converted only when present,
     * so a push without one carries a null notification.
     */
    private final DalvetoRemoteMessage toDalvetoRemoteMessage(RemoteMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        String messageId = message.getMessageId();
        String messageType = message.getMessageType();
        int priority = message.getPriority();
        int originalPriority = message.getOriginalPriority();
        long sentTime = message.getSentTime();
        int ttl = message.getTtl();
        String collapseKey = message.getCollapseKey();
        Map<String, String> data = message.getData();
        // The data map must be non-null; this check throws if the platform returns null, before
        // the first delegate is called.
        Intrinsics.checkNotNullExpressionValue(data, "data");
        RemoteMessage.Notification notification = message.getNotification();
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
        // Every delegate gets the same token string in set order; one that throws keeps the later
        // ones from seeing it.
        for (MessagingServiceDelegate delegate : getDelegates()) {
            delegate.onNewToken(token);
        }
    }

    /**
     * The first call triggers the lazy lookup; the cast narrows the initializer's wildcard set
     * type.
     */
    private final Set<MessagingServiceDelegate> getDelegates() {
        return (Set) this.delegates$delegate.getValue();
    }

    /**
     * Stateless initializer shared by all service instances; it takes no arguments and runs only
     * when the lazy value is first read.
     */
    static final class DelegatesInitializer extends Lambda<Set<? extends MessagingServiceDelegate>> implements Function0<Set<? extends MessagingServiceDelegate>> {

        public static final DelegatesInitializer INSTANCE = new DelegatesInitializer();

        DelegatesInitializer() {
            super(0);
        }

        @Override
        public final Set<MessagingServiceDelegate> invoke() {
            // Requires the application's InjectManager and main component to be ready; a null at
            // either step throws here instead of yielding an empty set.
            InjectManager injectManager = DalvetoApplication.getInjectManager();
            Intrinsics.checkNotNullExpressionValue(injectManager, "DalvetoApplication.getInjectManager()");
            DalvetoApplicationComponent mainComponent = injectManager.getMainComponent();
            Intrinsics.checkNotNullExpressionValue(mainComponent, "DalvetoApplication.getInj\u2026           .mainComponent");
            // Picks the Firebase-specific set through getFirebaseDeleagates; the Huawei service
            // reads its own set.
            return mainComponent.getDelegatesList().getFirebaseDeleagates();
        }
    }
}
