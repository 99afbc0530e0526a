/*
 * Holds the intent action strings for geo notification clicks and dismissals, matching the
 * literals the action receiver compares against.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

public final class NotifcationActionBroadcastRecieverKt {


    public static final String ACTION_NOTIFICATION_CLICKED = "com.yandex.notifications.geo.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.yandex.notifications.geo.NOTIFICATION_DELETED";
}
