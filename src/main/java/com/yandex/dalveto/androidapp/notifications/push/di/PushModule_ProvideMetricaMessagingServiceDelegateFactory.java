/*
 * Adapts PushModule.provideMetricaMessagingServiceDelegate to the Factory interface. Each get()
 * takes a Context and a MobileServicesChecker from their providers and lets the module pick the
 * delegate. The module returns the shared DummyMessagingServiceDelegate instance for NONE, or a
 * new MetricaMessagingServiceDelegate labelled "firebase" or "hms". The result is checked for null
 * before it is returned. Because nothing is cached, two get() calls on a GOOGLE device produce two
 * separate delegate objects.
 */
package com.yandex.dalveto.androidapp.notifications.push.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideMetricaMessagingServiceDelegateFactory implements Factory<MessagingServiceDelegate> {
    private final PushModule module;

    /**
     * The Context is handed on to the delegate, which keeps it for its PushServiceFacade calls.
     */
    private final Provider<Context> contextProvider;

    private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

    public PushModule_ProvideMetricaMessagingServiceDelegateFactory(PushModule module,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
    }

    @Override
    public MessagingServiceDelegate get() {
        // The context is resolved before the checker, and both are resolved again on every call.
        return provideMetricaMessagingServiceDelegate(module, contextProvider.get(), mobileServicesCheckerProvider.get());
    }

    public static PushModule_ProvideMetricaMessagingServiceDelegateFactory create(PushModule module,
                                                                                  Provider<Context> contextProvider,
                                                                                  Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        return new PushModule_ProvideMetricaMessagingServiceDelegateFactory(module, contextProvider, mobileServicesCheckerProvider);
    }

    public static MessagingServiceDelegate provideMetricaMessagingServiceDelegate(PushModule instance,
                                                                                  Context context,
                                                                                  MobileServicesChecker mobileServicesChecker) {
        MessagingServiceDelegate delegate = instance.provideMetricaMessagingServiceDelegate(context, mobileServicesChecker);
        // Throws if the module returns null, so callers of get() never receive null from this
        // factory.
        Preconditions.checkNotNullFromProvides(delegate);
        return delegate;
    }
}
