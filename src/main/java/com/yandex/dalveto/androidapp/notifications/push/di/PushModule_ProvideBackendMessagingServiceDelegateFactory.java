/*
 * Adapts PushModule.provideBackendMessagingServiceDelegate to the Factory interface. Each get()
 * fetches a PushSubscriptionPrefs and a MobileServicesChecker from their providers, calls the
 * module, and checks that the result is not null. The static create builds the factory, and the
 * static provide method runs the same module call and null check without one. Nothing is cached,
 * so every get() asks the module again and receives whatever the current service type selects.
 */
package com.yandex.dalveto.androidapp.notifications.push.di;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideBackendMessagingServiceDelegateFactory implements Factory<MessagingServiceDelegate> {
    /**
     * Holds the module whose method makes the actual choice of delegate.
     */
    private final PushModule module;

    /**
     * Resolved on every get() rather than at construction, so a provider may hand out a different
     * instance each time.
     */
    private final Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider;

    private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

    public PushModule_ProvideBackendMessagingServiceDelegateFactory(PushModule module,
                                                                    Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider,
                                                                    Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        this.module = module;
        this.pushSubscriptionPrefsProvider = pushSubscriptionPrefsProvider;
        this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
    }

    @Override
    public MessagingServiceDelegate get() {
        // Java evaluates arguments left to right, so the prefs provider is queried before the
        // checker provider.
        return provideBackendMessagingServiceDelegate(module, pushSubscriptionPrefsProvider.get(), mobileServicesCheckerProvider.get());
    }

    public static PushModule_ProvideBackendMessagingServiceDelegateFactory create(PushModule module,
                                                                                  Provider<PushSubscriptionPrefs> pushSubscriptionPrefsProvider,
                                                                                  Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
        // Equivalent to calling the constructor; it takes the same three arguments in the same
        // order.
        return new PushModule_ProvideBackendMessagingServiceDelegateFactory(module, pushSubscriptionPrefsProvider, mobileServicesCheckerProvider);
    }

    public static MessagingServiceDelegate provideBackendMessagingServiceDelegate(PushModule instance,
                                                                                  PushSubscriptionPrefs pushSubscriptionPrefs,
                                                                                  MobileServicesChecker mobileServicesChecker) {
        MessagingServiceDelegate delegate = instance.provideBackendMessagingServiceDelegate(pushSubscriptionPrefs, mobileServicesChecker);
        // Throws if the module returns null. The module's shown branches either return an object
        // or throw, so this guards only against a null from
        // DummyMessagingServiceDelegate.INSTANCE.
        Preconditions.checkNotNullFromProvides(delegate);
        return delegate;
    }
}
