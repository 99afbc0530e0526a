/*
 * Fills the workerPrefs and moneyFormatter fields of an existing PriceFilterView. injectMembers
 * asks each stored provider for a value and assigns it through the static inject methods. Those
 * methods write the fields directly, so the fields must be visible from this package.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort;

import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceFilterView_MembersInjector implements MembersInjector {
  private final Provider workerPrefsProvider;

  private final Provider moneyFormatterProvider;

  public PriceFilterView_MembersInjector(Provider workerPrefsProvider,
      Provider moneyFormatterProvider) {
    this.workerPrefsProvider = workerPrefsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector create(Provider workerPrefsProvider,
      Provider moneyFormatterProvider) {
    return new PriceFilterView_MembersInjector(workerPrefsProvider, moneyFormatterProvider);
  }

  public static void injectMoneyFormatter(PriceFilterView instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectWorkerPrefs(PriceFilterView instance, WorkerPrefs workerPrefs) {
    instance.workerPrefs = workerPrefs;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped argument, so anything other than a PriceFilterView throws a
    // ClassCastException.
    injectMembers((PriceFilterView) instance);
  }

  public void injectMembers(PriceFilterView instance) {
    // Sets prefs before the formatter. If the prefs provider throws, the formatter field is left
    // as it was.
    injectWorkerPrefs(instance, (WorkerPrefs) workerPrefsProvider.get());
    injectMoneyFormatter(instance, (MoneyFormatter) moneyFormatterProvider.get());
  }
}
