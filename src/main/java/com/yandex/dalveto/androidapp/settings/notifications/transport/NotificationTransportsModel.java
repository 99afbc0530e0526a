/*
 * Contract for sending a notification's per-transport on/off map to the server and getting the
 * resulting transport list back.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

import com.yandex.dalveto.androidapp.settings.notifications.data.NotificationTransport;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface NotificationTransportsModel {

    Single<List<NotificationTransport>> updateRemote(String notification, Map<String, Boolean> transportStates);

}
