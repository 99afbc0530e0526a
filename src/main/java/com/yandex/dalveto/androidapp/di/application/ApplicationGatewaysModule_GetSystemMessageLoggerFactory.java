/*
 * Builds a SystemMessageLogger through the instance method getSystemMessageLogger of a held
 * ApplicationGatewaysModule. get() resolves the syslog interactor, date-time provider, id
 * generator and network manager from four providers and passes them with the module to the static
 * getSystemMessageLogger. That method rejects a null result via checkNotNullFromProvides. No
 * logger is cached, so each get() builds from freshly resolved dependencies.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationGatewaysModule_GetSystemMessageLoggerFactory implements Factory<SystemMessageLogger> {
    private final ApplicationGatewaysModule module;
    private final Provider<SyslogInteractor> syslogInteractorProvider;
    /**
     * Unlike the other provider fields, its name lacks the Provider suffix, yet it holds a
     * Provider of DateTimeProvider, so get() must still call get() on it to obtain the
     * DateTimeProvider itself.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<IdGenerator> idGeneratorProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    
    /**
     * Stores the module and providers without resolving anything; a null module would surface only
     * as a NullPointerException when get() calls through it.
     */
    public ApplicationGatewaysModule_GetSystemMessageLoggerFactory(final ApplicationGatewaysModule module, final Provider<SyslogInteractor> syslogInteractorProvider, final Provider<DateTimeProvider> dateTimeProvider, final Provider<IdGenerator> idGeneratorProvider, final Provider<NetworkManager> networkManagerProvider) {
        super();
        this.module = module;
        this.syslogInteractorProvider = syslogInteractorProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.idGeneratorProvider = idGeneratorProvider;
        this.networkManagerProvider = networkManagerProvider;
    }
    
    public static ApplicationGatewaysModule_GetSystemMessageLoggerFactory create(final ApplicationGatewaysModule module, final Provider<SyslogInteractor> syslogInteractorProvider, final Provider<DateTimeProvider> dateTimeProvider, final Provider<IdGenerator> idGeneratorProvider, final Provider<NetworkManager> networkManagerProvider) {
        return new ApplicationGatewaysModule_GetSystemMessageLoggerFactory(module, syslogInteractorProvider, dateTimeProvider, idGeneratorProvider, networkManagerProvider);
    }
    
    public static SystemMessageLogger getSystemMessageLogger(final ApplicationGatewaysModule instance, final SyslogInteractor syslogInteractor, final DateTimeProvider dateTimeProvider, final IdGenerator idGenerator, final NetworkManager networkManager) {
        return Preconditions.checkNotNullFromProvides(instance.getSystemMessageLogger(syslogInteractor, dateTimeProvider, idGenerator, networkManager));
    }
    
    /**
     * Providers are resolved in argument order before the module is called, so a failure in any of
     * them means the module method never runs.
     */
    public SystemMessageLogger get() {
        return getSystemMessageLogger(this.module, this.syslogInteractorProvider.get(), this.dateTimeProvider.get(), this.idGeneratorProvider.get(), this.networkManagerProvider.get());
    }
}
