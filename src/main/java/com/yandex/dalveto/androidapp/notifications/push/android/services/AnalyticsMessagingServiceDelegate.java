/*
 * Turns each received push into one analytics event. onMessageReceived gathers a user_info map
 * (message metadata plus a nested notification map), a notification_type tag derived from the data
 * payload and an app_state flag, then reports them together as push_received through
 * ErrorReporter. The helper methods are pure conversions that read only the message and the
 * injected ApplicationStateWatcher, and the class keeps no state between calls. Token refreshes
 * are accepted and ignored.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import android.net.Uri;

import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
import com.yandex.dalveto.androidapp.notifications.push.android.PushFactory;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.NotificationId;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import reporting.ErrorReporter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsMessagingServiceDelegate implements MessagingServiceDelegate {

    /**
     * Queried once per received message to choose the app_state value.
     */
    private final ApplicationStateWatcher applicationStateWatcher;

    public AnalyticsMessagingServiceDelegate(ApplicationStateWatcher applicationStateWatcher) {
        Intrinsics.checkNotNullParameter(applicationStateWatcher, "applicationStateWatcher");
        this.applicationStateWatcher = applicationStateWatcher;
    }

    /**
     * Returns "foreground" when the watcher reports the app open at the moment the message is
     * handled, otherwise "background".
     */
    private final String applicationStateTrackingValue() {
        if (this.applicationStateWatcher.isApplicationOpen()) {
            return "foreground";
        }
        return "background";
    }

    /**
     * Flattens the notification payload into a string-keyed map for reporting. Lists are joined
     * with ", " and no prefix or suffix, and the limit of -1 means no truncation, so [3, 5, 7]
     * becomes "3, 5, 7"; URIs use toString. Null fields and null lists stay in the map as null
     * values under their keys rather than being dropped.
     */
    private final Map<String, Object> notificationTrackingValueFrom(DalvetoRemoteMessage.Notification notification) {
        List<String> titleLocalizationArgs;
        List<String> bodyLocalizationArgs;
        Uri imageUrl;
        Uri link;
        List<Integer> lightSettings;
        List<Long> vibrateTimings;
        Pair[] pairs = {TuplesKt.to("title", notification.getTitle()), TuplesKt.to("title_localization_key", notification.getTitleLocalizationKey()),
                TuplesKt.to("title_localization_args", (titleLocalizationArgs = notification.getTitleLocalizationArgs()) != null ? CollectionsKt.joinToString(titleLocalizationArgs, ", ", "", "", -1, "...", null) : null), TuplesKt.to("body",
                    notification.getBody()), TuplesKt.to("body_localization_key", notification.getBodyLocalizationKey()), TuplesKt.to("body_localization_args",
                (bodyLocalizationArgs = notification.getBodyLocalizationArgs()) != null ? CollectionsKt.joinToString(bodyLocalizationArgs, ", ", "", "", -1, "...", null) : null), TuplesKt.to("icon",
                    notification.getIcon()), TuplesKt.to("image_url", (imageUrl = notification.getImageUrl()) != null ? imageUrl.toString() : null), TuplesKt.to("sound",
                notification.getSound()), TuplesKt.to("tag", notification.getTag()), TuplesKt.to("color", notification.getColor()), TuplesKt.to("click_action",
                    notification.getClickAction()), TuplesKt.to("channel_id", notification.getChannelId()), TuplesKt.to("link",
                (link = notification.getLink()) != null ? link.toString() : null), TuplesKt.to("ticker", notification.getTicker()), TuplesKt.to("sticky",
                    notification.getSticky()), TuplesKt.to("local_only", notification.getLocalOnly()), TuplesKt.to("default_sound", notification.getDefaultSound()), TuplesKt.to("default_vibrate_settings",
                notification.getDefaultVibrateSettings()), TuplesKt.to("default_ligh_settings", notification.getDefaultLightSettings()), TuplesKt.to("notification_priority",
                    notification.getNotificationPriority()), TuplesKt.to("visibility", notification.getVisibility()), TuplesKt.to("notification_count",
                notification.getNotificationCount()), TuplesKt.to("event_time", notification.getEventTime()), TuplesKt.to("light_settings",
                (lightSettings = notification.getLightSettings()) != null ? CollectionsKt.joinToString(lightSettings, ", ", "", "", -1, "...", null) : null), TuplesKt.to("vibrate_timings",
                    (vibrateTimings = notification.getVibrateTimings()) != null ? CollectionsKt.joinToString(vibrateTimings, ", ", "", "", -1, "...", null) : null)};
        // mapOf keeps the pairs in insertion order, so the report keys appear in the order listed
        // above.
        return MapsKt.mapOf(pairs);
    }

    /**
     * Chooses the notification_type tag. Payloads recognised by PushFactory.isAppmetricaPush
     * short-circuit to "appmetrica"; otherwise the NotificationId parsed from the data map is
     * turned into a fixed snake_case name.
     */
    private final String notificationTypeTrackingValueFrom(DalvetoRemoteMessage remoteMessage) {
        String str;
        if (PushFactory.INSTANCE.isAppmetricaPush(remoteMessage.getData())) {
            return "appmetrica";
        }
        Map<String, String> data = remoteMessage.getData();
        PushFactory pushFactory = PushFactory.INSTANCE;
        NotificationId notificationId = pushFactory.notificationIdFrom(data);
        // A payload with no recognisable id is treated as Unsupported with value "null", so it
        // reports as "unsupported: null" instead of failing.
        if (notificationId == null) {
            notificationId = new NotificationId.Unsupported("null");
        }
        if (Intrinsics.areEqual(notificationId, NotificationId.WorkerWithdrawalSuccess.INSTANCE)) {
            str = "worker_withdrawal_success";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerWithdrawalFail.INSTANCE)) {
            str = "worker_withdrawal_fail";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerOtherPaymentDetails.INSTANCE)) {
            str = "worker_other_payment_details";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerNewSkill.INSTANCE)) {
            str = "worker_new_skill";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerSystemMessage.INSTANCE)) {
            str = "worker_system_message";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerNewMessage.INSTANCE)) {
            str = "worker_new_message";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerSystemBan.INSTANCE)) {
            str = "worker_system_ban";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.WorkerSystemUnban.INSTANCE)) {
            str = "worker_system_unban";
        } else if (Intrinsics.areEqual(notificationId, NotificationId.BadgeUpdate.INSTANCE)) {
            str = "badge_update";
        } else if (notificationId instanceof NotificationId.Unsupported) {
            str = "unsupported: " + ((NotificationId.Unsupported) notificationId).getValue();
        } else {
            // Any NotificationId subtype not matched above throws here, so a new subtype needs its
            // own branch in this chain.
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Collects the top-level message metadata and the raw data map unchanged. The notification key
     * holds the nested map from notificationTrackingValueFrom, or null when the message carries no
     * notification.
     */
    private final Map<String, Object> userInfoTrackingValueFrom(DalvetoRemoteMessage remoteMessage) {
        DalvetoRemoteMessage.Notification notification;
        Pair[] pairs = {TuplesKt.to("from", remoteMessage.getFrom()), TuplesKt.to("to", remoteMessage.getTo()), TuplesKt.to("message_id",
                remoteMessage.getMessageId()), TuplesKt.to("message_type", remoteMessage.getMessageType()), TuplesKt.to("priority", remoteMessage.getPriority()), TuplesKt.to("original_priority",
                    remoteMessage.getOriginalPriority()), TuplesKt.to("sent_time", remoteMessage.getSentTime()), TuplesKt.to("ttl",
                remoteMessage.getTtl()), TuplesKt.to("collapse_key", remoteMessage.getCollapseKey()), TuplesKt.to("data",
                    remoteMessage.getData()), TuplesKt.to("notification",
                (notification = remoteMessage.getNotification()) != null ? notificationTrackingValueFrom(notification) : null)};
        return MapsKt.mapOf(pairs);
    }

    @Override
    public void onMessageReceived(DalvetoRemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // A LinkedHashMap keeps the three keys in the order user_info, notification_type,
        // app_state.
        LinkedHashMap objectTrackingValue = new LinkedHashMap();
        objectTrackingValue.put("user_info", userInfoTrackingValueFrom(remoteMessage));
        objectTrackingValue.put("notification_type", notificationTypeTrackingValueFrom(remoteMessage));
        objectTrackingValue.put("app_state", applicationStateTrackingValue());
        // One push_received report goes out per received message; the third argument is always
        // null here.
        ErrorReporter.report("push_received", objectTrackingValue, null);
    }

    @Override
    public void onNewToken(String token) {
        // Tokens are ignored by this delegate; only the null check runs.
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
