/*
 * Builds ContactUsInteractorImpl instances for Dagger. It holds one javax.inject Provider for each
 * of the seven constructor dependencies and resolves all of them on every get() call. create wraps
 * the providers into a factory, and get pulls one value from each provider in declaration order.
 * newInstance then passes those values positionally to the constructor, so the parameter order of
 * create, the constructor, newInstance and ContactUsInteractorImpl itself must stay aligned.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsInteractorImpl_Factory implements Factory<ContactUsInteractorImpl> {
    /**
     * Providers are kept rather than resolved values, so each get() asks them again. Whether that
     * yields a shared or a fresh object depends on how each provider is scoped, not on this
     * factory.
     */
    private final Provider<UserManager> userManagerProvider;

    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

    private final Provider<SyslogInteractor> syslogInteractorProvider;

    private final Provider<ContactInfoProvider> contactInfoProvider;

    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

    private final Provider<LocalizationService> localizationServiceProvider;

    public ContactUsInteractorImpl_Factory(Provider<UserManager> userManagerProvider,
                                           Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
                                           Provider<SyslogInteractor> syslogInteractorProvider,
                                           Provider<ContactInfoProvider> contactInfoProvider,
                                           Provider<DeviceInfoProvider> deviceInfoProvider,
                                           Provider<StringsProviderFactory> stringsProviderFactoryProvider,
                                           Provider<LocalizationService> localizationServiceProvider) {
        // References are stored as given, with no null checks; a null provider only fails later,
        // when get() dereferences it.
        this.userManagerProvider = userManagerProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.syslogInteractorProvider = syslogInteractorProvider;
        this.contactInfoProvider = contactInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.localizationServiceProvider = localizationServiceProvider;
    }

    /**
     * Static equivalent of the constructor with the identical parameter order; it adds no caching,
     * so each call makes a separate factory.
     */
    public static ContactUsInteractorImpl_Factory create(Provider<UserManager> userManagerProvider,
                                                         Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
                                                         Provider<SyslogInteractor> syslogInteractorProvider,
                                                         Provider<ContactInfoProvider> contactInfoProvider,
                                                         Provider<DeviceInfoProvider> deviceInfoProvider,
                                                         Provider<StringsProviderFactory> stringsProviderFactoryProvider,
                                                         Provider<LocalizationService> localizationServiceProvider) {
        return new ContactUsInteractorImpl_Factory(userManagerProvider, authorizedWebUrlsProvider, syslogInteractorProvider,
                contactInfoProvider, deviceInfoProvider, stringsProviderFactoryProvider, localizationServiceProvider);
    }

    /**
     * Lets code that already holds the dependencies build the interactor without providers; the
     * parameters map one-to-one, in order, onto the constructor.
     */
    public static ContactUsInteractorImpl newInstance(UserManager userManager, AuthorizedWebUrls authorizedWebUrls,
                                                      SyslogInteractor syslogInteractor, ContactInfoProvider contactInfoProviderImpl,
                                                      DeviceInfoProvider deviceInfoProviderImpl, StringsProviderFactory stringsProviderFactoryImpl,
                                                      LocalizationService localizationService) {
        return new ContactUsInteractorImpl(userManager, authorizedWebUrls, syslogInteractor,
                contactInfoProviderImpl, deviceInfoProviderImpl, stringsProviderFactoryImpl, localizationService);
    }

    @Override
    public ContactUsInteractorImpl get() {
        // Java evaluates arguments left to right, so the providers are queried from userManager to
        // localizationService; if one throws, the later ones are never asked and nothing is
        // constructed.
        return newInstance(userManagerProvider.get(), authorizedWebUrlsProvider.get(), syslogInteractorProvider.get(),
                contactInfoProvider.get(), deviceInfoProvider.get(), stringsProviderFactoryProvider.get(),
                localizationServiceProvider.get());
    }
}
