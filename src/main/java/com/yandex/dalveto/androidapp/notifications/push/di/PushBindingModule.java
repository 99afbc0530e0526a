/*
 * Binds AnalyticsMessagingServiceDelegate as a MessagingServiceDelegate, so it can be supplied
 * wherever that interface is requested.
 */
package com.yandex.dalveto.androidapp.notifications.push.di;

import com.yandex.dalveto.androidapp.notifications.push.android.services.AnalyticsMessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate;

public abstract class PushBindingModule {
    public abstract MessagingServiceDelegate analyticsMessagingServiceDelegate(AnalyticsMessagingServiceDelegate delegate);
}
