/*
 * Data source for the notifications screen: fetch gives the settings list once, and
 * observeNetworkState emits network state values of type a_2 as they change.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import com.a.b.a.a.a.a_2;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

public interface NotificationsModel {
    
    Single<List<Notification>> fetch();
    
    Observable<a_2> observeNetworkState();
}
