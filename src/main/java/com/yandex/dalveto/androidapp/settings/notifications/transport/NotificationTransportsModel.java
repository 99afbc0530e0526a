package com.yandex.dalveto.androidapp.settings.notifications.transport;

import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import io.b.aa;

import java.util.List;
import java.util.Map;

/**
 * Sends the transport states of one notification to the server and emits the resulting transport
 * list.
 */
public interface NotificationTransportsModel {

    aa<List<NotificationTransport>> updateRemote(String notification, Map<String, Boolean> transportStates);

}
