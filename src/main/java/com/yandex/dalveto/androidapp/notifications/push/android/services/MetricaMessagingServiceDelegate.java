/*
 * Forwards incoming push messages and token refreshes from one messaging transport to
 * PushServiceFacade, reporting a TrackersHub event before each hand-off. The transport string is
 * fixed at construction; it both prefixes the event names and is passed to processPush.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.push.common.PushServiceFacade;
import com.yandex.metrica.push.common.utils.CoreUtils;
import com.yandex.metrica.push.common.utils.TrackersHub;
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import kotlin.text.StringsKt;

@SuppressLint("DefaultLocale")
public final class MetricaMessagingServiceDelegate implements MessagingServiceDelegate {

    private final Context context;
    /**
     * Capitalized before use in event names, so "firebase" gives the event
     * "FirebaseMessagingService receive push".
     */
    private final String transport;

    public MetricaMessagingServiceDelegate(Context context, String transport) {
        this.context = context;
        this.transport = transport;
    }

    @Override
    public void onMessageReceived(DalvetoRemoteMessage remoteMessage) {
        // The message's data map is turned into a Bundle because processPush takes a Bundle, not a
        // map.
        final Bundle bundle = CoreUtils.fromMapToBundle(remoteMessage.getData());
        TrackersHub.getInstance().reportEvent(StringsKt.capitalize(transport) + "MessagingService receive push");
        PushServiceFacade.processPush(context, bundle, transport);
    }

    @Override
    public void onNewToken(String token) {
        // The new token is not passed on; refreshToken receives only the context.
        TrackersHub.getInstance().reportEvent(StringsKt.capitalize(transport) + "InstanceIdService refresh token");
        PushServiceFacade.refreshToken(context);
    }
}
