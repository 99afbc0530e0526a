/*
 * Adapts PushModule.provideDelegatesList to the Factory interface. Each get() pulls the
 * MobileServicesChecker and the full delegate set from their providers. It passes them to the
 * module, which returns a DelegateList with the set in one slot or in neither, and then rejects a
 * null result. The static create and provide methods give the same behaviour without a stored
 * instance.
 */
package com.yandex.dalveto.androidapp.notifications.push.di;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate;
import com.yandex.dalveto.androidapp.notifications.push.data.DelegateList;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PushModule_ProvideDelegatesListFactory implements Factory<DelegateList> {
    private final PushModule module;

    private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

    /**
     * Supplies the whole Set of delegates in one call; the module does not filter it, it only
     * places it.
     */
    private final Provider<Set<MessagingServiceDelegate>> delegatesProvider;

    public PushModule_ProvideDelegatesListFactory(PushModule module,
                                                  Provider<MobileServicesChecker> mobileServicesCheckerProvider,
                                                  Provider<Set<MessagingServiceDelegate>> delegatesProvider) {
        this.module = module;
        this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
        this.delegatesProvider = delegatesProvider;
    }

    @Override
    public DelegateList get() {
        // The checker is fetched before the set because arguments are evaluated left to right.
        // Both are fetched again on every call.
        return provideDelegatesList(module, mobileServicesCheckerProvider.get(), delegatesProvider.get());
    }

    public static PushModule_ProvideDelegatesListFactory create(PushModule module,
                                                                Provider<MobileServicesChecker> mobileServicesCheckerProvider,
                                                                Provider<Set<MessagingServiceDelegate>> delegatesProvider) {
        return new PushModule_ProvideDelegatesListFactory(module, mobileServicesCheckerProvider, delegatesProvider);
    }

    public static DelegateList provideDelegatesList(PushModule instance,
                                                    MobileServicesChecker mobileServicesChecker,
                                                    Set<MessagingServiceDelegate> delegates) {
        DelegateList list = instance.provideDelegatesList(mobileServicesChecker, delegates);
        // Throws if the module yields null. Every shown branch of the module constructs a new
        // DelegateList or throws, so this check passes in those cases.
        Preconditions.checkNotNullFromProvides(list);
        return list;
    }
}
