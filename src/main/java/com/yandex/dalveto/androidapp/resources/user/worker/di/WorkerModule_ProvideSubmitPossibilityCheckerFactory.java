/*
 * Builds a SubmitPossibilityChecker from a SettingsInteractor and a NetworkManager, each taken
 * from its own provider, by passing them to the WorkerModule's provideSubmitPossibilityChecker.
 * The providers are stored at construction and resolved only inside get, once per call, so every
 * get builds the checker anew through the module.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideSubmitPossibilityCheckerFactory implements Factory<SubmitPossibilityChecker> {
  private final WorkerModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public WorkerModule_ProvideSubmitPossibilityCheckerFactory(WorkerModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SubmitPossibilityChecker get() {
    // The settings interactor is resolved before the network manager, matching the module method's
    // parameter order.
    return provideSubmitPossibilityChecker(module, settingsInteractorProvider.get(), networkManagerProvider.get());
  }

  public static WorkerModule_ProvideSubmitPossibilityCheckerFactory create(WorkerModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new WorkerModule_ProvideSubmitPossibilityCheckerFactory(module, settingsInteractorProvider, networkManagerProvider);
  }

  public static SubmitPossibilityChecker provideSubmitPossibilityChecker(WorkerModule instance,
      SettingsInteractor settingsInteractor, NetworkManager networkManager) {
    // Callers that already hold both instances can use this static method directly; it still
    // rejects a null module result with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSubmitPossibilityChecker(settingsInteractor, networkManager));
  }
}
