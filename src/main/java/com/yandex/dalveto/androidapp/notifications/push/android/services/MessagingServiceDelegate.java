/*
 * Contract shared by push delegates: one callback per received message and one per new push token.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage;

public interface MessagingServiceDelegate {

    void onMessageReceived(DalvetoRemoteMessage dalvetoRemoteMessage);

    void onNewToken(String token);
}
