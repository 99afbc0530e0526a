/*
 * Fills MoneyMainFragment's four injected fields from four providers. Each injectMembers call asks
 * every provider for a value and assigns it through a static setter that writes the
 * package-visible field directly, which is why those fields cannot be private and this class
 * shares the fragment's package. The constructor and create take the providers in the order
 * workerManager, environmentUtils, moneyFormatter, appInstallsInteractor, and create passes them
 * on unchanged.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import appinstalls.AppInstallsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyMainFragment_MembersInjector implements MembersInjector {
    /**
     * Raw Provider types: each value is cast to its field type only at injection time.
     */
    private final Provider appInstallsInteractorProvider;
    private final Provider environmentUtilsProvider;
    private final Provider moneyFormatterProvider;
    private final Provider workerManagerProvider;

    public MoneyMainFragment_MembersInjector(Provider workerManagerProvider, Provider environmentUtilsProvider, Provider moneyFormatterProvider, Provider appInstallsInteractorProvider) {
        this.workerManagerProvider = workerManagerProvider;
        this.environmentUtilsProvider = environmentUtilsProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.appInstallsInteractorProvider = appInstallsInteractorProvider;
    }

    public static MembersInjector create(Provider workerManagerProvider, Provider environmentUtilsProvider, Provider moneyFormatterProvider, Provider appInstallsInteractorProvider) {
        return new MoneyMainFragment_MembersInjector(workerManagerProvider, environmentUtilsProvider, moneyFormatterProvider, appInstallsInteractorProvider);
    }

    public static void injectAppInstallsInteractor(MoneyMainFragment moneyMainFragment, AppInstallsInteractor appInstallsInteractor) {
        moneyMainFragment.appInstallsInteractor = appInstallsInteractor;
    }

    public static void injectEnvironmentUtils(MoneyMainFragment moneyMainFragment, EnvironmentUtils environmentUtils) {
        moneyMainFragment.environmentUtils = environmentUtils;
    }

    public static void injectMoneyFormatter(MoneyMainFragment moneyMainFragment, MoneyFormatter moneyFormatter) {
        moneyMainFragment.moneyFormatter = moneyFormatter;
    }

    public static void injectWorkerManager(MoneyMainFragment moneyMainFragment, WorkerManager workerManager) {
        moneyMainFragment.workerManager = workerManager;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts the untyped instance, so passing anything other than a MoneyMainFragment fails
        // with a ClassCastException.
        injectMembers((MoneyMainFragment) instance);
    }

    public void injectMembers(MoneyMainFragment moneyMainFragment) {
        // Whether get returns a fresh or shared object is up to the provider; this method calls
        // each provider once per injection.
        injectWorkerManager(moneyMainFragment, (WorkerManager) this.workerManagerProvider.get());
        injectEnvironmentUtils(moneyMainFragment, (EnvironmentUtils) this.environmentUtilsProvider.get());
        injectMoneyFormatter(moneyMainFragment, (MoneyFormatter) this.moneyFormatterProvider.get());
        injectAppInstallsInteractor(moneyMainFragment, (AppInstallsInteractor) this.appInstallsInteractorProvider.get());
    }
}
