/*
 * Routes backend push payloads to background work by version and restarts the push subscription
 * flow when the token changes. onMessageReceived reads the version from the data map through
 * PushFactory and enqueues the V1 or V2 notification work with that same map. onNewToken clears
 * the stored last-subscribed state and then enqueues PushSubscriptionsWork.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.yandex.dalveto.androidapp.notifications.push.android.PushFactory;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BackendMessagingServiceDelegate implements MessagingServiceDelegate {

    private final PushSubscriptionPrefs pushSubscriptionPrefs;

    public BackendMessagingServiceDelegate(PushSubscriptionPrefs pushSubscriptionPrefs) {
        Intrinsics.checkNotNullParameter(pushSubscriptionPrefs, "pushSubscriptionPrefs");
        this.pushSubscriptionPrefs = pushSubscriptionPrefs;
    }

    private final void resetCurrentToken() {
        this.pushSubscriptionPrefs.edit().resetLastSubscribed().apply();
    }

    @Override
    public void onMessageReceived(DalvetoRemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Map<String, String> data = remoteMessage.getData();
        Integer notificationVersionFrom = PushFactory.INSTANCE.notificationVersionFrom(data);
        // Only versions 1 and 2 are handled; a missing version or any other number, such as 3, is
        // dropped with no work enqueued.
        if (notificationVersionFrom != null && notificationVersionFrom.intValue() == 1) {
            BackendNotificationWorkV1.Companion.enqueue(data);
        } else if (notificationVersionFrom != null && notificationVersionFrom.intValue() == 2) {
            BackendNotificationWorkV2.Companion.enqueue(data);
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The new token itself is not stored here; clearing the last-subscribed state comes before
        // enqueueing the subscription work.
        resetCurrentToken();
        PushSubscriptionsWork.Companion.enqueue();
    }
}
