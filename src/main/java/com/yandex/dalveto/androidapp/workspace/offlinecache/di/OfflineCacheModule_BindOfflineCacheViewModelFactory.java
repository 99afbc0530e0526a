/*
 * Dagger-style factory that produces OfflineCachePresenter through OfflineCacheModule. get()
 * resolves the offline cache interactor, settings interactor and network manager providers, passes
 * them to the module method, and rejects a null result. The fields are declared in a different
 * order from the constructor parameters, so providers must be matched by name. Every call to get()
 * reaches the module, which builds a fresh presenter each time.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.di;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors.OfflineCacheInteractor;
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCachePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineCacheModule_BindOfflineCacheViewModelFactory implements Factory<OfflineCachePresenter> {

    /**
     * The module instance whose bindOfflineCacheViewModel method does the actual construction.
     */
    private final OfflineCacheModule module;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<OfflineCacheInteractor> offlineCacheInteractorProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;

    @Override
    public OfflineCachePresenter get() {
        // Providers are read in the module method's parameter order, interactor, settings and then
        // network, not in field declaration order.
        return bindOfflineCacheViewModel(this.module, this.offlineCacheInteractorProvider.get(), this.settingsInteractorProvider.get(), this.networkManagerProvider.get());
    }

    /**
     * Parameter order here matches create and is the order that generated component code passes by
     * position.
     */
    public OfflineCacheModule_BindOfflineCacheViewModelFactory(OfflineCacheModule module, Provider<OfflineCacheInteractor> offlineCacheInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<NetworkManager> networkManagerProvider) {
        this.module = module;
        this.offlineCacheInteractorProvider = offlineCacheInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static OfflineCacheModule_BindOfflineCacheViewModelFactory create(OfflineCacheModule module, Provider<OfflineCacheInteractor> offlineCacheInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<NetworkManager> networkManagerProvider) {
        return new OfflineCacheModule_BindOfflineCacheViewModelFactory(module, offlineCacheInteractorProvider, settingsInteractorProvider, networkManagerProvider);
    }

    /**
     * Static so that generated code can call the module method with values that are already
     * resolved.
     */
    public static OfflineCachePresenter bindOfflineCacheViewModel(OfflineCacheModule instance, OfflineCacheInteractor offlineCacheInteractor, SettingsInteractor settingsInteractor, NetworkManager networkManager) {
        OfflineCachePresenter presenter = instance.bindOfflineCacheViewModel(offlineCacheInteractor, settingsInteractor, networkManager);
        // Throws NullPointerException if the module returned null, so a null presenter never
        // reaches the caller.
        Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }
}
