/*
 * Fills the four dependency fields of a MainNavigationView from providers. The constructor, or
 * create, stores one provider per field. injectMembers then calls each provider's get() and hands
 * the value to the matching static inject method, which writes the package-private field directly.
 * The static methods can also be used on their own to set a single field.
 */
package com.yandex.dalveto.androidapp.nav;

import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNavigationView_MembersInjector implements MembersInjector<MainNavigationView> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that yields the same object or a new one depends on each provider.
   */
  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<UserDataResolver> userDataResolverProvider;

  public MainNavigationView_MembersInjector(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<UserDataResolver> userDataResolverProvider) {
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.userDataResolverProvider = userDataResolverProvider;
  }

  public static MembersInjector<MainNavigationView> create(
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<UserDataResolver> userDataResolverProvider) {
    return new MainNavigationView_MembersInjector(experimentsInteractorProvider, workerManagerProvider, moneyFormatterProvider, userDataResolverProvider);
  }

  public static void injectExperimentsInteractor(MainNavigationView instance,
      ExperimentsInteractor experimentsInteractor) {
    // Direct field assignment works only because the target field is not private and both classes
    // share a package.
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
    // Fields are set in a fixed order: experiments interactor, worker manager, money formatter,
    // then user data resolver. A provider that throws leaves the later fields unset.
    injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectUserDataResolver(instance, userDataResolverProvider.get());
  }
}
