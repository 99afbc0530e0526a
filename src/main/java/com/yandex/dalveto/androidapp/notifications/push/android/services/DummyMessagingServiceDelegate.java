/*
 * No-op delegate, kept as one shared instance: both callbacks only check their argument for null
 * and otherwise ignore the message or token.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class DummyMessagingServiceDelegate implements MessagingServiceDelegate {

    public static final DummyMessagingServiceDelegate INSTANCE = new DummyMessagingServiceDelegate();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private DummyMessagingServiceDelegate() {
    }

    @Override
    public void onMessageReceived(DalvetoRemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
