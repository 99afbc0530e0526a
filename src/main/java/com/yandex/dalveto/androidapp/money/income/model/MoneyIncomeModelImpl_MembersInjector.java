/*
 * Dagger members injector that fills three fields of MoneyIncomeModelImpl: the sync use case, the
 * income repository and a Context. injectMembers reads each provider once per call, in that order,
 * and assigns the values through the static inject helpers. Generated code can also call those
 * helpers one by one. Because the helpers write the fields directly from another class, the fields
 * must not be private or final. The model must be injected before any code reads them.
 */
package com.yandex.dalveto.androidapp.money.income.model;

import android.content.Context;

import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyIncomeModelImpl_MembersInjector implements MembersInjector<MoneyIncomeModelImpl> {
  private final Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider;

  private final Provider<IncomeRepository> incomeRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MoneyIncomeModelImpl_MembersInjector(
      Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider,
      Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<Context> contextProvider) {
    this.syncIncomesUseCaseProvider = syncIncomesUseCaseProvider;
    this.incomeRepositoryProvider = incomeRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Wraps the three providers in a new injector. No provider is read until injectMembers runs.
   */
  public static MembersInjector<MoneyIncomeModelImpl> create(
      Provider<SyncIncomesUseCase> syncIncomesUseCaseProvider,
      Provider<IncomeRepository> incomeRepositoryProvider,
      Provider<Context> contextProvider) {
    return new MoneyIncomeModelImpl_MembersInjector(syncIncomesUseCaseProvider, incomeRepositoryProvider, contextProvider);
  }

  /**
   * Each call asks the providers again, so whether two injected models share a repository or use
   * case depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(MoneyIncomeModelImpl instance) {
    injectSyncIncomesUseCase(instance, syncIncomesUseCaseProvider.get());
    injectIncomeRepository(instance, incomeRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectSyncIncomesUseCase(MoneyIncomeModelImpl instance,
      SyncIncomesUseCase syncIncomesUseCase) {
    instance.syncIncomesUseCase = syncIncomesUseCase;
  }

  public static void injectIncomeRepository(MoneyIncomeModelImpl instance,
      IncomeRepository incomeRepository) {
    instance.incomeRepository = incomeRepository;
  }

  /**
   * Stores whatever Context the provider returned. Which Context that is depends on the binding.
   */
  public static void injectContext(MoneyIncomeModelImpl instance, Context context) {
    instance.context = context;
  }
}
