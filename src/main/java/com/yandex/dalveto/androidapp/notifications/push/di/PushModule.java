/*
 * Chooses push delegates from the device's mobile service type, which each method reads from
 * MobileServicesChecker on every call. NONE always yields the shared DummyMessagingServiceDelegate
 * instance or empty sets. GOOGLE and HUAWEI get real delegates, and they decide which of the two
 * DelegateList slots receives the delegate set. Switching on a null service type throws
 * NullPointerException before any case runs.
 */
package com.yandex.dalveto.androidapp.notifications.push.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.push.android.services.BackendMessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.android.services.DummyMessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MetricaMessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.data.DelegateList;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public final class PushModule {

    /**
     * GOOGLE and HUAWEI share one branch here, so the backend delegate does not depend on which of
     * these two services is present.
     */
    public final MessagingServiceDelegate provideBackendMessagingServiceDelegate(PushSubscriptionPrefs pushSubscriptionPrefs,
                                                                                 MobileServicesChecker mobileServicesChecker) {
        switch (mobileServicesChecker.getMobileServiceType()) {
            case NONE:
                return DummyMessagingServiceDelegate.INSTANCE;

            case GOOGLE:
            case HUAWEI:
                return new BackendMessagingServiceDelegate(pushSubscriptionPrefs);

            // Reached only by a service type value not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the transport label differs between services: GOOGLE gives "firebase" and HUAWEI gives
     * "hms". The label then shapes the event names and the processPush call in
     * MetricaMessagingServiceDelegate.
     */
    public final MessagingServiceDelegate provideMetricaMessagingServiceDelegate(Context context,
                                                                                 MobileServicesChecker mobileServicesChecker) {
        switch (mobileServicesChecker.getMobileServiceType()) {
            case NONE:
                return DummyMessagingServiceDelegate.INSTANCE;

            case GOOGLE:
                return new MetricaMessagingServiceDelegate(context, "firebase");

            case HUAWEI:
                return new MetricaMessagingServiceDelegate(context, "hms");

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The given set goes into the first DelegateList argument for GOOGLE and into the second for
     * HUAWEI, with an empty set in the other slot. NONE drops the set entirely, so the delegates
     * never sit in both slots.
     */
    public final DelegateList provideDelegatesList(MobileServicesChecker mobileServicesChecker,
                                                   Set<MessagingServiceDelegate> delegates) {
        switch (mobileServicesChecker.getMobileServiceType()) {
            case NONE:
                return new DelegateList(SetsKt.emptySet(), SetsKt.emptySet());
            case GOOGLE:
                return new DelegateList(delegates, SetsKt.emptySet());
            case HUAWEI:
                return new DelegateList(SetsKt.emptySet(), delegates);
        }
        // Reached only when no case returned, that is, for a service type value missing from the
        // switch.
        throw new NoWhenBranchMatchedException();
    }
}
