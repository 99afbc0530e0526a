/*
 * Bridges Huawei HMS push callbacks to the app's delegate set, in the same way as the Firebase
 * service. Each HMS RemoteMessage is translated into the shared DalvetoRemoteMessage shape,
 * mapping HMS field names onto the common slots, and each new token is forwarded unchanged.
 * Delegates come from the main injection component's Huawei set, looked up lazily once per service
 * instance on the first callback.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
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
 * Huawei push entry point: converts each message to a DalvetoRemoteMessage and passes it, and every
 * new token, to each injected delegate.
 */
public final class HuaweiMasterNotificationsService extends HmsMessageService {

    /**
     * The default Kotlin lazy mode synchronises initialization, so the set is fetched once even if
     * callbacks overlap.
     */
    private final Lazy delegates$delegate = LazyKt.lazy(DelegatesInitializer.INSTANCE);

    /**
     * Array fields (localization args, light settings, vibrate config) become lists, and a null
     * array stays null.
     */
    private final DalvetoRemoteMessage.Notification toDalvetoNotification(RemoteMessage.Notification notification) {
        String[] titleLocalizationArgs;
        String[] bodyLocalizationArgs;
        int[] lightSettings;
        long[] vibrateConfig;
        String title = notification.getTitle();
        String titleLocalizationKey = notification.getTitleLocalizationKey();
        List<String> bodyArgs = null;
        List<String> titleArgs = (titleLocalizationArgs = notification.getTitleLocalizationArgs()) != null ? ArraysKt.toList(titleLocalizationArgs) : null;
        String body = notification.getBody();
        String bodyLocalizationKey = notification.getBodyLocalizationKey();
        if ((bodyLocalizationArgs = notification.getBodyLocalizationArgs()) != null) {
            bodyArgs = ArraysKt.toList(bodyLocalizationArgs);
        }
        // HMS names differ from the common model, so this positional call is the mapping:
        // isAutoCancel fills the sticky slot, isDefaultVibrate and isDefaultLight fill the default
        // vibrate and light slots, getImportance fills priority, getBadgeNumber fills the
        // notification count, getWhen fills the event time and getVibrateConfig fills the vibrate
        // timings.
        return new DalvetoRemoteMessage.Notification(title, titleLocalizationKey, titleArgs, body, bodyLocalizationKey, bodyArgs, notification.getIcon(), notification.getImageUrl(), notification.getSound(), notification.getTag(), notification.getColor(), notification.getClickAction(), notification.getChannelId(), notification.getLink(), notification.getTicker(), notification.isAutoCancel(), notification.isLocalOnly(), notification.isDefaultSound(), notification.isDefaultVibrate(), notification.isDefaultLight(), notification.getImportance(), notification.getVisibility(), notification.getBadgeNumber(), notification.getWhen(), (lightSettings = notification.getLightSettings()) != null ? ArraysKt.toList(lightSettings) : null, (vibrateConfig = notification.getVibrateConfig()) != null ? ArraysKt.toList(vibrateConfig) : null);
    }

    /**
     * Urgency and original urgency fill the priority and original priority fields, and
     * getDataOfMap supplies the data map.
     */
    private final DalvetoRemoteMessage toDalvetoRemoteMessage(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        String to = remoteMessage.getTo();
        String messageId = remoteMessage.getMessageId();
        String messageType = remoteMessage.getMessageType();
        int urgency = remoteMessage.getUrgency();
        int originalUrgency = remoteMessage.getOriginalUrgency();
        long sentTime = remoteMessage.getSentTime();
        int ttl = remoteMessage.getTtl();
        String collapseKey = remoteMessage.getCollapseKey();
        Map<String, String> dataOfMap = remoteMessage.getDataOfMap();
        // A null data map throws here, before the first delegate receives anything.
        Intrinsics.checkNotNullExpressionValue(dataOfMap, "dataOfMap");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // The notification is converted only when HMS supplies one; otherwise the common message
        // carries null.
        return new DalvetoRemoteMessage(from, to, messageId, messageType, urgency, originalUrgency, sentTime, ttl, collapseKey, dataOfMap, notification != null ? toDalvetoNotification(notification) : null);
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
        // Every delegate in set order gets the same token; one that throws keeps the later ones
        // from seeing it.
        for (MessagingServiceDelegate delegate : getDelegates()) {
            delegate.onNewToken(token);
        }
    }

    /**
     * The first call triggers the lazy lookup, and later calls return the cached set.
     */
    private final Set<MessagingServiceDelegate> getDelegates() {
        return (Set) this.delegates$delegate.getValue();
    }

    /**
     * Stateless and shared across instances; it runs only on the first lazy read.
     */
    static final class DelegatesInitializer extends Lambda<Set<? extends MessagingServiceDelegate>> implements Function0<Set<? extends MessagingServiceDelegate>> {

        public static final DelegatesInitializer INSTANCE = new DelegatesInitializer();

        DelegatesInitializer() {
            super(0);
        }

        @Override
        public final Set<MessagingServiceDelegate> invoke() {
            // Needs the InjectManager and its main component to exist; a null at either step
            // throws instead of yielding an empty delegate set.
            InjectManager injectManager = DalvetoApplication.getInjectManager();
            Intrinsics.checkNotNullExpressionValue(injectManager, "DalvetoApplication.getInjectManager()");
            DalvetoApplicationComponent mainComponent = injectManager.getMainComponent();
            Intrinsics.checkNotNullExpressionValue(mainComponent, "DalvetoApplication.getInj\u2026           .mainComponent");
            // Selects the Huawei set through getHuaweiDeleagates, separate from the Firebase set.
            return mainComponent.getDelegatesList().getHuaweiDeleagates();
        }
    }
}
