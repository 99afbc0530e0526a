package com.yandex.dalveto.androidapp.nav;

import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import rf.b_2;

import zg.a_2;

/**
 * Fills the four package-private dependency fields of MainNavigationView from the given providers.
 */
public final class MainNavigationView_MembersInjector implements b_2<MainNavigationView> {
  private final a_2<ExperimentsInteractor> experimentsInteractorProvider;

  private final a_2<WorkerManager> workerManagerProvider;

  private final a_2<MoneyFormatter> moneyFormatterProvider;

  private final a_2<UserDataResolver> userDataResolverProvider;

  public MainNavigationView_MembersInjector(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<WorkerManager> workerManagerProvider,
      a_2<MoneyFormatter> moneyFormatterProvider,
      a_2<UserDataResolver> userDataResolverProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.userDataResolverProvider = userDataResolverProvider;
  }

  public static b_2<MainNavigationView> create(
      a_2<ExperimentsInteractor> experimentsInteractorProvider,
      a_2<WorkerManager> workerManagerProvider,
      a_2<MoneyFormatter> moneyFormatterProvider,
      a_2<UserDataResolver> userDataResolverProvider) {
    return new MainNavigationView_MembersInjector(experimentsInteractorProvider, workerManagerProvider, moneyFormatterProvider, userDataResolverProvider);
  }

  /**
   * Each static setter writes a single field, so one dependency can be set without the others.
   */
  public static void injectExperimentsInteractor(MainNavigationView instance,
      ExperimentsInteractor experimentsInteractor) {
    instance.experimentsInteractor = experimentsInteractor;
  }

  public static void injectWorkerManager(MainNavigationView instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  public static void injectMoneyFormatter(MainNavigationView instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectUserDataResolver(MainNavigationView instance,
      UserDataResolver userDataResolver) {
    instance.userDataResolver = userDataResolver;
  }

  @Override
  public void injectMembers(MainNavigationView instance) {
    // Every call reads each provider once, in this order, and overwrites whatever the fields held
    // before.
    injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectUserDataResolver(instance, userDataResolverProvider.get());
  }
}
