/*
 * Dagger factory that produces an OfflineCachePresenter by passing an offline cache interactor, a
 * settings interactor and a network manager to the module's bindOfflineCacheViewModel method.
 * get() reads each dependency from its provider and delegates to the static method, which can also
 * be called directly with ready-made arguments. create only wraps the module and providers, and no
 * dependency is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.di;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors.OfflineCacheInteractor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCachePresenter;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineCacheModule_BindOfflineCacheViewModelFactory implements Factory<OfflineCachePresenter> {

  private final OfflineCacheModule module;

  private final Provider<OfflineCacheInteractor> offlineCacheInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public OfflineCacheModule_BindOfflineCacheViewModelFactory(OfflineCacheModule module,
      Provider<OfflineCacheInteractor> offlineCacheInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.offlineCacheInteractorProvider = offlineCacheInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public OfflineCachePresenter get() {
    // Providers are read in the order of the module method's parameters. Each get() makes a fresh
    // module call.
    return bindOfflineCacheViewModel(module, offlineCacheInteractorProvider.get(), settingsInteractorProvider.get(), networkManagerProvider.get());
  }

  public static OfflineCacheModule_BindOfflineCacheViewModelFactory create(OfflineCacheModule module, Provider<OfflineCacheInteractor> offlineCacheInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<NetworkManager> networkManagerProvider) {
    return new OfflineCacheModule_BindOfflineCacheViewModelFactory(module, offlineCacheInteractorProvider, settingsInteractorProvider, networkManagerProvider);
  }

  public static OfflineCachePresenter bindOfflineCacheViewModel(OfflineCacheModule module, OfflineCacheInteractor offlineCacheInteractor, SettingsInteractor settingsInteractor, NetworkManager networkManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.bindOfflineCacheViewModel(offlineCacheInteractor, settingsInteractor, networkManager));
  }
}
