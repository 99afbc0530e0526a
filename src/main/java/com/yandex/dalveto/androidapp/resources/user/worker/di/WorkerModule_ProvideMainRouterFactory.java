/*
 * Supplies the MainSmartRouter by getting four dependencies from their providers and passing them,
 * with the WorkerModule, to the module's provideMainRouter. The providers are stored at
 * construction and read only inside get(). Each call asks them for current values in a fixed
 * order: settings, resource names, worker manager, then Cicerone.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.common.ResourceNameProvider;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideMainRouterFactory implements Factory<MainSmartRouter> {
  private final WorkerModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<ResourceNameProvider> resourceNameProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  /**
   * Must yield a Cicerone built around a CiceroneMainRouter, because the module casts its router
   * to that type and throws ClassCastException otherwise.
   */
  private final Provider<Cicerone> ciceroneProvider;

  public WorkerModule_ProvideMainRouterFactory(WorkerModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourceNameProvider> resourceNameProvider,
      Provider<WorkerManager> workerManagerProvider, Provider<Cicerone> ciceroneProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceNameProvider = resourceNameProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public MainSmartRouter get() {
    // If this Cicerone is not the one given to the navigator holder factory, commands from the
    // resulting router never reach a navigator set through that holder.
    return provideMainRouter(module, settingsInteractorProvider.get(), resourceNameProvider.get(), workerManagerProvider.get(), ciceroneProvider.get());
  }

  public static WorkerModule_ProvideMainRouterFactory create(WorkerModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourceNameProvider> resourceNameProvider,
      Provider<WorkerManager> workerManagerProvider, Provider<Cicerone> ciceroneProvider) {
    return new WorkerModule_ProvideMainRouterFactory(module, settingsInteractorProvider, resourceNameProvider, workerManagerProvider, ciceroneProvider);
  }

  public static MainSmartRouter provideMainRouter(WorkerModule instance,
      SettingsInteractor settingsInteractor, ResourceNameProvider resourceNameProvider,
      WorkerManager workerManager, Cicerone cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRouter(settingsInteractor, resourceNameProvider, workerManager, cicerone));
  }
}
